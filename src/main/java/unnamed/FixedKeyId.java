package unnamed;

/**
 * The key code is fixed. getIrCode always throws, so uploadProfile would fail on it.
 */
final class FixedKeyId implements InputSource {

  public final int keyId;

  @Override
  public ImmutableBytes getIrCode() {
    throw new IllegalStateException();
  }

  @Override
  public int getKeyCode() {
    return keyId;
  }

  public FixedKeyId(int id) {
    this.keyId = id;
  }
}
