// Stand-in for a type of the performance-metrics library, which is not rebuilt: supplies the network
// metric extension; there is none.
package unnamed;

public final class ExtensionSupplier {
    public Object get() {
        return null;
    }
}
