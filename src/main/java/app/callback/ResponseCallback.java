/*
 * Callback type fixed to ResponseData results, specializing BaseCallback's generic parameter.
 */
package app.callback;

import handler.BaseCallback;
import model.ResponseData;

public interface ResponseCallback extends BaseCallback<ResponseData> {
}
