/*
 * Stands in for a provider that cannot exist yet when the graph is built.
 */
package unnamed;

/** A provider whose target is set after it is built, to close a cycle in the graph. */
public final class LateBoundProvider implements ObjectProvider {
    public ObjectProvider target;

    @Override
    public Object get() {
        // Calling get before target is assigned throws; each later call delegates anew, with no
        // caching.
        if (this.target == null) {
            throw new IllegalStateException();
        }
        return this.target.get();
    }
}
