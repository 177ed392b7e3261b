/*
 * Read-only InputSource view of a stored KeyEntry's key code and IR bytes.
 */
package unnamed;

final class KeyEntryView implements InputSource {
  private final KeyEntry entry;

  public KeyEntryView(KeyEntry entry) {
    this.entry = entry;
  }

  @Override
  public final int getKeyCode() {
    return this.entry.code;
  }

  @Override
  public final ImmutableBytes getIrCode() {
    return this.entry.data;
  }
}
