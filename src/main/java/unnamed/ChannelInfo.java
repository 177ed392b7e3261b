/*
 * Message class holding a remote key, bandwidth and frequency as public int fields, with one
 * default instance built when the class loads. Its a method picks an operation by number and
 * returns one of these: a marker byte, the result of B over the default instance and an object
 * array, a new empty instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ChannelInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ChannelInfo DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0;
  public int remoteKey_;
  public int bandwidth_;
  public int frequency_;

  private ChannelInfo() {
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
        Object[] objects = {"", "", EnumVerifier.valueVerifier6, "", ""};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ChannelInfo();
      case 4:
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ChannelInfo.class) {
            parser = PARSER;
            // Re-reads inside the lock so threads that raced past the first check create only one
            // parser.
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
    ChannelInfo instance = new ChannelInfo();
    DEFAULT_INSTANCE = instance;
    C(ChannelInfo.class, instance);
  }
}
