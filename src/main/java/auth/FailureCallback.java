/*
 * Receives a failure as a string. UserListCallback sends errors here.
 */
package auth;

public abstract interface FailureCallback {
	public abstract void onFailure(String paramString);
}
