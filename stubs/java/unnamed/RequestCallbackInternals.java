/*
 * Stand-in for the internals of a Cronet-style network request library (the request, its callback,
 * its response info and error) and of its event executor, under the names the merged-lambda class
 * DispatchRunnable (kinds 2-6 and its default kind) gives them. That library is not part of this
 * build and nothing in the app builds those kinds: only the members DispatchRunnable calls are here.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ExecutorService;

/** A request's response so far. */
final class ResponseInfo {
}

/** A request's failure. */
final class RequestError {
}

/** The app's callback of a request. */
interface RequestListener {
    void onError(Request request, ResponseInfo info, RequestError error);
}

/** A request as its callback runnables see it: it holds the app's callback. */
abstract class CallbackHolder {
    RequestListener callback;
}

/** Forwards a request's events to the request's owner. */
abstract class RequestForwarder {
    CallbackHolder owner;
}

/** Checks on a request's state. */
final class RequestChecks {
    private RequestChecks() {
    }

    static void checkNotDone(CallbackHolder request) {
    }
}

/** A registered listener's token: its state is 0 while it is registered. */
final class ListenerToken {
    int state;
}

/** Takes one event. */
interface EventCallback {
    void onEvent(Object event);
}

/** Tracks the callbacks pending on an executor; the executor is shut down when none is left. */
abstract class ExecutorTracker {
    Collection pending;
    ExecutorService executor;

    static void onShutdown(ExecutorTracker tracker) {
    }
}
