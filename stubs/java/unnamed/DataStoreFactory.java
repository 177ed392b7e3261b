// Stand-in for a factory of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class DataStoreFactory implements ObjectProvider {
    public DataStoreFactory(ObjectProvider... inputs) {
    }

    @Override
    public Object get() {
        return null;
    }
}
