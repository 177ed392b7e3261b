/*
 * Keeps the remote-control configuration: stored devices with their per-key key sets, the device
 * active for each RemoteKey, and the system volume and power modes. Device and active-key data
 * live in SharedPreferencesStorage. Each method that writes to the store clears
 * cachedConfiguration first, so the next buildConfiguration rescans the preferences, and several
 * of them then push a fresh snapshot to listener. Volume and power modes are small int codes,
 * translated to and from DeviceVolumeBehaviorAccessor and HdmiCecSettings. Both are read on each
 * call and are not cached.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Default implementation of a {@link TvController}. */
public final class ConfigurationManagerImpl implements TvController {
  private static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/configuration/impl/ConfigurationManagerImpl");

  private final Context context;
  private final SharedPreferencesStorage store;
  /**
   * May be null; then volume reads report code 1, and volume or power changes only log a warning.
   */
  private final DeviceVolumeBehaviorAccessor volumeBehavior;
  private final HdmiCecSettings cecControl;
  /**
   * One attributes object is passed to every get and set of the device volume behavior, so reads
   * and writes use the same argument.
   */
  private final AudioDeviceAttributesData volumeState = new AudioDeviceAttributesData();

  /** The cached ConfigurationWrapper instance, computed by {@link #buildConfiguration} */
  private ConfigurationWrapper cachedConfiguration;

  /** The listener notified when the configuration changes. */
  public RemoteInputController listener;

