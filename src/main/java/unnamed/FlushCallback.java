/*
 * Completion callback that ignores the finished task's result and passes the stored task runner to
 * the stored logger's connectLogger.
 */
package unnamed;

public final class FlushCallback implements als {
    public final ClearcutEventLogger logger;
    public final ClearcutTaskRunner request;

    public FlushCallback(ClearcutEventLogger logger, ClearcutTaskRunner request) {
        this.logger = logger;
        this.request = request;
    }

    @Override
    public final void a(PendingTask result) {
        this.logger.connectLogger(this.request);
    }
}
