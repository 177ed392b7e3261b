package unnamed;

public final class VersionInfo extends cbg implements ccm {
  public static final VersionInfo DEFAULT_INSTANCE;
  private static volatile ccr PARSER;
  public int major_;
  public int minor_;

  private VersionInfo() {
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
        Object[] objects = {"", "", ProtoEnumVerifiers.VERSION_INFO_VERIFIER};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new VersionInfo();
      case 4:
        return new cbb(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        ccr parser = PARSER;
        if (parser == null) {
          synchronized (VersionInfo.class) {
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
    VersionInfo instance = new VersionInfo();
    DEFAULT_INSTANCE = instance;
    C(VersionInfo.class, instance);
  }
}
