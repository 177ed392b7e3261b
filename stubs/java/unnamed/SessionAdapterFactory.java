// Stand-in for a factory of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class SessionAdapterFactory implements ObjectProvider {
    public SessionAdapterFactory(ObjectProvider... inputs) {
    }

    @Override
    public Object get() {
        return null;
    }
}
