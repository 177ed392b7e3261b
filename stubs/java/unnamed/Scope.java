// Stand-in for the tracing library's scope, which the performance-metrics library opens around
// each start-up component; it records nothing.
package unnamed;

public final class Scope {
    public void close() {
    }
}
