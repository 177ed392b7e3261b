/*
 * Protobuf-lite message for one key set: a name, a description and an ordered list of KeyEntry
 * messages. Method a answers the standard dispatch codes; its message info lists KeyEntry.class
 * for the repeated field. The parser is created once behind the volatile PARSER, and the static
 * block passes DEFAULT_INSTANCE to GeneratedMessageLite.C.
 */
package unnamed;

public final class KeySet extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * ConfigurationManagerImpl sets bit 1 for name and bit 2 for description.
   */
  public static final KeySet DEFAULT_INSTANCE;  public int bits;
  public ProtobufList entries;
  public String name;
  public String description;
  private static volatile MessageParser PARSER;

  private KeySet() {
    this.name = "";
    this.description = "";
    // The shared empty list must not be written to; addKeySet replaces it with a mutable copy
    // before adding entries.
    this.entries = ProtobufArrayList.EMPTY_LIST;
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
        objArr[4] = KeyEntry.class;
        return B(DEFAULT_INSTANCE,
            "",
            objArr);

      case 3: // new instance
        return new KeySet();

      case 4: // new builder
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);

      case 5: // default instance
        return DEFAULT_INSTANCE;

      case 6: // parser
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (KeySet.class) {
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
    KeySet messageLite = new KeySet();
    DEFAULT_INSTANCE = messageLite;
    GeneratedMessageLite.C(KeySet.class, messageLite);
  }
}
