package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Future;

/**
 * Which branch runs depends on mode. Mode 0 applies an opt-in result to a ClearcutEventLogger
 * target. Any other mode forwards the result to the target.
 */
public final class OptInCallback implements als {
    private final int mode;
    public final Object target;

    @Override
    public final void a(PendingTask result) {
        switch (mode) {
            case 0: {
                Object target = this.target;
                // Stays false when result.c() is false or optIn.a.a is not 1.
                boolean enabled = false;

                if (result.c()) {
                    ams optIn = (ams) ((ctp) result.b()).a;
                    Checks.checkNotNull(optIn.a);
                    if (optIn.a.a == 1) {
                        enabled = true;
                    }
                }

                ClearcutEventLogger clearcutLogger = (ClearcutEventLogger) target;
                clearcutLogger.loggingEnabled = enabled;

                ClearcutEventLogger.LOGGER.atFine()
                        .withInjectedLogSite("com/google/android/tv/axel/clearcut/ClearcutLoggerImpl", "handleUsageReportingOptIn",
                        72, "ClearcutLoggerImpl.java")
                        .log("Usage reporting is %s", enabled ? "enabled" : "disabled");

                if (clearcutLogger.pendingEvents != null) {
                    // The list is rechecked under the lock and always set to null afterwards, so
                    // pending events are sent at most once.
                    synchronized (target) {
                        // Pending events are sent only when reporting is enabled; otherwise they are dropped.
                        if (enabled && clearcutLogger.pendingEvents != null) {
                            ClearcutEventLogger.LOGGER.atFine()
                                    .withInjectedLogSite("com/google/android/tv/axel/clearcut/ClearcutLoggerImpl",
                                    "handleUsageReportingOptIn", 77, "ClearcutLoggerImpl.java")
                                    .log("Flushing %d pending log messages", clearcutLogger.pendingEvents.size());

                            for (OobeState pendingEvent : clearcutLogger.pendingEvents) {
                                ClearcutLogEvent event = clearcutLogger.clearcutLogger.newEvent(pendingEvent);
                                event.requestInfo = ClearcutLogRequestInfo.create(clearcutLogger.context, clearcutLogger.logConfig);
                                event.send();
                            }
                        }
                        clearcutLogger.pendingEvents = null;
                    }
                    return;
                }

                return;
            }
            default: {
                Object target = this.target;

                // Forwards the task outcome to the future.
                if (((ama) result).c) {
                    ((Future) target).cancel(false);

                    return;
                }

                // The ama flag is checked before any value, so a flagged result cancels even if a
                // value exists.
                if (result.c()) {
                    Object value = result.b();

                    ((SettableFuture) target).set(value);

                    return;
                }

                Exception exception = result.a();

                // A result with neither a value nor an exception is rejected.
                if (exception == null) {
                    throw new IllegalStateException();
                }

                ((SettableFuture) target).setException(exception);
                return;
            }
        }
    }

    /**
     * Use a nonzero mode here, since the default branch casts target to Future and SettableFuture.
     */
    public OptInCallback(SettableFuture usageReporting, int mode) {
        this.mode = mode;
        this.target = usageReporting;
    }

    /**
     * Use mode 0 here, since only that branch casts target to ClearcutEventLogger.
     */
    public OptInCallback(ClearcutEventLogger logger, int mode) {
        this.mode = mode;
        this.target = logger;
    }
}
