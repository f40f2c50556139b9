/*
 * Lazily opens one shared client and sends ApiTask calls through it. The first call to getClient
 * blocks on connectAsync and caches the holder. execute and enqueue both call prepare on the task,
 * then createCall, and pass the call to the holder's api. They differ only in using g or i.
 */
package auth;

import java.util.concurrent.Future;

public abstract class ApiConnection<T extends NoteEntry>
{
	private ApiClientHolder<T> apiClient;

	private final ApiClientHolder<T> getClient()
	{
		// The lock on this makes racing first callers connect once. A failed connect leaves
		// apiClient null, so the next call tries again.
		synchronized (this)
		{
			if (apiClient == null)
				try
				{
					apiClient = (ApiClientHolder) connectAsync().get();
				}
				catch (Exception error)
				{
					// String.valueOf turns a null message into "null", which is appended. Only an
					// empty message gives the bare prefix.
					String msg = String.valueOf(error.getMessage());
					throw new RuntimeException((msg.length() != 0) ?
							"There was an error while initializing the connection to the GoogleApi: ".concat(msg) :
							new String("There was an error while initializing the connection to the GoogleApi: "));
				}
			return apiClient;
		}
	}

	public final <ResultT, A extends com.google.android.gms.common.api.a_2.b_2> com.google.android.gms.tasks.c_2<ResultT> execute(ApiTask<A, ResultT> fireRequest)
	{
		fireRequest.prepare();
		return getClient().api.g(fireRequest.createCall());
	}

	public final <ResultT, A extends com.google.android.gms.common.api.a_2.b_2> com.google.android.gms.tasks.c_2<ResultT> enqueue(ApiTask<A, ResultT> fireRequest)
	{
		fireRequest.prepare();
		return getClient().api.i(fireRequest.createCall());
	}

	abstract Future<ApiClientHolder<T>> connectAsync();
}
