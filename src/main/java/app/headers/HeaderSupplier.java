/*
 * Contract for any source of header names mapped to values.
 */
package app.headers;

import java.util.Map;

public interface HeaderSupplier {
    Map<String, String> getHeaders();
}
