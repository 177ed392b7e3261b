/*
 * Stand-in for gRPC-internal classes of the delayed client call, the delayed stream and the managed
 * channel's load-balancer helper, under the names the merged-lambda classes DispatchTask (kinds
 * 10-20) and DeferredTask (kinds 3 and up) give them. The public io.grpc types do not fit those
 * names or shapes (Status, Metadata and Deadline are final; ClientCall and ClientCall.Listener take
 * other parameter types), and nothing in the app builds these tasks: only the members the tasks
 * call are here.
 */
package unnamed;

import java.io.InputStream;

/** Call status: a description and a cause. */
final class CallStatus {
    static final CallStatus DEFAULT = new CallStatus(null, null);

    final String description;
    final Throwable cause;

    private CallStatus(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    CallStatus withDescription(String description) {
        // Always builds a new status, even for an unchanged description, and carries no status
        // code; io.grpc's Status.withDescription returns the same status when the description is
        // unchanged.
        return new CallStatus(description, this.cause);
    }
}

/** Call headers. */
final class CallHeaders {
}

/** A message compressor. */
final class CompressorSpec {
}

/** The decompressors a stream may use. */
final class DecompressorSet {
}

/** A call deadline. */
final class CallDeadline {
}

/** The real call a delayed call forwards to. */
interface ForwardedCall {
    void start(CommonOps listener, CallHeaders headers);

    void cancel(String message, Throwable cause);

    void sendMessage(Object message);
}

/** A delayed call: forwards to its delegate once that exists. */
abstract class CallForwarder {
    ForwardedCall delegate;

    abstract void complete(CallStatus status, boolean passThrough);
}

/** A delayed call's listener: forwards to the real listener. */
abstract class ListenerForwarder {
    CommonOps listener;
}

/** The real stream a delayed stream forwards to. */
interface ForwardedStream {
    void setCompressor(CompressorSpec compressor);

    void setDecompressors(DecompressorSet decompressors);

    void setDeadline(CallDeadline deadline);

    void writeMessage(InputStream message);

    void cancel(CallStatus status);
}

/** A delayed stream: forwards to its real stream once that exists. */
abstract class StreamForwarder {
    ForwardedStream stream;
}

/** Channel connectivity states (only the one the tasks name). */
enum ConnState {
    SHUTDOWN
}

/** A load-balancer picker. */
final class PickerSnapshot {
}

/** The channel's log. */
interface ChannelLog {
    void log(int level, String message, Object... args);
}

/** The channel's connectivity-state manager. */
interface ConnStateManager {
    void setState(ConnState state);
}

/** The managed channel as its load-balancer helper sees it. */
abstract class ChannelCore {
    BalancerHelper activeHelper;
    ChannelLog channelLogger;
    ConnStateManager stateManager;

    abstract void updatePicker(PickerSnapshot picker);
}

/** The channel's load-balancer helper. */
abstract class BalancerHelper {
    ChannelCore channel;
}
