/*
 * Presents a stored KeySet as CommandArgs, built once in the constructor. getValue returns the
 * name and getKey the description, matching how addKeySet reads them. Entries keep their stored
 * order, each wrapped in a KeyEntryView.
 */
package unnamed;

public final class KeySetView implements CommandArgs {
  private final KeySets category;
  public final String description;
  private final String name;

  public KeySetView(KeySet set) {
    this.name = set.name;
    this.description = set.description;
    KeySetBuilder builder = KeySets.builder();
    for (KeyEntry entry : (Iterable<KeyEntry>) set.entries) {
      builder.add(new KeyEntryView(entry));
    }
    this.category = builder.build();
  }

  @Override
  public final KeySets getCategory() {
    return this.category;
  }

  @Override
  public final String getKey() {
    return this.description;
  }

  @Override
  public final String getValue() {
    return this.name;
  }
}
