/*
 * Message class with a string label that starts empty, a boolean enabled flag and an int bit
 * field, sharing a default instance created when the class loads. The a method serves new
 * instances, a builder and a lazily created parser from that default.
 */
package unnamed;

public final class ClearcutStringEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ClearcutStringEventProto DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public String label_ = "";
  public boolean enabled_;
  public int bitField0;

  private ClearcutStringEventProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The argument is shifted down by one, so a(1, x) returns byte 1 and a(4, x) returns a fresh
    // instance, while a(2, x) or any number outside 1 to 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte)1;
      case 1:
      default:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ClearcutStringEventProto();
      case 4:
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ClearcutStringEventProto.class) {
            parser = PARSER;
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
    ClearcutStringEventProto instance = new ClearcutStringEventProto();
    DEFAULT_INSTANCE = instance;
    C(ClearcutStringEventProto.class, instance);
  }
}
