/*
 * Supplies no headers: every getHeaders call returns the same empty, immutable map.
 */
package app.headers;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderSupplier, Serializable {
    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
