// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks is not on the build's class
// path here): a finished result or failure; listeners run on the main thread, as the real one's do.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
