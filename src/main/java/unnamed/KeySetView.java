package unnamed;

public final class KeySetView implements CommandArgs {
  private final bpp category;
  public final String description;
  private final String name;

  public KeySetView(KeySet set) {
    this.name = set.name;
    this.description = set.description;
    bpl builder = bpp.j();
    for (KeyEntry entry : (Iterable<KeyEntry>) set.entries) {
      builder.g(new KeyEntryView(entry));
    }
    this.category = builder.f();
  }

  @Override
  public final bpp getCategory() {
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
