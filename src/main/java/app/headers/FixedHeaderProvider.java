/*
 * Wraps a header map fixed at construction and hands that same map back from getHeaders;
 * HeaderProvider.fromMap creates it after its key check, passing an immutable copy.
 */
package app.headers;

import java.util.Map;

final class FixedHeaderProvider extends HeaderProvider {
    private final Map<String, String> headers;

    FixedHeaderProvider(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // From this side, equality accepts any HeaderProvider and compares only the header maps,
        // so a provider of another class with an equal map counts as equal.
        if (o instanceof HeaderProvider) {
            HeaderProvider other = (HeaderProvider) o;
            Map<String, String> this$headers = this.headers;
            Map<String, String> other$headers = other.getHeaders();
            if ((this$headers == null) ? (other$headers != null) : !this$headers.equals(other$headers)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With null headers the result is 1 * 1000003 ^ 0 = 1000003; otherwise the map's own hash
        // is XORed into 1000003.
        int prime = 1000003;
        int result = 1;
        Map<String, String> $headers = this.headers;
        result = result * prime ^ (($headers == null) ? 0 : $headers.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FixedHeaderProvider{headers=" + this.headers + "}";
    }
}
