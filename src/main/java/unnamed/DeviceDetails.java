/*
 * Message class describing a device with a type code, int display properties, and model, vendor,
 * serial and firmware strings that start empty. A single default instance is created when the
 * class loads, and it backs the builder, the parser and the B call in a.
 */
package unnamed;

public final class DeviceDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final DeviceDetails DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public int deviceType_;
  public String model_ = "";
  public String vendor_ = "";
  public int width_;
  public int height_;
  public int refreshRate_;
  public int depth_;
  public String serial_ = "";
  public String firmware_ = "";

  private DeviceDetails() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte)1;
      case 1:
      default:
        return null;
      case 2:
        Object[] objects = {"", "", EnumVerifier.valueVerifier, "", "", "", "", "", "", "", ""};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DeviceDetails();
      case 4:
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (DeviceDetails.class) {
            parser = PARSER;
            // The second null check under the lock stops a thread that waited on the lock from
            // replacing a parser another thread already stored.
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
    }
  }

  static {
    // DEFAULT_INSTANCE is assigned before C runs, and every case of a that uses the default
    // depends on this block having run.
    DeviceDetails instance = new DeviceDetails();
    DEFAULT_INSTANCE = instance;
    C(DeviceDetails.class, instance);
  }
}
