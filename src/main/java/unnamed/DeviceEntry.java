/*
 * Wraps one DeviceSettings record and reads the name, id and active flag straight from it. Key
 * commands go through the VolumeSettings adapter built once in the constructor. getName and
 * getDisplayName return the same name.
 */
package unnamed;

import java.util.Map;

/** One stored device: its DeviceSettings record, with the stored VolumeSettings seen as a DeviceInfo. */
public final class DeviceEntry {
  private final DeviceSettings device;

  /** The device's VolumeSettings (the default instance when none is stored) as a DeviceInfoAdapter. */
  public final DeviceInfoAdapter info;

  public DeviceEntry(DeviceSettings device) {
    this.device = device;
    VolumeSettings settings = device.settings;
    // Falling back to the default instance keeps info and its source non-null even when no
    // settings are stored.
    this.info = new DeviceInfoAdapter(settings != null ? settings : VolumeSettings.DEFAULT_INSTANCE, 1);
  }

  public final int getId() {
    return device.index;
  }

  public final String getDisplayName() {
    return device.name;
  }

  public final String getName() {
    return getDisplayName();
  }

  /** The stored "active" flag: true for a device registered from the display's EDID. */
  public final boolean isActive() {
    return device.enabled;
  }

  public final String getCommandName(RemoteKey key) {
    return info.getCommandName(key);
  }

  /** The key set stored for the key, or null when the device has none. */
  public final CommandArgs getCommandArgs(RemoteKey key) {
    // The key map is keyed by the RemoteKey's ordinal, so reordering that enum changes which
    // stored set a key finds.
    Map keyMap = ((VolumeSettings) info.source).keyMap;
    KeySet keySet = (KeySet) keyMap.get(key.ordinal());
    // Each call wraps the stored KeySet in a new KeySetView.
    return keySet == null ? null : new KeySetView(keySet);
  }
}
