/*
 * Holds a ClearcutEventLogger and a ClearcutTaskRunner as public final fields set once by the
 * constructor, and declares no methods of its own.
 */
package unnamed;

public final class OobeSession implements ApiEventListener {
    public final ClearcutEventLogger repository;
    public final ClearcutTaskRunner tracker;

    public OobeSession(ClearcutEventLogger repository, ClearcutTaskRunner clearcutTaskRunner) {
        this.repository = repository;
        this.tracker = clearcutTaskRunner;
    }
}
