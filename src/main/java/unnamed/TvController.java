package unnamed;

public interface TvController {

  boolean isConnected();

  int getDeviceCount();

  int getActiveDevice();

  void selectDevice(int deviceId);

  int addDevice(String name, DeviceType deviceType, String details);

  void disconnect(int deviceId);

  int registerDevice(String name, EdidData edidData);

  void setDeviceName(int deviceId, String name);

  ConfigurationWrapper getSettingsRegistry();

  void powerOff(int deviceId);

  void sendKey(int deviceId, RemoteKey key);

  void sendKeyWithArgs(int deviceId, RemoteKey key, CommandArgs args);

  void sendKeys(int deviceId, RemoteKey ... keys);
}
