// Stand-in for a constant provider of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class FactoryHolder {
    public static final ObjectProvider INSTANCE = () -> null;
}
