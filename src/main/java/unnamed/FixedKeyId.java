package unnamed;

/**
 * Priority is the fixed key id. getDescriptor always throws, so uploadProfile would fail on it.
 */
final class FixedKeyId implements InputSource {

  public final int keyId;

  @Override
  public ImmutableBytes getDescriptor() {
    throw new IllegalStateException();
  }

  @Override
  public int getPriority() {
    return keyId;
  }

  public FixedKeyId(int id) {
    this.keyId = id;
  }
}
