// Stand-in for the performance-metrics library's merged factory, which is not rebuilt: it gives no value.
package unnamed;

public final class HandlerFactory implements ObjectProvider {
    public HandlerFactory(ObjectProvider a, ObjectProvider b, ObjectProvider c, ObjectProvider d, ObjectProvider e, ObjectProvider f, ObjectProvider g, int mode) {
    }

    public HandlerFactory(ObjectProvider a, ObjectProvider b, ObjectProvider c, ObjectProvider d, ObjectProvider e, ObjectProvider f, ObjectProvider g, int mode, byte[] marker) {
    }

    @Override
    public Object get() {
        return null;
    }
}
