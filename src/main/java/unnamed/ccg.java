package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field; {@link #a} is the shared empty map, {@link #b} whether it may be changed. */
public class ccg<K, V> extends LinkedHashMap<K, V> {
    public static final ccg a = new ccg(new LinkedHashMap(), false);

    public boolean b;

    ccg(Map<? extends K, ? extends V> entries, boolean mutable) {
        super(entries);
        this.b = mutable;
    }

    /** A changeable copy. */
    public ccg<K, V> a() {
        return new ccg<>(this, true);
    }
}
