/*
 * Future callback that passes a successful result through the mapper to the success consumer. Any
 * failure except cancellation becomes an IrDbException for the error consumer.
 */
package unnamed;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.util.function.Consumer;
import java.util.function.Function;

import java.util.concurrent.CancellationException;

final class RpcCallback implements ResultCallback {
    final Consumer successConsumer;
    final Function mapper;
    final Consumer errorConsumer;

    public RpcCallback(Consumer successConsumer, Function mapper, Consumer errorConsumer) {
        this.successConsumer = successConsumer;
        this.mapper = mapper;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public final void onFailure(Throwable th) {
        if (th instanceof CancellationException) {
            // A cancellation, such as one from CancelableRpcWrapper.cancel, reports nothing.
            return;
        }
        IrDbException exception;
        if (th instanceof StatusRuntimeException) {
            StatusRuntimeException statusException = (StatusRuntimeException) th;
            Status.Code code = statusException.getStatus().getCode();
            // Ordinals follow gRPC's Status.Code: 4 is DEADLINE_EXCEEDED and becomes a timeout,
            // and 14 is UNAVAILABLE and becomes a network failure. Other codes keep their numeric
            // value in the message, so NOT_FOUND gives "code 5".
            switch (code.ordinal()) {
                case 4:
                    exception = new IrDbTimeoutException(statusException);
                    break;
                case 14:
                    exception = new IrDbNetworkException("Network failure during IRDB call.", statusException);
                    break;
                default:
                    exception = new IrDbException(String.format("Failure during IRDB call (code %s).", code.value()), statusException);
                    break;
            }
        } else {
            exception = new IrDbException(th);
        }
        this.errorConsumer.accept(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        // An exception thrown by the mapper or the consumer is not caught here.
        this.successConsumer.accept(this.mapper.apply(result));
    }
}
