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
}
