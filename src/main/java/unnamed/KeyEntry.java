/*
 * Protobuf-lite message for one key of a key set: a key code and its IR bytes. Method a follows
 * the same dispatch as the other messages, and a lazily built parser is shared through the
 * volatile PARSER. The static block creates DEFAULT_INSTANCE and passes it to
 * GeneratedMessageLite.C.
 */
package unnamed;

public final class KeyEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * ConfigurationManagerImpl sets bit 1 for code and bit 2 for data.
   */
  public static final KeyEntry DEFAULT_INSTANCE;  public int bits;
  public int code;
  public ImmutableBytes data;
  private static volatile MessageParser PARSER;

  private KeyEntry() {
    // The empty default keeps data non-null in a fresh message.
    this.data = ImmutableBytes.b;
  }

  @Override
  protected final Object a(int i, Object arg) {
    switch (i-1) {
      case 0: // memoized isInitialized
        return (byte) 1;

      case 2: // message info
        Object[] objArr = new Object[3];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        return B(DEFAULT_INSTANCE,
            "",
            objArr);

      case 3: // new instance
        return new KeyEntry();

      case 4: // new builder
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);

      case 5: // default instance
        return DEFAULT_INSTANCE;

      case 6: // parser
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (KeyEntry.class) {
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
    KeyEntry messageLite = new KeyEntry();
    DEFAULT_INSTANCE = messageLite;
    GeneratedMessageLite.C(KeyEntry.class, messageLite);
  }
}
