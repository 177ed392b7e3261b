/*
 * Holds the per-key command arguments from the device configuration and publishes them as a
 * MergedProfile to a single listener. refreshState rebuilds the key map when it gets a
 * configuration, overlays the key being executed, and pushes the result to the listener. execute
 * and cancel set or clear that overlay. setFlag and setValue post tasks to a handler on the main
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.common.collect.ImmutableMap;

import java.util.EnumMap;
import java.util.List;

public final class RemoteInputController implements SessionHandle, CommandListener {
    public static final ImmutableMap KEY_CODE_MAP;

    // Android key codes and the remote key each of them belongs to.
    static {
        Integer volumeUpCode = KeyEvent.KEYCODE_VOLUME_UP;
        RemoteKey volumeUpKey = RemoteKey.VOLUME;
        Integer volumeDownCode = KeyEvent.KEYCODE_VOLUME_DOWN;
        RemoteKey volumeDownKey = RemoteKey.VOLUME;
        Integer muteCode = KeyEvent.KEYCODE_VOLUME_MUTE;
        RemoteKey muteKey = RemoteKey.VOLUME;
        Integer powerCode = KeyEvent.KEYCODE_POWER;
        RemoteKey powerKey = RemoteKey.POWER;
        Integer inputCode = KeyEvent.KEYCODE_TV_INPUT;
        RemoteKey inputKey = RemoteKey.INPUT;
        // Three volume codes share RemoteKey.VOLUME, so the map is many-to-one.
        KEY_CODE_MAP = ImmutableMap.of(volumeUpCode, volumeUpKey, volumeDownCode, volumeDownKey, muteCode,
                muteKey, powerCode, powerKey, inputCode, inputKey);
    }

    private final ConfigurationManagerImpl device;
    public Callback controllerListener;
    public RemoteKey currentInput;
    public MergedProfile currentState;
    private final Handler handler;
    /**
     * The last per-key arguments read from a configuration. refreshState copies this map before
     * overlaying, so the map is only ever replaced, never edited.
     */
    private EnumMap keyStates;
    private ControllerListener stateListener;
    private CommandArgs pendingState;

    public RemoteInputController(ConfigurationManagerImpl device) {
        this.device = device;
        // An async handler's messages are not held back by synchronization barriers.
        handler = Handler.createAsync(Looper.getMainLooper());
        device.listener = this;
        device.notifyListener();
    }

    @Override
    public final void setFlag(String flag, boolean value) {
        handler.post(new ConfigurationTask(this, flag, value, 0));
    }

    @Override
    public final void setValue(String flag, int value) {
        handler.post(new DispatchTask(this, flag, value, 3));
    }

    @Override
    public final String getId() {
        return "||";
    }

    @Override
    public final void addListener(ControllerListener listener) {
        // Only one listener at a time: a second addListener without removeListener fails
        // checkState. The new listener gets the current state at once through refreshState.
        Checks.checkState(stateListener == null);
        stateListener = listener;
        refreshState(null);
    }

    @Override
    public final void removeListener() {
        stateListener = null;
    }

    @Override
    public final MergedProfile getProfile() {
        return currentState;
    }

    @Override
    public final void execute(RemoteKey key, CommandArgs state, Callback callback) {
        // Sets the overlay for key until cancel: a non-null state replaces the configured
        // arguments, and a null state hides the key.
        controllerListener = callback;
        currentInput = key;
        pendingState = state;
        device.notifyListener();
        refreshState(null);
    }

    @Override
    public final void cancel() {
        controllerListener = null;
        currentInput = null;
        pendingState = null;
        refreshState(null);
        // A null token removes every pending callback and message on this handler, so tasks queued
        // by setFlag and setValue are dropped. This happens after the cleared state has been
        // published.
        handler.removeCallbacksAndMessages(null);
    }

    final void refreshState(ConfigurationWrapper configuration) {
        if (configuration != null) {
            EnumMap states = new EnumMap(RemoteKey.class);
            for (RemoteKey key : RemoteKey.values()) {
                DeviceEntry persistentKey = configuration.getByType(key);
                if (persistentKey != null) {
                    states.put(key, persistentKey.getCommandArgs(key));
                }
            }
            keyStates = states;
        }
        EnumMap states = keyStates;
        if (currentInput != null) {
            // The copy leaves keyStates untouched, so cancel can bring back the configured value.
            // Example: with VOLUME configured, execute(VOLUME, null, cb) publishes a profile
            // without VOLUME.
            states = new EnumMap(states);
            CommandArgs pending = pendingState;
            if (pending == null) {
                states.remove(currentInput);
            } else {
                states.put(currentInput, pending);
            }
        }
        MergedProfile newState = new MergedProfile(states);
        currentState = newState;
        ControllerListener listener = stateListener;
        if (listener != null) {
            boolean acquiring = pendingState != null;
            // The listener must be a RemoteManager, or this cast throws ClassCastException.
            RemoteManager manager = (RemoteManager) listener;
            manager.activeProfile = newState;
            List devices = manager.deviceStore.getAll();
            int count = devices.size();
            // Every stored device is uploaded again with the new profile before key notifications
            // are updated.
            for (int i = 0; i < count; i++) {
                manager.uploadIr((IrRemote) devices.get(i), false);
            }
            Object activeKeys = newState.sources;
            InputSource powerKey = RemoteManager.POWER_BUTTON_KEY;
            // The first flag is true while an execute with a non-null state is active. The second
            // tells whether the profile includes the power key.
            manager.setKeyEventNotifications(acquiring, ((ItemCollection) activeKeys).contains(powerKey));
            Object activeKeys2 = newState.sources;
            InputSource volumeKey = RemoteManager.VOLUME_UP_KEY;
            boolean profileHasVolumeKey = ((ItemCollection) activeKeys2).contains(volumeKey);
            manager.updateIrState(manager.a2dpConnected, profileHasVolumeKey);
        }
    }
}
