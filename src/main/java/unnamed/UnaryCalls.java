/*
 * A static wrapper over gRPC's ClientCalls: futureUnaryCall starts the call, sends the single
 * request and returns the response as a future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import io.grpc.ClientCall;
import io.grpc.stub.ClientCalls;

/** Starts a unary call whose response arrives as a future. */
public final class UnaryCalls {
    public static ListenableFuture futureCall(ClientCall call, Object request) {
        return ClientCalls.futureUnaryCall(call, request);
    }

    private UnaryCalls() {}
}
