/*
 * PairedFactory, MapProvider and ProviderRunnable all call get() to obtain their values.
 */
package unnamed;

/** Supplies an object on request; the graph's provider type. */
public interface ObjectProvider {
    Object get();
}
