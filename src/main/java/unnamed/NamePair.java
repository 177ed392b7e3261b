package unnamed;

public final class NamePair extends cbg implements ccm {
  public static final NamePair DEFAULT_INSTANCE;
  private static volatile ccr PARSER;
  public int first_;
  public int second_;

  private NamePair() {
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
        Object[] objects = {"", ""};
        return B(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new NamePair();
      case 4:
        return new cbb(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser under the class lock.
        ccr parser = PARSER;
        if (parser == null) {
          synchronized (NamePair.class) {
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
    NamePair instance = new NamePair();
    DEFAULT_INSTANCE = instance;
    C(NamePair.class, instance);
  }
}
