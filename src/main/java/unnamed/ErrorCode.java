/*
 * Error codes, each tied to a fixed protocol number and grouped by hundreds: 100 for EDID, 200 to
 * 204 for IRDB and 300 to 302 for the remote. fromNumber reverses the mapping, and toString prints
 * the number instead of the constant name.
 */
package unnamed;

public enum ErrorCode implements ProtocolEnum {
  UNDEFINED(0),
  EDID_UNAVAILABLE(100),
  IRDB_FAILURE(200),
  IRDB_UNAVAILABLE(201),
  IRDB_ERROR(202),
  IRDB_TIMEOUT(203),
  IRDB_CANCELLATION(204),
  REMOTE_FAILURE(300),
  REMOTE_UNAVAILABLE(301),
  REMOTE_ERROR(302);

  public final int number;

  ErrorCode(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return this.number;
  }

  public static ErrorCode fromNumber(int number) {
    switch (number) {
      case 0:
        return UNDEFINED;
      case 100:
        return EDID_UNAVAILABLE;
      case 200:
        return IRDB_FAILURE;
      case 201:
        return IRDB_UNAVAILABLE;
      case 202:
        return IRDB_ERROR;
      case 203:
        return IRDB_TIMEOUT;
      case 204:
        return IRDB_CANCELLATION;
      case 300:
        return REMOTE_FAILURE;
      case 301:
        return REMOTE_UNAVAILABLE;
      case 302:
        return REMOTE_ERROR;
      // Unknown numbers such as 205 return null instead of throwing, so callers must check the
      // result.
      default:
        return null;
    }
  }

  public static ValueVerifier getDescriptor() {
    return EnumVerifier.valueVerifier4;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.number);
  }
}
