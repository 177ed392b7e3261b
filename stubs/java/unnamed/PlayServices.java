/*
 * Stand-in for Google Play services as this app uses it, which can't be had here: the usage-reporting
 * API (registering for opt-in changes, and request 4501 asking whether the user opted in to usage
 * reporting), the Tasks those calls return, and the Clearcut log upload.
 * The opt-in answer is "not opted in" unless a test sets PlayServices.usageReportingOptedIn.
 * Nothing is uploaded: each event sent is recorded, in order, in PlayServices.sentEvents.
 * PlayServices.changeUsageReporting stands for the user changing the setting: registered listeners are told.
 * Only the members the app's code calls are here; the classes keep the names the callers use.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayServices {
    /** The user's usage-reporting choice as the stand-in answers it. */
    public static volatile boolean usageReportingOptedIn;
    /** The messages sent through Clearcut, in order. */
    public static final List<Object> sentEvents = Collections.synchronizedList(new ArrayList<>());
    /** The listeners registered for usage-reporting setting changes (method 4507). */
    public static final List<ListenerHandle> usageReportingListeners = Collections.synchronizedList(new ArrayList<>());

    /** The user changes the usage-reporting setting: each registered listener is told on the main looper. */
    public static void changeUsageReporting(boolean optedIn) {
        usageReportingOptedIn = optedIn;
        final Handler handler = new Handler(Looper.getMainLooper());
        for (ListenerHandle holder : new ArrayList<>(usageReportingListeners)) {
            handler.post(new TaskRunner(holder, 10));
        }
    }

    private PlayServices() {
    }
}

/** A task: completes once, with a result or an exception, then tells its listeners. */
class PendingTask {
    private final List<als> listeners = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception exception;

    /**
     * Nothing stops a second call here: it overwrites the result and exception and tells no
     * listener, because once the task is done addListener runs each new listener at once instead
     * of keeping it. Play services' TaskCompletionSource instead throws an IllegalStateException
     * when a task is completed twice.
     */
    final void complete(Object result, Exception exception) {
        List<als> toTell;
        synchronized (this) {
            this.done = true;
            this.result = result;
            this.exception = exception;
            toTell = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (als listener : toTell) {
            listener.a(this);
        }
    }

    /**
     * Listeners run on the caller's thread: at once if the task is already done, otherwise on
     * whichever thread calls complete. Play services' tasks call a listener that was added without
     * an executor on the main thread.
     */
    public final void addListener(als listener) {
        synchronized (this) {
            if (!this.done) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.a(this);
    }

    /** Whether the task succeeded. */
    public final boolean c() {
        return this.done && this.exception == null;
    }

    /** The task's result. */
    public final Object b() {
        return this.result;
    }

    /** The task's exception, or null. */
    public final Exception a() {
        return this.exception;
    }
}

/** A task that may have been cancelled (c). */
final class ama extends PendingTask {
    public boolean c;
}

/** Told when a task completes. */
interface als {
    void a(PendingTask result);
}

/** Response of the opt-in request: a holds the opt-in options. */
final class ctp {
    public Object a;
}

/** The usage-reporting opt-in options: a holds the user's choice. */
final class ams {
    public UsageReportingChoice a;
}

/** The user's choice: a == 1 means opted in. */
final class UsageReportingChoice {
    public int a;
}

/** Source of a task that the stand-in completes. */
final class TaskSource {
    public final PendingTask task = new PendingTask();

    TaskSource(char[] unused) {
    }
}

/** Client of the usage-reporting API. */
final class ClearcutTaskRunner {
    public final Looper looper = Looper.getMainLooper();
    public final ClientOptions options;
    public final ApiManager manager = new ApiManager();

    ClearcutTaskRunner(Context context, ApiDescriptor api, ClientOptions options, ApiSettings settings, Object account) {
        this.options = options;
    }

    /** The only request sent is 4501, "is the user opted in": answered at once. */
    public PendingTask submit(ClearcutRequestBuilder request) {
        UsageReportingChoice choice = new UsageReportingChoice();
        choice.a = PlayServices.usageReportingOptedIn ? 1 : 2;
        ams optInOptions = new ams();
        optInOptions.a = choice;
        ctp response = new ctp();
        response.a = optInOptions;
        PendingTask task = new PendingTask();
        task.complete(response, null);
        return task;
    }
}

/** Runs a client's calls: message 8 registers a listener, which succeeds. */
final class ApiManager {
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 8) {
            final RegisterRequest request = ((ManagerMessage) message.obj).request;
            PlayServices.usageReportingListeners.add(request.pair.registration.holder);
            request.taskSource.task.complete(null, null);
        }
        return true;
    });

    public void prepare(TaskSource taskSource, int methodKey, ClearcutTaskRunner client) {
    }
}

