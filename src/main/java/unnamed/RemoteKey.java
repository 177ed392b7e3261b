/*
 * Three remote keys; fromName needs the exact constant name, otherwise valueOf throws.
 */
package unnamed;

public enum RemoteKey {
  VOLUME,
  POWER,
  INPUT;

  public static RemoteKey fromName(String keyName) {
    return Enum.valueOf(RemoteKey.class, keyName);
  }
}
