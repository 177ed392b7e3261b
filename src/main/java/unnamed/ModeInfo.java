package unnamed;

public final class ModeInfo extends cbg implements ccm {
  public static final ModeInfo DEFAULT_INSTANCE;
  private static volatile ccr PARSER;
  public int mode_;
  public int flags_;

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
        Object[] objects = {"", "", ProtoEnumVerifiers.MODE_VERIFIER};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ModeInfo();
      case 4:
        return new cbb(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        ccr parser = PARSER;
        if (parser == null) {
          synchronized (ModeInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new cbc(DEFAULT_INSTANCE);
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
