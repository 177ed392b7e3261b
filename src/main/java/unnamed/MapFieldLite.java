/*
 * Map field storage whose entries are copied in at construction, with a mutability flag;
 * mutableCopy copies this map into a new instance flagged true, so changes to the copy never reach
 * the original.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field; {@link #EMPTY_MAP_FIELD} is the shared empty map, {@link #isMutable} whether it may be changed. */
public class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    public static final MapFieldLite EMPTY_MAP_FIELD = new MapFieldLite(new LinkedHashMap(), false);

    public boolean isMutable;

    MapFieldLite(Map<? extends K, ? extends V> entries, boolean mutable) {
        super(entries);
        this.isMutable = mutable;
    }

    /** A changeable copy. */
    public MapFieldLite<K, V> mutableCopy() {
        return new MapFieldLite<>(this, true);
    }
}
