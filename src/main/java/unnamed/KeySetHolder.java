package unnamed;

final class KeySetHolder {
  static final abr KEY_ENTRY_FIELD = abr.G(cds.INT32, 0, cds.MESSAGE, KeySet.DEFAULT_INSTANCE);
}
