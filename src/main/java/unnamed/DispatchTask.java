/*
 * Runnable that stores two objects, a kind and, for one constructor, a key code, and on run
 * performs the one-shot action its kind selects: delivering a deferred value, resetting a tracker,
 * purging matching preferences, checking configs or key events, storing an account or logging that
 * write, registering an event listener through a freshly built API client, uploading an IR remote,
 * injecting and refreshing a slice provider, and forwarding call, listener or stream operations.
 * Constructors place their arguments in first and second in differing orders, so the kind must
 * match the constructor used or the casts in run throw ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.tv.axel.ui.settings.SettingsSliceProvider;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Future;

public final class DispatchTask implements Runnable {
    /**
     * Kinds 0 to 19 each have a case; any other value falls through to the default, which cancels
     * a stream.
     */
    private final int kind;

    public final Object first;
    public final Object second;
    // The key code of the RemoteInputController key-event task.
    private int keyCode;

    public DispatchTask(ActivityResumeCallback callback, String str, int paramArgs) {
        this.kind = paramArgs;
        this.first = callback;
        this.second = str;
    }

    public DispatchTask(DeferredConsumer consumer, DeferredValue value, int paramArgs) {
        this.kind = paramArgs;
        this.first = consumer;
        this.second = value;
    }

    public DispatchTask(Context context, String str, int paramArgs) {
        this.kind = paramArgs;
        this.first = context;
        this.second = str;
    }

    public DispatchTask(CombinedFlagsCheck check, String str, int paramArgs) {

        this.kind = paramArgs;
        this.first = check;
        this.second = str;
    }

    public DispatchTask(MobStoreFlags flags, AccountInfo account, int paramArgs) {

        this.kind = paramArgs;
        this.first = flags;
        this.second = account;
    }

    public DispatchTask(ClearcutEventLogger clearcutEventLogger, Context context, int paramArgs) {

        this.kind = paramArgs;
        this.second = clearcutEventLogger;
        this.first = context;
    }

    public DispatchTask(RemoteManager remoteManager, IrRemote irRemote, int paramArgs) {

        this.kind = paramArgs;
        this.second = remoteManager;
        this.first = irRemote;
    }

    /**
     * The key-event task RemoteInputController.setValue posts: a key from a remote whose status is
     * the current profile's name. Its kind 3 is told from CombinedFlagsCheck's by the controller.
     */
    public DispatchTask(RemoteInputController controller, String flag, int keyCode, int paramArgs) {
        this.kind = paramArgs;
        this.first = controller;
        this.second = flag;
        this.keyCode = keyCode;
    }

    public DispatchTask(KeyedStore store, StoreKey key, int paramArgs, byte[] paramArgs2) {

        this.kind = paramArgs;
        this.second = store;
        this.first = key;
    }

    public DispatchTask(ListenerForwarder forwarder, Object obj, int paramArgs) {

        this.kind = paramArgs;
        this.first = forwarder;
        this.second = obj;
    }

    public DispatchTask(ListenerForwarder forwarder, CallHeaders headers, int paramArgs) {

        this.kind = paramArgs;
        this.second = forwarder;
        this.first = headers;
    }

    public DispatchTask(CallForwarder forwarder, Object obj, int paramArgs) {

        this.kind = paramArgs;
        this.first = forwarder;
        this.second = obj;
    }

    public DispatchTask(CallForwarder forwarder, StringBuilder sb, int paramArgs) {
        this.kind = paramArgs;
        this.first = forwarder;
        this.second = sb;
    }

    public DispatchTask(CallForwarder forwarder, CallStatus status, int paramArgs) {

        this.kind = paramArgs;
        this.second = forwarder;
        this.first = status;
    }

    public DispatchTask(StreamForwarder forwarder, CompressorSpec compressor, int paramArgs) {

        this.kind = paramArgs;
        this.second = forwarder;
        this.first = compressor;
    }

    public DispatchTask(StreamForwarder forwarder, CallDeadline deadline, int paramArgs) {

        this.kind = paramArgs;
        this.second = forwarder;
        this.first = deadline;
    }

    public DispatchTask(StreamForwarder forwarder, DecompressorSet decompressors, int paramArgs) {

        this.kind = paramArgs;
        this.second = forwarder;
        this.first = decompressors;
    }

    public DispatchTask(StreamForwarder forwarder, CallStatus status, int paramArgs) {

        this.kind = paramArgs;
        this.second = forwarder;
        this.first = status;
    }

    public DispatchTask(StreamForwarder forwarder, InputStream inputStream, int paramArgs) {

        this.kind = paramArgs;
        this.first = forwarder;
        this.second = inputStream;
    }

    public DispatchTask(Consumer consumer, Integer num, int paramArgs) {
        this.kind = paramArgs;
        this.first = consumer;
        this.second = num;
    }

    public DispatchTask(SettingsSliceProvider settingsSliceProvider, Uri uri, int paramArgs) {

        this.kind = paramArgs;
        this.second = settingsSliceProvider;
        this.first = uri;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                ((DeferredConsumer) this.first)
                        .consume((DeferredValue) this.second);
                return;
            }
            case 1: {
                ((ActivityResumeCallback) this.first).timers.tracker.reset();
                return;
            }
            case 2: {
                Context context = (Context) this.first;
                Object obj = this.second;

                // Drop every stored entry whose value matches the given string.
                SharedPreferences preferences = FlagPreferences.open(context);
                // The editor is opened only on the first match, so nothing is written when no
                // entry matches; non-String values never match. With entries a=x, b=y, c=x and the
                // string x, a and c are removed in one commit.
                SharedPreferences.Editor editor = null;
                for (Map.Entry entry : preferences.getAll().entrySet()) {
                    if ((entry.getValue() instanceof String)
                            && entry.getValue().equals(obj)) {
                        if (editor == null) {
                            editor = preferences.edit();
                        }
                        editor.remove((String) entry.getKey());
                    }
                }
                if (editor != null) {
                    // commit writes synchronously on the thread running this task, unlike apply.
                    editor.commit();
                }
                return;
            }
            case 3: {
                // Kind 3 serves two constructors, told apart here by the runtime type of first.
                if (this.first instanceof RemoteInputController) {
                    // Completes the waiting training only for the key under test, pressed on a
                    // remote that holds the profile being tried.
                    RemoteInputController controller = (RemoteInputController) this.first;
                    if (controller.controllerListener != null
                            && ((String) this.second).equals(controller.currentState.name)
                            && RemoteInputController.KEY_CODE_MAP.get(this.keyCode) == controller.currentInput) {
                        controller.controllerListener.onCompleted();
                    }
                    return;
                }
                CombinedFlagsCheck check = (CombinedFlagsCheck) this.first;
                Object obj2 = this.second;

                OptionalValue unusedDefaults = FlagDefaults.DEFAULT;
                // A config package missing from the declared configs for check.source is only
                // logged as an error; the task does not throw.
                if (!DeclaredConfigs.forSource(check.source).containsKey(obj2)) {
                    String valueOf = String.valueOf((String) obj2);
                    Log.e("PhenotypeCombinedFlags",
                            new StringBuilder(
                                    valueOf.length() + 185)
                                    .append("Config package ")
                                    .append(valueOf)
                                    .append(" cannot use PROCESS_STABLE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags.")
                                    .toString());
                }
                return;
            }
            case 4: {
                ((MobStoreFlags) this.first).storeAccount((AccountInfo) this.second);
                return;
            }
            case 5: {
                Future future = (Future) this.second;

                try {
                    // Any exception, whether the write failed or the future is not yet done, is
                    // logged as a warning and swallowed.
                    Futures.getDone(future);
                } catch (Exception e) {
                    MobStoreFlags flags = (MobStoreFlags) this.first;
                    // A null configPackage appears in the message as the text null.
                    String valueOf = String.valueOf(flags.configPackage);
                    Log.w("MobStoreFlagStore",
                            "Failed to store account on flag read for: " + valueOf
                                    + " which may lead to stale flags.",
                            e);
                }
                return;
            }
            case 6: {
                ClearcutEventLogger clearcutEventLogger = (ClearcutEventLogger) this.second;
                Context context2 = (Context) this.first;

                ClientOptions options = new ClientOptions();
                ApiDescriptor descriptor = ApiEntry.API;
                ApiSettings settings = ApiSettings.DEFAULT;
                // A new client is built on every run with default options and settings, and the
                // logger and client are wrapped together as the listener tied to the client's
                // looper.
                ClearcutTaskRunner client = new ClearcutTaskRunner(context2, descriptor, options, settings, null);
                OobeSession bridge = new OobeSession(clearcutEventLogger, client);
                Looper looper = client.looper;
                String listenerType = ApiEventListener.class.getSimpleName();
                Checks.checkNotNull(looper, "Looper must not be null");
                Checks.checkNotNull(listenerType, "Listener type must not be null");
                ListenerHandle holder = new ListenerHandle(looper, bridge, listenerType);
                ClientSettings clientSettings = ((ClientOptions) client.options).settings;
                RegisterCall registerCall = new RegisterCall(client, holder, clientSettings);
                UnregisterCall unregisterCall = new UnregisterCall(client, 3);

                // Build and validate the listener registration.
                RegistrationBuilder builder = new RegistrationBuilder();
                builder.register = registerCall;
                builder.unregister = unregisterCall;
                builder.holder = holder;
                builder.features = new ApiFeature[]{ApiFeatures.PRIMARY};
                // The method key travels into Registration and from there to manager.prepare.
                builder.methodKey = 4507;
                Checks.checkArgument(builder.register != null, "Must set register function");
                Checks.checkArgument(builder.unregister != null, "Must set unregister function");
                Checks.checkArgument(builder.holder != null, "Must set holder");
                Checks.checkNotNull(builder.holder.key, "Key must not be null");
                ListenerHandle builtHolder = builder.holder;
                ApiFeature[] features = builder.features;
                int methodKey = builder.methodKey;
                Registration registration = new Registration(builder, builtHolder, features, methodKey);
                Unregistration unregistration = new Unregistration(builder);
                Runnable onRelease = builder.onRelease;
                Checks.checkNotNull(registration.currentKey(), "Listener has already been released.");

                // Hand the registration to the manager's handler.
                ApiManager manager = client.manager;
                TaskSource taskSource = new TaskSource((char[]) null);
                // The TaskSource prepared here is the one whose task receives the FlushCallback
                // below.
                manager.prepare(taskSource, registration.methodKey, client);
                RegistrationPair pair = new RegistrationPair(registration, unregistration, onRelease, null, null, null);
                RegisterRequest request = new RegisterRequest(pair, taskSource, null, null, null);
                Handler handler = manager.handler;
                int requestId = manager.requestCounter.get();
                // Handler.sendMessage only queues the request, so it is processed later on the
                // handler's looper; the request counter is read now and sent with it.
                handler.sendMessage(handler.obtainMessage(8, new ManagerMessage(request, requestId, client)));
                Object task = taskSource.task;
                FlushCallback resultHandler = new FlushCallback(clearcutEventLogger, client);
                ((PendingTask) task).addListener(resultHandler);
                return;
            }
            case 7: {
                ((RemoteManager) this.second).uploadIr(
                        (IrRemote) this.first,
                        false);
                return;
            }
            case 8: {
                Uri uri = (Uri) this.first;
                ContentProvider contentProvider = (ContentProvider) this.second;

                // The provider's application context must be an Application, or the cast throws
                // ClassCastException.
                Application context3 = (Application) contentProvider.getContext()
                        .getApplicationContext();
                if (context3 instanceof HasInjector) {
                    // Injection happens only when the application implements HasInjector;
                    // afterwards notifyChange on the uri makes observers of that slice requery it.
                    Injection.inject(contentProvider,
                            (HasInjector) context3);
                    ((SettingsSliceProvider) this.second).getContext()
                            .getContentResolver()
                            .notifyChange(uri, null);
                    return;
                }
                String canonicalName = HasInjector.class
                        .getCanonicalName();
                // Otherwise the task fails with a RuntimeException naming the application class
                // and HasInjector.
                throw new RuntimeException(String.format("%s does not implement %s",
                        context3.getClass().getCanonicalName(), canonicalName));
            }
            case 9: {
                ((Consumer) this.first).accept(this.second);
                return;
            }
            case 10: {
                // Removing from the ConcurrentHashMap is a no-op for an absent key, and a null key
                // throws NullPointerException.
                Object entries = ((KeyedStore) this.second).entries;
                Object obj3 = this.first;

                ((ConcurrentHashMap) entries)
                        .remove(obj3);
                return;
            }
            case 11: {
                // The status is CallStatus.DEFAULT carrying the builder's text as its description,
                // and complete is called with true.
                CallStatus status = CallStatus.DEFAULT.withDescription(
                        ((StringBuilder) this.second).toString());
                ((CallForwarder) this.first).complete(
                        status,
                        true);
                return;
            }
            case 12: {
                CallForwarder forwarder = (CallForwarder) this.second;
                CallStatus status = (CallStatus) this.first;

                // The delegate is cancelled with the status's description and cause, not with the
                // status object itself.
                forwarder.delegate.cancel(
                        status.description,
                        status.cause);
                return;
            }
            case 13: {
                ((CallForwarder) this.first).delegate.sendMessage(
                        this.second);
                return;
            }
            case 14: {
                ((ListenerForwarder) this.second).listener.onHeaders((CallHeaders) this.first);
                return;
            }
            case 15: {
                ((ListenerForwarder) this.first).listener.onMessage(
                        this.second);
                return;
            }
            // Cases 16 to 18 and the default read the forwarder from second, while case 19 reads
            // it from first, matching each constructor's layout.
            case 16: {
                ((StreamForwarder) this.second).stream.setCompressor((CompressorSpec) this.first);
                return;
            }
            case 17: {
                ((StreamForwarder) this.second).stream.setDecompressors((DecompressorSet) this.first);
                return;
            }
            case 18: {
                ((StreamForwarder) this.second).stream.setDeadline((CallDeadline) this.first);
                return;
            }
            case 19: {
                ((StreamForwarder) this.first).stream.writeMessage(
                        (InputStream) this.second);
                return;
            }
            default: {
                ((StreamForwarder) this.second).stream.cancel((CallStatus) this.first);
                return;
            }
        }
    }
}
