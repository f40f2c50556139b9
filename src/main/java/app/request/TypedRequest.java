/*
 * Typed request bound to an ApiRequest client, which supplies the codec for the request body and
 * for error responses.
 */
package app.request;

import content.WrappedContent;
import error.ApiException;
import net.Response;
import service.BaseRequest;

public abstract class TypedRequest<T> extends BaseRequest<T> {
    private final Object payload;
    
    protected TypedRequest(ApiRequest parent, String uri, String method,
                           Object payload, Class<T> resultType) {
        // A non-null payload is wrapped under "data" when the parent's parser has wrapper keys,
        // and with no key otherwise. A null payload sends no body.
        super(parent, uri, method, payload != null
                ? new WrappedContent(parent.fetchBody(), payload).setWrapperKey(parent.getParser().getWrapperKeys().isEmpty() ? null : "data")
                : null, resultType);
        this.payload = payload;
    }
    
    @Override
    public ApiRequest getClient() {
        return (ApiRequest) super.getClient();
    }
    
    @Override
    protected ApiException createException(Response response) {
        // Errors are decoded with the same codec as the body.
        return ApiException.from(getClient().fetchBody(), response);
    }
    
    @Override
    public TypedRequest<T> set(String key, Object value) {
        //noinspection unchecked
        return (TypedRequest<T>) super.set(key, value);
    }
}
