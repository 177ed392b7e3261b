// Stand-in for a constant provider of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class StaticFactory implements ObjectProvider {
    public StaticFactory(int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
