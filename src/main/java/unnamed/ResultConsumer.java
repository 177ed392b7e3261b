package unnamed;

import j$.util.Objects;
import j$.util.function.Consumer;

/**
 * Callback for OobeLoadingFragment. Mode 0 takes a RemoteKeyState, mode 1 a display status, and
 * any other mode an IrDbException. Results whose requestId no longer matches owner.requestId are
 * ignored.
 */
public final class ResultConsumer implements Consumer {
    private final int mode;
    public final OobeLoadingFragment owner;
    public final int requestId;

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                RemoteKeyState state = (RemoteKeyState) value;
                // pendingQuery is cleared even for a stale result.
                owner.pendingQuery = null;
                if (requestId == owner.requestId) {
                    owner.remoteKeyState = state;
                    owner.maybeProceed();
                }
                return;
            }
            case 1: {
                Integer status = (Integer) value;
                // Only the first status for the current request counts; a non-null displayUnknown
                // means one was already taken.
                if (requestId == owner.requestId && owner.displayUnknown == null) {
                    // Clears every pending handler message before proceeding.
                    owner.handler.removeCallbacksAndMessages(null);
                    // A status of -1 sets displayUnknown to true; any other value sets it to
                    // false.
                    owner.displayUnknown = Objects.equals(status, Integer.valueOf(-1));
                    owner.maybeProceed();
                }
                return;
            }
            default: {
                IrDbException error = (IrDbException) value;
                owner.pendingQuery = null;
                if (requestId == owner.requestId) {
                    ((LogRecordBuilder) ((LogRecordBuilder) ((LogRecordBuilder) OobeLoadingFragment.LOG.atSevere()).withCause(error))
                            .withInjectedLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment",
                            "lambda$findDeviceConfig$6", 209, "OobeLoadingFragment.java"))
                            .log("Error finding device config");
                    // Outcome 3 with IRDB_FAILURE is recorded before complete() is called.
                    owner.recordOutcome(3, FailureReason.IRDB_FAILURE);
                    owner.complete();
                }
                return;
            }
        }
    }

    public ResultConsumer(OobeLoadingFragment owner, int requestId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.requestId = requestId;
    }
}
