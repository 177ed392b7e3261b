/*
 * Controller interface for the TV's device list: it adds, registers from EDID data, renames and
 * removes devices by integer id. It also manages per-device key sets, the active device, power and
 * volume configuration, and CEC status.
 */
package unnamed;

public interface TvController {

  boolean isCecEnabled();

  int getSystemPowerConfiguration();

  int getSystemVolumeConfiguration();

  void removeDevice(int deviceId);

  int addDevice(String name, DeviceType deviceType, String details);

  void setSystemPowerConfiguration(int configuration);

  int registerDevice(String name, EdidData edidData);

  void setDeviceName(int deviceId, String name);

  ConfigurationWrapper getSettingsRegistry();

  void setSystemVolumeConfiguration(int configuration);

  void removeKeySet(int deviceId, RemoteKey key);

  void addKeySet(int deviceId, RemoteKey key, CommandArgs args);

  void setActiveDevice(int deviceId, RemoteKey ... keys);
}
