package unnamed;

/**
 * Callback that ignores its result and always passes the stored request to connectLogger.
 */
public final class FlushCallback implements als {
    public final ClearcutLoggerImpl logger;
    public final agx request;

    public FlushCallback(ClearcutLoggerImpl logger, agx request) {
        this.logger = logger;
        this.request = request;
    }

    @Override
    public final void a(alw result) {
        this.logger.connectLogger(this.request);
    }
}
