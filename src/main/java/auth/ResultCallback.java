/*
 * Callback that receives a result value together with its Status.
 */
package auth;

import com.google.android.gms.common.api.Status;

interface ResultCallback<ResultT> {
    void onResult(ResultT result, Status status);
}
