/*
 * Provider whose get returns an OptionalValue: mode 0 wraps the delegate provider itself, and any
 * other mode calls delegate.get() on each request and wraps the result.
 */
package unnamed;

public final class DelegatingProvider implements ObjectProvider {
  private final int mode;
  private final ObjectProvider delegate;

  /**
   * Only wrap uses this constructor; delegate.getClass() throws NullPointerException on a null
   * delegate, and the public constructor does no such check.
   */
  private DelegatingProvider(ObjectProvider delegate,int mode, byte[] useless) {
    this.mode = mode;
    delegate.getClass();
    this.delegate = delegate;
  }

  public static ObjectProvider wrap(ObjectProvider delegate) {
    return new DelegatingProvider(delegate, 1, null);
  }

  @Override
  public Object get() {
    switch (mode) {
      case 0:
        return provide();
    default:
        return provide();
    }
  }

  public OptionalValue provide() {
    switch (mode) {
      case 0:
        return OptionalValue.of(delegate);
    default:
        return OptionalValue.of(delegate.get());
    }
  }

  public DelegatingProvider(ObjectProvider delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }
}
