package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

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
                // pendingRequest is cleared even for a stale result.
                owner.pendingRequest = null;
                if (requestId == owner.retryCount) {
                    owner.remoteKeys = state;
                    owner.evaluateDisplayStatus();
                }
                return;
            }
            case 1: {
                Integer status = (Integer) value;
                // Only the first status for the current request counts; a non-null tvIgnoresCec
                // means one was already taken.
                if (requestId == owner.retryCount && owner.tvIgnoresCec == null) {
                    // Clears every pending handler message before proceeding.
                    owner.handler.removeCallbacksAndMessages(null);
                    // A status of -1 sets tvIgnoresCec to true; any other value sets it to
                    // false.
                    owner.tvIgnoresCec = Objects.equals(status, Integer.valueOf(-1));
                    owner.evaluateDisplayStatus();
                }
                return;
            }
            default: {
                IrDbException error = (IrDbException) value;
                owner.pendingRequest = null;
                if (requestId == owner.retryCount) {
                    OobeLoadingFragment.LOG.atSevere().withCause(error)
                            .withInjectedLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment",
                            "lambda$findDeviceConfig$6", 209, "OobeLoadingFragment.java")
                            .log("Error finding device config");
                    // Outcome 3 with IRDB_FAILURE is recorded before notifyResult() is called.
                    owner.reportError(3, ErrorCode.IRDB_FAILURE);
                    owner.notifyResult();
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
