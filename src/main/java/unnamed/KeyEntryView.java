package unnamed;

final class KeyEntryView implements InputSource {
  private final KeyEntry entry;

  public KeyEntryView(KeyEntry entry) {
    this.entry = entry;
  }

  @Override
  public final int getPriority() {
    return this.entry.code;
  }

  @Override
  public final ImmutableBytes getDescriptor() {
    return this.entry.data;
  }
}
