/*
 * Base type for header suppliers whose factory, fromMap, rejects maps with keys that clash once
 * lowercased and otherwise returns a FixedHeaderProvider over an immutable copy.
 */
package app.headers;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;

public abstract class HeaderProvider implements HeaderSupplier, Serializable {
    private static void checkKeysUnique(Collection<String> keys) {
        Set<String> found = new HashSet<>();
        for (String key : keys) {
            // Lowercased keys go into a set, so add returning false marks a clash: "Accept"
            // followed by "accept" throws on the second.
            if (!found.add(key.toLowerCase()))
                throw new IllegalArgumentException("The header key '" + key + "' is not case insensitively unique");
        }
    }

    public static HeaderProvider fromMap(Map<String, String> headers) {
        checkKeysUnique(headers.keySet());
        return new FixedHeaderProvider(ImmutableMap.copyOf(headers));
    }

    @Override
    public abstract Map<String, String> getHeaders();
}