  public ConfigurationManagerImpl(
      Context context, SharedPreferencesStorage store, DeviceVolumeBehaviorAccessor volumeBehavior) {
    this.context = context;
    this.store = store;
    this.volumeBehavior = volumeBehavior;
    HdmiCecSettings control;
    // Android S (API 31) and later read CEC settings through HdmiControlManager, and older
    // releases use Settings.Global; the 0 or 1 passed to HdmiCecSettingsImpl goes with that
    // choice.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      CecConfigLookup.logger.atInfo().withInjectedLogSite("com/google/android/libraries/tv/cecconfig/CecConfigFactory", "getCecConfig", 92, "CecConfigFactory.java").log("Using HdmiControlManager for CEC settings");
      HdmiControlHolder managerConfig = new HdmiControlHolder(context);
      control = new HdmiCecSettingsImpl(managerConfig, 0);
    } else {
      CecConfigLookup.logger.atInfo().withInjectedLogSite("com/google/android/libraries/tv/cecconfig/CecConfigFactory", "getCecConfig", 98, "CecConfigFactory.java").log("Using Settings.Global for CEC settings");
      control = new HdmiCecSettingsImpl(context, 1);
    }
    this.cecControl = control;
  }

  @Override
  public final int addDevice(String name, DeviceType type, String identifier) {
    // Clearing the snapshot before the write makes the next buildConfiguration see the new device.
    cachedConfiguration = null;
    // Reads the connected display's EDID through WindowManager; the result may be null.
    EdidData deviceInfo = DeviceProductInfoReader.readEdid(
        context.getSystemService(WindowManager.class));
    // EDID is kept only when it agrees with the requested type on TV versus non-TV. Requesting TV
    // while EDID reports another type, or the reverse, drops it, while two different non-TV types
    // keep it.
    if (deviceInfo != null &&
        ((type == DeviceType.TV && deviceInfo.type != DeviceType.TV) ||
         (type != DeviceType.TV && deviceInfo.type == DeviceType.TV))) {
      deviceInfo = null;
    }
    return store.saveDevice(name, type, identifier, deviceInfo, false);
  }

  @Override
  public final int registerDevice(String name, EdidData deviceInfo) {
    cachedConfiguration = null;
    // The type is taken from the EDID itself, so deviceInfo must not be null.
    return store.saveDevice(name, deviceInfo.type, null, deviceInfo, true);
  }

  @Override
  public final void removeKeySet(int deviceIndex, RemoteKey key) {
    cachedConfiguration = null;
    SharedPreferencesStorage store = this.store;
    // For an unknown index nothing is written and the listener is not told.
    DeviceSettings deviceProto = store.loadDevice(deviceIndex);
    if (deviceProto != null) {
      // One editor carries both the active-key change and the updated device, so a single apply
      // writes them together.
      SharedPreferences.Editor editor = store.preferences.edit();
      // Its result decides below whether volume falls back to CEC and whether the listener is
      // notified.
      boolean activeChanged = store.clearActiveIfMatches(editor, deviceIndex, key);
      DeviceStatusBuilder deviceBuilder =
          deviceProto.createBuilder();
      deviceBuilder.m(deviceProto);
      // A device with no settings yet starts from the empty default, so the removal still yields a
      // valid settings message.
      GeneratedMessageLite messageLite = deviceProto.settings;
      if (messageLite == null) {
        messageLite = VolumeSettings.DEFAULT_INSTANCE;
      }
      DeviceStatusBuilder volumeBuilder =
          messageLite.createBuilder();
      volumeBuilder.m(messageLite);
      if (volumeBuilder.c) {
        volumeBuilder.k();
        volumeBuilder.c = false;
      }
      ((VolumeSettings) volumeBuilder.b).getKeyMap().remove(Integer.valueOf(key.ordinal()));
      if (deviceBuilder.c) {
        deviceBuilder.k();
        deviceBuilder.c = false;
      }
      // The rebuilt settings replace the device's settings, and bit 4 marks them present.
      VolumeSettings volumeProto = (VolumeSettings) volumeBuilder.h();
      volumeProto.getClass();
      ((DeviceSettings) deviceBuilder.b).settings = volumeProto;
      ((DeviceSettings) deviceBuilder.b).bits |= 4;

      store.putDeviceProto(editor, deviceBuilder);
      editor.apply();
      // Only a change of the active mapping is reported; removing an inactive key set stays
      // silent.
      if (activeChanged) {
        if (key == RemoteKey.VOLUME) {
          // Removing the active volume key set falls back to HDMI-CEC volume (code 2), as
          // removeDevice does.
          setSystemVolumeConfigurationInternal(2);
        }
        notifyListener();
      }
    }
  }

  @Override
  public final int getSystemPowerConfiguration() {
    // Codes: 2 when CEC is off, 1 when the volume accessor is missing, otherwise derived from the
    // power control mode.
    if (!isCecEnabled()) {
      return 2;
    }
    if (volumeBehavior == null) {
      return 1;
    }
    // Mode 1 gives 4, mode 3 gives 3, and any other mode, for example 2, gives 5.
    // setSystemPowerConfiguration maps these codes back to the same modes.
    switch (cecControl.getPowerControlMode() - 1) {
      case 0:
        return 4;
      case 2:
        return 3;
      default:
        return 5;
    }
  }

  @Override
  public final void removeDevice(int deviceIndex) {
    cachedConfiguration = null;
    if (store.getActiveDevice(RemoteKey.VOLUME) == deviceIndex) {
      // the removed device handled the volume, fall back to HDMI-CEC volume control
      setSystemVolumeConfigurationInternal(2);
    }
    SharedPreferencesStorage store = this.store;
    SharedPreferences.Editor editor = store.preferences.edit();
    boolean changed = false;
    // Runs the check for every RemoteKey; changed becomes true if any call reports a change.
    for (RemoteKey key : RemoteKey.values()) {
      changed |= store.clearActiveIfMatches(editor, deviceIndex, key);
    }
    String deviceKey = SharedPreferencesStorage.deviceKey(deviceIndex);
    // Removing the device entry through the same editor means the device and its active mappings
    // are dropped in one apply.
    editor.remove(deviceKey);
    editor.apply();
    if (changed) {
      notifyListener();
    }
  }

  @Override
  public final void setDeviceName(int deviceIndex, String name) {
    cachedConfiguration = null;
    SharedPreferencesStorage store = this.store;
    DeviceSettings deviceProto = store.loadDevice(deviceIndex);
    // A missing device is ignored, and renaming never notifies the listener.
    if (deviceProto != null) {
      DeviceStatusBuilder deviceBuilder =
          deviceProto.createBuilder();
      deviceBuilder.m(deviceProto);
      if (deviceBuilder.c) {
        deviceBuilder.k();
        deviceBuilder.c = false;
      }
      // A null name throws here; bit 2 marks the name present.
      name.getClass();
      ((DeviceSettings) deviceBuilder.b).bits |= 2;
      ((DeviceSettings) deviceBuilder.b).name = name;
      store.commit(deviceBuilder);
    }
  }

  @Override
  public final int getSystemVolumeConfiguration() {
    // Codes returned: 1 unsupported, 2 HDMI-CEC volume, 3 software volume, 4 IR volume.
    if (volumeBehavior == null) {
      return 1;
    }
    // Behavior 1 or 3 gives 2 when CEC volume control is enabled, else 4; behavior 0 gives 3; any
    // other value gives 4. Example: setSystemVolumeConfigurationInternal(4) disables CEC volume
    // and sets behavior 1, so this then returns 4.
    switch (volumeBehavior.getDeviceVolumeBehavior(volumeState)) {
      case 1:
      case 3:
        if (cecControl.isVolumeControlEnabled()) {
          return 2;
        }
        return 4;
      case 0:
        return 3;
      default:
        return 4;
    }
  }

  @Override
  public final void setActiveDevice(int deviceIndex, RemoteKey... keys) {
    cachedConfiguration = null;
    SharedPreferencesStorage store = this.store;
    SharedPreferences.Editor editor = store.preferences.edit();
    // Checks whether a device is stored at this index. If none is, the listed keys lose their
    // active entry instead of pointing at a missing device.
    boolean s = store.preferences.contains(SharedPreferencesStorage.deviceKey(deviceIndex));
    for (RemoteKey key : keys) {
      // Stored as active_<ordinal>, for example active_2 for the third RemoteKey, which
      // buildConfiguration parses back.
      String activeKey = "active_" + key.ordinal();
      if (s) {
        editor.putInt(activeKey, deviceIndex);
      } else {
        editor.remove(activeKey);
      }
    }
    editor.apply();
    // Making a stored device active for VOLUME switches the system to IR volume (code 4), the one
    // code setSystemVolumeConfiguration refuses.
    if (s && Arrays.asList(keys).contains(RemoteKey.VOLUME)) {
      setSystemVolumeConfigurationInternal(4);
    }
    // Notifies even when entries were only removed.
    notifyListener();
  }

  @Override
  public final void addKeySet(int deviceIndex, RemoteKey key, CommandArgs keySet) {
    cachedConfiguration = null;
    SharedPreferencesStorage store = this.store;
    DeviceSettings deviceProto = store.loadDevice(deviceIndex);
    if (deviceProto != null) {
      // Missing settings count as empty, so any key can take its first key set.
      VolumeSettings volumeProto = deviceProto.settings;
      if (volumeProto == null) {
        volumeProto = VolumeSettings.DEFAULT_INSTANCE;
      }
      // Key sets are keyed by RemoteKey ordinal.
      boolean newKeySet = !volumeProto.containsKey(key.ordinal());
      // Upper-cases the ASCII letters of the key set name for the message
      String keySetName = keySet.toString();
      int length = keySetName.length();
      int position = 0;
      // When the string has no lowercase ASCII letter it is left as is, with no copy. Otherwise it
      // is copied once at the first lowercase letter and the rest is flipped; XOR with 0x20 turns
      // 'a' (0x61) into 'A' (0x41).
      while (position < length) {
        if (!Ascii.isLowerCase(keySetName.charAt(position))) {
          position++;
          continue;
        }
        char[] chars = keySetName.toCharArray();
        for (; position < length; position++) {
          char ch = chars[position];
          if (Ascii.isLowerCase(ch)) {
            chars[position] = (char) (ch ^ 0x20);
          }
        }
        keySetName = String.valueOf(chars);
        break;
      }
      // The check is against overwriting an existing key set for this key; the upper-cased name
      // appears only in its message.
      Checks.checkArgument(newKeySet, "Trying to overwrite already existing key set for %s", keySetName);
      DeviceStatusBuilder deviceBuilder =
          deviceProto.createBuilder();
      deviceBuilder.m(deviceProto);
      GeneratedMessageLite messageLite = deviceProto.settings;
      if (messageLite == null) {
        messageLite = VolumeSettings.DEFAULT_INSTANCE;
      }
      DeviceStatusBuilder volumeBuilder =
          messageLite.createBuilder();
      volumeBuilder.m(messageLite);
      DeviceStatusBuilder keyBuilder = KeySet.DEFAULT_INSTANCE.n();
      // getValue becomes the key set name and getKey its description, the same pairing KeySetView
      // returns them with.
      String name = keySet.getValue();
      if (keyBuilder.c) {
        keyBuilder.k();
        keyBuilder.c = false;
      }
      name.getClass();
      ((KeySet) keyBuilder.b).name = name;
      ((KeySet) keyBuilder.b).bits |= 1;
      String description = keySet.getKey();
      if (keyBuilder.c) {
        keyBuilder.k();
        keyBuilder.c = false;
      }
      description.getClass();
      ((KeySet) keyBuilder.b).description = description;
      ((KeySet) keyBuilder.b).bits |= 2;
      // Each input source becomes a KeyEntry with its key code (bit 1) and IR bytes (bit 2),
      // appended in list order.
      List keyEntries = keySet.getCategory();
      int entryCount = keyEntries.size();
      for (int index = 0; index < entryCount; index++) {
        InputSource keyEntry = (InputSource) keyEntries.get(index);
        DeviceStatusBuilder entryBuilder = KeyEntry.DEFAULT_INSTANCE.n();
        if (entryBuilder.c) {
          entryBuilder.k();
          entryBuilder.c = false;
        }
        ((KeyEntry) entryBuilder.b).code = keyEntry.getKeyCode();
        ((KeyEntry) entryBuilder.b).bits |= 1;
        ImmutableBytes data = keyEntry.getIrCode();
        if (entryBuilder.c) {
          entryBuilder.k();
          entryBuilder.c = false;
        }
        data.getClass();
        ((KeyEntry) entryBuilder.b).data = data;
        ((KeyEntry) entryBuilder.b).bits |= 2;
        if (keyBuilder.c) {
          keyBuilder.k();
          keyBuilder.c = false;
        }
        KeyEntry entryProto = (KeyEntry) entryBuilder.h();
        entryProto.getClass();
        ProtobufList entries = ((KeySet) keyBuilder.b).entries;
        // A shared unmodifiable list, such as the default empty one, is replaced by a mutable copy
        // before adding.
        if (!entries.isModifiable()) {
          ((KeySet) keyBuilder.b).entries = GeneratedMessageLite.mutableCopy(entries);
        }
        ((KeySet) keyBuilder.b).entries.add(entryProto);
      }
      KeySet keySetProto = (KeySet) keyBuilder.h();
      keySetProto.getClass();
      if (volumeBuilder.c) {
        volumeBuilder.k();
        volumeBuilder.c = false;
      }
      ((VolumeSettings) volumeBuilder.b).getKeyMap().put(key.ordinal(), keySetProto);
      if (deviceBuilder.c) {
        deviceBuilder.k();
        deviceBuilder.c = false;
      }
      // The key set sits under the key's ordinal, and bit 4 marks the device settings present.
      VolumeSettings settingsProto = (VolumeSettings) volumeBuilder.h();
      settingsProto.getClass();
      ((DeviceSettings) deviceBuilder.b).settings = settingsProto;
      ((DeviceSettings) deviceBuilder.b).bits |= 4;
      store.commit(deviceBuilder);
    }
    // Runs even when the device index was unknown and nothing was stored.
    notifyListener();
  }

  @Override
  public final void setSystemPowerConfiguration(int behavior) {
    // Without a volume accessor the power mode stays as is and only a warning is logged; the POWER
    // entry below is still updated.
    if (volumeBehavior == null) {
      LOG.atWarning().withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationManagerImpl", "setSystemPowerConfiguration", 198, "ConfigurationManagerImpl.java").log("hdmi_control_send_standby_on_sleep change is not supported");
    } else {
      // Code 2 sets no CEC mode. Codes 3, 4 and 5 set power control modes 3, 1 and 2, the inverse
      // of getSystemPowerConfiguration; other codes throw.
      switch (behavior) {
        case 2:
          break;
        case 3:
          cecControl.setPowerControlMode(3);
          break;
        case 4:
          cecControl.setPowerControlMode(1);
          break;
        case 5:
          cecControl.setPowerControlMode(2);
          break;
        default:
          throw new IllegalArgumentException();
      }
    }
    // Index 0 goes through setActiveDevice, which sets or clears the POWER entry depending on
    // whether a device is stored at 0, and then notifies.
    setActiveDevice(0, RemoteKey.POWER);
  }

  @Override
  public final boolean isCecEnabled() {
    return cecControl.isCecEnabled();
  }

  @Override
  public final void setSystemVolumeConfiguration(int behavior) {
    // IR volume (4) is reached only by making a stored device active for VOLUME, not through this
    // setter.
    Checks.require(behavior != 4);
    setSystemVolumeConfigurationInternal(behavior);
    // If a device is stored at index 0, this call also switches the mode to IR volume, overriding
    // the behavior just set.
    setActiveDevice(0, RemoteKey.VOLUME);
  }

  @Override
  public final ConfigurationWrapper getSettingsRegistry() {
    return buildConfiguration();
  }

  /** Returns the cached configuration, rebuilding it from the stored preferences when needed. */
  public final ConfigurationWrapper buildConfiguration() {
    // The snapshot is reused until a writing method clears it.
    ConfigurationWrapper configuration = cachedConfiguration;
    if (configuration != null) {
      return configuration;
    }
    SharedPreferencesStorage store = this.store;
    ImmutableMap.Builder inputDeviceBuilder = ImmutableMap.builder();
    ImmutableMap.Builder activeMapBuilder = ImmutableMap.builder();
    // Scans every preference; keys with neither prefix are ignored.
    for (Map.Entry<String, ?> entry : store.preferences.getAll().entrySet()) {
      String key = entry.getKey();
      if (key.startsWith("device_")) {
        // Entries for which parsing returns null are skipped.
        DeviceSettings deviceProto = store.parseDeviceProto(key, (String) entry.getValue());
        if (deviceProto != null) {
          DeviceEntry device = new DeviceEntry(deviceProto);
          // Raises nextDeviceId past every loaded id; ids 0 and 3 leave it at least 4.
          store.nextDeviceId = Math.max(store.nextDeviceId, device.getId() + 1);
          // ImmutableMap.Builder.build throws on duplicate keys, so two entries with the same id
          // would fail the build.
          inputDeviceBuilder.put(device.getId(), device);
        }
      } else if (key.startsWith("active_")) {
        // The suffix after the 7 characters of active_ is the RemoteKey ordinal, so active_2 gives
        // RemoteKey.values()[2]; the stored value must be an Integer.
        RemoteKey command = RemoteKey.values()[Integer.parseInt(key.substring(7))];
        Integer deviceId = (Integer) entry.getValue();
        activeMapBuilder.put(command, deviceId);
      }
    }
    configuration = new ConfigurationWrapper(inputDeviceBuilder.build(),
        activeMapBuilder.build());
    cachedConfiguration = configuration;
    return configuration;
  }

  /** Notifies the listener about configuration changes. */
  public final void notifyListener() {
    // Reading the field once keeps it from changing between the check and the call; no snapshot is
    // built when there is no listener.
    RemoteInputController listener = this.listener;
    if (listener != null) {
      listener.refreshState(buildConfiguration());
    }
  }

  /** Configures the volume control mode. */
  private final void setSystemVolumeConfigurationInternal(int behavior) {
    // Without a volume accessor nothing changes, neither CEC volume nor surround output.
    if (volumeBehavior == null) {
      LOG.atWarning().withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationManagerImpl", "setSystemVolumeConfigurationInternal", 243, "ConfigurationManagerImpl.java").log("DeviceVolumeBehavior change is not supported");
      return;
    }
    switch (behavior) {
      case 2:
        // CEC (2) and IR (4) differ only in the CEC volume flag. Both reset surround output and
        // set behavior 1, which getSystemVolumeConfiguration reads back as 2 or 4.
        LOG.atInfo().withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationManagerImpl", "setSystemVolumeConfigurationInternal", 249, "ConfigurationManagerImpl.java").log("HDMI-CEC volume control selected");
        cecControl.setVolumeControlEnabled(true);
        // Must run before the behavior changes: resetSurroundOutput checks whether the current
        // mode is still software (3) to undo the surround value that case 3 set.
        resetSurroundOutput();
        volumeBehavior.setDeviceVolumeBehavior(volumeState, 1);
        break;
      case 3:
        LOG.atInfo().withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationManagerImpl", "setSystemVolumeConfigurationInternal", 257, "ConfigurationManagerImpl.java").log("Software volume control selected");
        // Software volume turns encoded surround output on; leaving software mode later sets it
        // back to 0.
        Settings.Global.putInt(context.getContentResolver(), "encoded_surround_output", 1);
        volumeBehavior.setDeviceVolumeBehavior(volumeState, 0);
        break;
      case 4:
        LOG.atInfo().withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationManagerImpl", "setSystemVolumeConfigurationInternal", 264, "ConfigurationManagerImpl.java").log("IR volume control selected");
        cecControl.setVolumeControlEnabled(false);
        resetSurroundOutput();
        volumeBehavior.setDeviceVolumeBehavior(volumeState, 1);
        break;
      default:
        // Only codes 2, 3 and 4 are accepted.
        throw new IllegalArgumentException();
    }
  }

  private final void resetSurroundOutput() {
    // Resets to 0 only when the current mode is software and the setting is 1; a missing setting
    // reads as 0 and is left alone.
    if (getSystemVolumeConfiguration() == 3 &&
        Settings.Global.getInt(context.getContentResolver(), "encoded_surround_output", 0) == 1) {
      Settings.Global.putInt(context.getContentResolver(), "encoded_surround_output", 0);
    }
  }
}
