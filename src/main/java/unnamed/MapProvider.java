/*
 * Resolves a map of providers into a map of values: every get() calls each provider once and
 * returns a new LinkedHashMap in the providers' iteration order, so changes in what the providers
 * return show up at the next call.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Each get() gives a new map of the same keys to their providers' current values. */
public final class MapProvider implements ObjectProvider {
    public static final ObjectProvider EMPTY = ValueHolder.of(Collections.emptyMap());

    private final Map providers;

    public MapProvider(Map providers) {
        this.providers = providers;
    }

    @Override
    public Object get() {
        Map result = new LinkedHashMap(this.providers.size());
        for (Object entry : this.providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            result.put(e.getKey(), ((ObjectProvider) e.getValue()).get());
        }
        return result;
    }
}