final class ClientOptions {
    public final ClientSettings settings = new ClientSettings();
}

final class ClientSettings {
}

final class ApiDescriptor {
}

final class ApiEntry {
    public static final ApiDescriptor API = new ApiDescriptor();
}

final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}

/** Listener for usage-reporting setting changes. */
interface ApiEventListener {
}

/** Holds a listener (callback) for the looper it is called on. */
final class ListenerHandle {
    public final Object key;
    public final Object callback;

    /**
     * The looper is ignored, and the key is only the type string. Play services' ListenerHolder
     * keys a listener by both the listener and its type, and calls it on the given looper; here
     * changeUsageReporting always posts to the main looper.
     */
    ListenerHandle(Looper looper, Object listener, String listenerType) {
        this.key = listenerType;
        this.callback = listener;
    }
}

final class RegisterCall {
    RegisterCall(ClearcutTaskRunner client, ListenerHandle holder, ClientSettings settings) {
    }
}

final class UnregisterCall {
    UnregisterCall(ClearcutTaskRunner client, int kind) {
    }
}

final class RegistrationBuilder {
    public RegisterCall register;
    public UnregisterCall unregister;
    public ListenerHandle holder;
    public ApiFeature[] features;
    public int methodKey;
    public Runnable onRelease;
}

final class ApiFeature {
}

final class ApiFeatures {
    public static final ApiFeature PRIMARY = new ApiFeature();
}

final class Registration {
    public final int methodKey;
    final ListenerHandle holder;

    Registration(RegistrationBuilder builder, ListenerHandle holder, ApiFeature[] features, int methodKey) {
        this.holder = holder;
        this.methodKey = methodKey;
    }

    public Object currentKey() {
        return this.holder.key;
    }
}

final class Unregistration {
    Unregistration(RegistrationBuilder builder) {
    }
}

final class RegistrationPair {
    final Registration registration;

    RegistrationPair(Registration registration, Unregistration unregistration, Runnable onRelease, Object a, Object b, Object c) {
        this.registration = registration;
    }
}

final class RegisterRequest {
    public final TaskSource taskSource;
    final RegistrationPair pair;

    RegisterRequest(RegistrationPair pair, TaskSource taskSource, Object a, Object b, Object c) {
        this.taskSource = taskSource;
        this.pair = pair;
    }
}

final class ManagerMessage {
    public final RegisterRequest request;

    ManagerMessage(RegisterRequest request, int requestId, ClearcutTaskRunner client) {
        this.request = request;
    }
}

/** Clearcut logger: makes the events to send. */
final class ClearcutLoggerClient {
    ClearcutLoggerClient(Context context, String logSourceName, ClearcutLogSource source, ClearcutDeviceInfo deviceInfo, ClearcutNetworkInfo networkInfo) {
    }

    public ClearcutLogEvent newEvent(Object message) {
        return new ClearcutLogEvent(message);
    }
}

/** One Clearcut event; send() records its message. */
final class ClearcutLogEvent {
    public ClearcutLogRequestInfo requestInfo;
    private final Object message;

    ClearcutLogEvent(Object message) {
        this.message = message;
    }

    public void send() {
        PlayServices.sentEvents.add(this.message);
    }
}

final class ClearcutLogSource {
    public static final ClearcutLogSource DEFAULT = new ClearcutLogSource();
}

final class ClearcutDeviceInfo {
    public static ClearcutDeviceInfo create(Context context) {
        return new ClearcutDeviceInfo();
    }
}

final class ClearcutNetworkInfo {
    ClearcutNetworkInfo(Context context) {
    }
}

final class ClearcutLogConfig {
    ClearcutLogConfig(int id, int resourceId) {
    }
}

final class ClearcutLogRequestInfo {
    public static ClearcutLogRequestInfo create(Context context, ClearcutLogConfig config) {
        return new ClearcutLogRequestInfo();
    }
}

final class ClearcutRequestFactory {
    public static ClearcutRequestBuilder newBuilder() {
        return new ClearcutRequestBuilder();
    }
}

/** Builds a usage-reporting request. */
final class ClearcutRequestBuilder {
    public ClearcutRequestCallback callback;
    public int requestCode;

    public ClearcutRequestBuilder build() {
        return this;
    }
}

final class ClearcutRequestCallback {
}
