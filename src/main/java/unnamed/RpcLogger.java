/*
 * Attaches logging and outcome reporting to a call's future by mapping a numeric rpc type to a
 * method name and creating an RpcLogCallback with the current time as its start.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.Status;

final class RpcLogger {
    public static final Logger logger = Logger.forName("com/google/android/tv/axel/irdb/impl/RpcLogger");

    /**
     * Attaches a callback that logs how the call ended and reports it for the given RPC type.
     */
    static void logCall(ListenableFuture call, int rpc, OobeEventListener reporter) {
        ErrorCode errorNumber = ErrorCode.UNDEFINED;
        Status.Code status = Status.Code.OK;

        String method = "findConfig";
        // Type 2 is logged as listBrands, 3 as listProfiles and 4 as submitFeedback; any other
        // number keeps findConfig.
        switch (rpc) {
            case 2: {
                method = "listBrands";
                break;
            }
            case 3: {
                method = "listProfiles";
                break;
            }
            case 4: {
                method = "submitFeedback";
            }
        }
        // The clock starts when the callback is attached, after the caller has already started the
        // call.
        long startMillis = SystemClock.elapsedRealtime();
        Futures.addCallback(call, new RpcLogCallback(method, startMillis, reporter, rpc), DirectExecutor.INSTANCE);
    }
}
