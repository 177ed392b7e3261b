package unnamed;

/**
 * Which branch runs depends on mode. Mode 0 applies an opt-in result to a ClearcutLoggerImpl
 * target. Any other mode forwards the result to the target.
 */
public final class OptInCallback implements als {
    private final int mode;
    public final Object target;

    @Override
    public final void a(alw result) {
        switch (mode) {
            case 0: {
                Object target = this.target;
                // Stays false when result.c() is false or optIn.a.a is not 1.
                boolean enabled = false;

                if (result.c()) {
                    ams optIn = (ams) ((ctp) result.b()).a;
                    tw.h(optIn.a);
                    if (optIn.a.a == 1) {
                        enabled = true;
                    }
                }

                ClearcutLoggerImpl clearcutLogger = (ClearcutLoggerImpl) target;
                clearcutLogger.loggingEnabled = enabled;

                ((brt) ((brt) ClearcutLoggerImpl.logger.c())
                        .h("com/google/android/tv/axel/clearcut/ClearcutLoggerImpl", "handleUsageReportingOptIn",
                        72, "ClearcutLoggerImpl.java"))
                        .p("Usage reporting is %s", enabled ? "enabled" : "disabled");

                if (clearcutLogger.pendingEvents != null) {
                    // The list is rechecked under the lock and always set to null afterwards, so
                    // pending events are sent at most once.
                    synchronized (target) {
                        // Pending events are sent only when reporting is enabled; otherwise they are dropped.
                        if (enabled && ((ClearcutLoggerImpl) target).pendingEvents != null) {
                            ((brt) ((brt) ClearcutLoggerImpl.logger.d())
                                    .h("com/google/android/tv/axel/clearcut/ClearcutLoggerImpl",
                                    "handleUsageReportingOptIn", 77, "ClearcutLoggerImpl.java"))
                                    .o("Flushing %d pending log messages", ((ClearcutLoggerImpl) target).pendingEvents.size());

                            for (bgw pendingEvent : ((ClearcutLoggerImpl) target).pendingEvents) {
                                afd event = ((ClearcutLoggerImpl) target).clearcutLogger.a(pendingEvent);
                                event.i = aof.a(((ClearcutLoggerImpl) target).context, ((ClearcutLoggerImpl) target).logConfig);
                                event.a();
                            }
                        }
                        ((ClearcutLoggerImpl) target).pendingEvents = null;
                    }
                    return;
                }

                return;
            }
            default: {
                Object target = this.target;

                // Forwards the task outcome to the future.
                if (((ama) result).c) {
                    ((bwr) target).cancel(false);

                    return;
                }

                // The ama flag is checked before any value, so a flagged result cancels even if a
                // value exists.
                if (result.c()) {
                    Object value = result.b();

                    ((aoq) target).c(value);

                    return;
                }

                Exception exception = result.a();

                // A result with neither a value nor an exception is rejected.
                if (exception == null) {
                    throw new IllegalStateException();
                }

                ((aoq) target).e(exception);
                return;
            }
        }
    }

    /**
     * Use a nonzero mode here, since the default branch casts target to bwr and aoq.
     */
    public OptInCallback(aoq usageReporting, int mode) {
        this.mode = mode;
        this.target = usageReporting;
    }

    /**
     * Use mode 0 here, since only that branch casts target to ClearcutLoggerImpl.
     */
    public OptInCallback(ClearcutLoggerImpl logger, int mode) {
        this.mode = mode;
        this.target = logger;
    }
}
