/*
 * Callback that RpcLogger.logCall attaches to an IRDB call's future. On success it logs the
 * elapsed time at info level and reports status 2 with no error code. On failure it maps the
 * throwable to an ErrorCode, logs a warning with the method name, an outcome word and the elapsed
 * milliseconds, and reports status 4 for cancellation or 3 otherwise.
 */
package unnamed;

import android.os.SystemClock;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.util.concurrent.CancellationException;

/**
 * Logs how long an IRDB call took and how it ended, and reports the outcome.
 */
final class RpcLogCallback implements ResultCallback {
    final String methodName;
    final long startMillis;
    final OobeEventListener reporter;
    final int rpcType;

    @Override
    public final void onFailure(Throwable error) {
        ErrorCode errorCode;
        if (error instanceof CancellationException) {
            errorCode = ErrorCode.IRDB_CANCELLATION;
        } else if (error instanceof StatusRuntimeException) {
            Status.Code status = ((StatusRuntimeException) error).getStatus().getCode();
            // These are gRPC Status.Code ordinals: 4 is DEADLINE_EXCEEDED and 14 is UNAVAILABLE;
            // every other status counts as a generic error, and throwables that are neither
            // cancellations nor gRPC status errors count as failures.
            switch (status.ordinal()) {
                case 4: {
                    errorCode = ErrorCode.IRDB_TIMEOUT;
                    break;
                }
                case 14: {
                    errorCode = ErrorCode.IRDB_UNAVAILABLE;
                    break;
                }
                default: {
                    errorCode = ErrorCode.IRDB_ERROR;
                }
            }
        } else {
            errorCode = ErrorCode.IRDB_FAILURE;
        }

        // The status reported to the listener is 4 for a cancelled call and 3 for every other
        // failure; onSuccess uses 2.
        int callStatus = errorCode == ErrorCode.IRDB_CANCELLATION ? 4 : 3;

        String status;
        // The log word depends on the ErrorCode's ordinal: 5 logs "timed out", 6 logs "cancelled",
        // and any other ordinal logs "failed".
        switch (errorCode.ordinal()) {
            case 5: {
                status = "timed out";
                break;
            }
            case 6: {
                status = "cancelled";
                break;
            }
            default: {
                status = "failed";
            }
        }
        // Elapsed time comes from the same elapsedRealtime clock as startMillis, so changes to the
        // wall clock do not distort it.
        RpcLogger.logger.atWarning().withLogSite("com/google/android/tv/axel/irdb/impl/RpcLogger$1", "onFailure", 40, "RpcLogger.java").logFormatted("%s %s in %d ms", this.methodName, status, SystemClock.elapsedRealtime() - this.startMillis);
        this.reporter.logStepCount(this.startMillis, callStatus, errorCode, this.rpcType);
    }

    @Override
    public final void onSuccess(Object result) {
        RpcLogger.logger.atInfo().withLogSite("com/google/android/tv/axel/irdb/impl/RpcLogger$1", "onSuccess", 31, "RpcLogger.java").logElapsed(this.methodName, SystemClock.elapsedRealtime() - this.startMillis);
        this.reporter.logStepCount(this.startMillis, 2, null, this.rpcType);
    }

    public RpcLogCallback(String methodName, long startMillis, OobeEventListener reporter, int rpcType) {
        this.methodName = methodName;
        this.startMillis = startMillis;
        this.reporter = reporter;
        this.rpcType = rpcType;
    }
}
