// Stand-in for a factory of the performance-metrics library, which is not rebuilt: it gives no value.
package unnamed;

public final class EventRouterFactory implements ObjectProvider {
    public EventRouterFactory(ObjectProvider... inputs) {
    }

    @Override
    public Object get() {
        return null;
    }
}
