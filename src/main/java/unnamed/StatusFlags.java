/*
 * Message class carrying two boolean flags, active and ready, and a bit field, with one default
 * instance built when the class loads. The a method turns an operation number into an object: a
 * marker byte, a new instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class StatusFlags extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final StatusFlags DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public boolean active_;
  public boolean ready_;
  public int bitField0;

  private StatusFlags() {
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
        Object[] objects = {"", "", ""};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StatusFlags();
      case 4:
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (StatusFlags.class) {
            parser = PARSER;
            // If another thread stored the parser while this one waited for the lock, that parser
            // is reused and returned.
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
    StatusFlags instance = new StatusFlags();
    DEFAULT_INSTANCE = instance;
    C(StatusFlags.class, instance);
  }
}
