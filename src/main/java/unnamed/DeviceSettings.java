/*
 * Protobuf-lite message for one stored device, holding its name, its VolumeSettings and a few
 * scalar fields. Method a switches on its code minus one and answers, per the case labels,
 * initialization, message info, new instances, builders, the default instance and the parser;
 * other codes return null. The static block creates DEFAULT_INSTANCE and passes it to
 * GeneratedMessageLite.C.
 */
package unnamed;

public final class DeviceSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * ConfigurationManagerImpl sets bit 2 in bits when it sets name and bit 4 when it sets settings.
   */
  public static final DeviceSettings DEFAULT_INSTANCE;  public int bits;
  public VolumeSettings settings;
  public String name;
  public int index;
  public boolean enabled;
  private static volatile MessageParser PARSER;

  private DeviceSettings() {
    this.name = "";
  }

  @Override
  protected final Object a(int i, Object arg) {
    switch (i-1) {
      case 0: // memoized isInitialized
        return (byte) 1;

      case 2: // message info
        Object[] objArr = new Object[5];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = "";
        return B(DEFAULT_INSTANCE,
            "",
            objArr);

      case 3: // new instance
        return new DeviceSettings();

      case 4: // new builder
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);

      case 5: // default instance
        return DEFAULT_INSTANCE;

      case 6: // parser
        MessageParser parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the volatile PARSER builds the parser at most once, even
          // under concurrent first calls.
          synchronized (DeviceSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;

      default:
        return null;
    }
  }

  static {
    DeviceSettings messageLite = new DeviceSettings();
    DEFAULT_INSTANCE = messageLite;
    GeneratedMessageLite.C(DeviceSettings.class, messageLite);
  }
}
