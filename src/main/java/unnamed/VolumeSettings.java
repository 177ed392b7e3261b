/*
 * Protobuf-lite message for a device's settings. It carries several int modes, four strings and
 * keyMap, which maps RemoteKey ordinals to KeySet messages. Method a answers the standard dispatch
 * codes, with EnumVerifier.valueVerifier and KEY_ENTRY_FIELD in its message info. The parser is
 * created lazily behind the volatile PARSER, and the static block passes DEFAULT_INSTANCE to
 * GeneratedMessageLite.C.
 */
package unnamed;

public final class VolumeSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final VolumeSettings DEFAULT_INSTANCE;  public int bits;
  public int volumeBehaviorCode;
  public int powerMode;
  public int surroundMode;
  public int cecMode;
  public int sendStandbyMode;
  /**
   * Starts as the shared EMPTY_MAP_FIELD, so writes must go through getKeyMap.
   */
  public MapFieldLite keyMap;
  public String name;
  public String label;
  public String summary;
  public String extra;
  private static volatile MessageParser PARSER;

  private VolumeSettings() {
    this.keyMap = MapFieldLite.EMPTY_MAP_FIELD;
    this.name = "";
    this.label = "";
    this.summary = "";
    this.extra = "";
  }

  @Override
  protected final Object a(int i, Object arg) {
    switch (i-1) {
      case 0: // memoized isInitialized
        return (byte) 1;

      case 2: // message info
        Object[] objArr = new Object[13];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = EnumVerifier.valueVerifier;
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = "";
        objArr[6] = "";
        objArr[7] = "";
        objArr[8] = "";
        objArr[9] = "";
        objArr[10] = "";
        objArr[11] = "";
        objArr[12] = KeySetHolder.KEY_ENTRY_FIELD;
        return B(DEFAULT_INSTANCE,
            "",
            objArr);

      case 3: // new instance
        return new VolumeSettings();

      case 4: // new builder
        return new DeviceStatusBuilder(DEFAULT_INSTANCE);

      case 5: // default instance
        return DEFAULT_INSTANCE;

      case 6: // parser
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (VolumeSettings.class) {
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

  /**
   * Copy-on-write: a map that is not mutable, such as the shared empty default, is replaced by a
   * mutable copy before it is returned. Callers can then put or remove without touching other
   * messages.
   */
  public final MapFieldLite getKeyMap() {
    MapFieldLite map = this.keyMap;
    if (!map.isMutable) {
      this.keyMap = map.mutableCopy();
    }
    return this.keyMap;
  }

  /**
   * Reads the current map without copying, so checking a key never forces a mutable copy.
   */
  public final boolean containsKey(int i) {
    return this.keyMap.containsKey(i);
  }

  static {
    VolumeSettings messageLite = new VolumeSettings();
    DEFAULT_INSTANCE = messageLite;
    GeneratedMessageLite.C(VolumeSettings.class, messageLite);
  }
}
