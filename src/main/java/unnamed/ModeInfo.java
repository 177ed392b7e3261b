/*
 * Message class with a single remote-key int field and a bit field, plus a default instance
 * created once when the class loads. Operations in a are selected by number, and the parser case
 * builds a DefaultMessageParser on first use and reuses it afterwards.
 */
package unnamed;

public final class ModeInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ModeInfo DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int remoteKey_;
  public int bitField0;

  private ModeInfo() {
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
        // ChannelInfo passes this same verifier, valueVerifier6, in its array.
        Object[] objects = {"", "", EnumVerifier.valueVerifier6};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ModeInfo();
      case 4:
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ModeInfo.class) {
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
    ModeInfo instance = new ModeInfo();
    DEFAULT_INSTANCE = instance;
    C(ModeInfo.class, instance);
  }
}
