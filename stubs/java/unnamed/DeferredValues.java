// Stand-in for the lazy wrapper the performance-metrics library's factories use; that library is
// not rebuilt, so it wraps nothing.
package unnamed;

public final class DeferredValues {
    private DeferredValues() {
    }

    public static DeferredValue lazy(ObjectProvider provider) {
        return null;
    }
}
