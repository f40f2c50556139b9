/*
 * Supplies a current token, an asynchronous token request, and listener registration.
 */
package app.messaging;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
	
	public static interface Listener {
		
	}
	
	String getToken();
	Task<String> requestToken();
	void addListener(Listener tokenListener);
	
}
