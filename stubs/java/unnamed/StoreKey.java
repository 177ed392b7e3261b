// Stand-in for a type of the performance-metrics library, which is not rebuilt: a key of a KeyedStore.
package unnamed;

public final class StoreKey {
}
