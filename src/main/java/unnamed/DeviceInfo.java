/*
 * Read-only view of a device: its type, name, product and manufacturer identifiers, manufacture
 * and model dates, priority and per-command names.
 */
package unnamed;

public interface DeviceInfo {
  DeviceType getDeviceType();

  Integer getManufactureWeek();

  Integer getManufactureYear();

  Integer getModelYear();

  Integer getPriority();

  String getName();

  String getCommandName(RemoteKey command);

  String getProductName();

  String getManufacturerPnpId();

  String getProductId();
}
