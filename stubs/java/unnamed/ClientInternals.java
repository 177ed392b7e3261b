/*
 * Stand-in for internals of Play services' API client, a settings data store and small helper
 * classes under the names the merged-lambda class TaskRunner (kinds 8, 9 and 11-18) gives them.
 * Those libraries are not part of this build and nothing in the app builds those kinds: only the
 * members TaskRunner calls are here.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;

/** An API client. */
abstract class ApiClient {
    abstract void disconnect(String reason);
}

/** A client's connection. */
abstract class ClientConnection {
    ApiClient client;

    abstract void onConnected();
}

/** Told when the account signs out; connection is its ClientConnection. */
abstract class SignOutListener {
    Object connection;
}

/** A state change of the given kind. */
final class StateChange {
    final int kind;

    StateChange(int kind) {
        this.kind = kind;
    }
}

/** Tells its callback about state changes. */
abstract class StateNotifier {
    EventCallback callback;
}

/** Schedules retries on its executor. */
abstract class RetryScheduler {
    ScheduledExecutorService executor;
}

/** A retry of a RetryScheduler. */
final class RetryTask implements Runnable {
    private final RetryScheduler scheduler;
    private final int kind;

    RetryTask(RetryScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the retrying library is not part of this build");
    }
}

/** An action run later. */
interface DeferredAction {
    void perform();
}

/** A float sample that may have no value. */
abstract class FloatSample {
    float value;

    abstract boolean hasValue();
}

/** Maps the provider's sample and stores the result in output. */
abstract class ValueUpdater {
    Supplier provider;
    Function mapper;
    AtomicReference output;
}

/** Where a setting is stored. */
abstract class StorageContext {
    abstract Executor backgroundExecutor();
}

/** A data store of settings. */
abstract class SettingsDataStore {
    abstract ListenableFuture updateData(KeyedTransform transform, Executor executor);
}

/** The settings data store of a storage context. */
final class DataStores {
    private DataStores() {
    }

    static SettingsDataStore forContext(StorageContext context) {
        throw new UnsupportedOperationException("the settings data store is not part of this build");
    }
}

/** An update of the stored value under a key. */
final class KeyedTransform {
    private final String key;
    private final int kind;

    KeyedTransform(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}

/** Writes and reads one setting's value under its key. */
abstract class SettingWriter {
    String value;
    String key;
    StorageContext context;

    abstract void save();

    abstract void load();
}

/** Runs when a setting's update future completes. */
final class FutureCallbackTask implements Runnable {
    private final SettingWriter writer;
    private final ListenableFuture future;
    private final int kind;

    FutureCallbackTask(SettingWriter writer, ListenableFuture future, int kind) {
        this.writer = writer;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the settings data store is not part of this build");
    }
}
