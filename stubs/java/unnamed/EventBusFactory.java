// Stand-in for a factory of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class EventBusFactory implements ObjectProvider {
    public EventBusFactory(ObjectProvider... inputs) {
    }

    @Override
    public Object get() {
        return null;
    }
}
