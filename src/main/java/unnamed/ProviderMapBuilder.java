/*
 * Keeps map binding entries in insertion order in a public LinkedHashMap; a repeated key replaces
 * its provider but keeps the first position.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Collects the entries of a map binding: key to provider. */
public final class ProviderMapBuilder {
    public final LinkedHashMap map;

    public ProviderMapBuilder(int size) {
        this.map = new LinkedHashMap(size);
    }

    public void put(Object key, ObjectProvider provider) {
        this.map.put(key, provider);
    }
}
