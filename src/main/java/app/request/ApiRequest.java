/*
 * Base client whose RequestBuilder installs a ResponseParser built around a JsonCodec. fetchBody
 * exposes that codec so TypedRequest can encode bodies and decode errors.
 */
package app.request;

import java.util.Arrays;
import java.util.Collections;

import json.JsonCodec;
import json.ResponseParser;
import net.Interceptor;
import net.Session;
import service.BaseClient;

public abstract class ApiRequest extends BaseClient {
    protected ApiRequest(RequestBuilder builder) {
        super(builder);
    }
    
    @Override
    public ResponseParser getParser() {
        // The cast relies on RequestBuilder having supplied a ResponseParser.
        return (ResponseParser) super.getParser();
    }
    
    public final JsonCodec fetchBody() {
        return getParser().getCodec();
    }
    
    public static abstract class RequestBuilder extends BaseClient.Builder {
        protected RequestBuilder(Session session, JsonCodec body,
                                 String uri, String method, Interceptor interceptor,
                                 boolean includeAll) {
            // includeAll sets the wrapper keys to "data" and "error"; otherwise the set is empty,
            // and TypedRequest then sends bodies unwrapped.
            super(session, uri, method, new ResponseParser.Builder(body)
                    .setWrapperKeys(includeAll ? Arrays.asList("data", "error") : Collections.<String>emptySet())
                    .build(), interceptor);
        }
        
        /**
         * These methods only narrow the return type, so chained calls stay on RequestBuilder.
         */
        public RequestBuilder withAccept(String accept) {
            return (RequestBuilder) super.setAccept(accept);
        }
        
        @Override
        public RequestBuilder setContentType(String contentType) {
            return (RequestBuilder) super.setContentType(contentType);
        }
        
        @Override
        public RequestBuilder setProperty(String property) {
            return (RequestBuilder) super.setProperty(property);
        }
    }
    
}
