package unnamed;

public final class OobeSession implements SessionComponent {
    public final ClearcutEventLogger repository;
    public final ClearcutTaskRunner tracker;

    public OobeSession(ClearcutEventLogger repository, ClearcutTaskRunner clearcutTaskRunner) {
        this.repository = repository;
        this.tracker = clearcutTaskRunner;
    }
}
