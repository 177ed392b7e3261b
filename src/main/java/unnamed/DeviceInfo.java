package unnamed;

public interface DeviceInfo {
  DeviceType getDeviceType();

  Integer getMinVolume();

  Integer getMaxVolume();

  Integer getVolumeStep();

  Integer getPriority();

  String getName();

  String getCommandName(RemoteKey command);

  String getModel();

  String getManufacturer();

  String getSerial();

  // The names IrDbClient reads the same values under.
  default String getKeyCode(RemoteKey key) { return getCommandName(key); }
  default String getDeviceName() { return getName(); }
  default Integer getVolumeLevel() { return getPriority(); }
  default String getIrSecurityKey() { return getManufacturer(); }
  default String getMacAddress() { return getSerial(); }
  default String getDeviceId() { return getModel(); }
  default Integer getAudioOutput() { return getVolumeStep(); }
  default Integer getInputSource() { return getMaxVolume(); }
  default Integer getKeyType() { return getMinVolume(); }
}
