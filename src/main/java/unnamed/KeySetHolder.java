/*
 * Map entry default for VolumeSettings keyMap: int keys defaulting to 0, KeySet values.
 */
package unnamed;

final class KeySetHolder {
  static final MapEntryLite KEY_ENTRY_FIELD = MapEntryLite.newDefaultInstance(FieldType.INT32, 0, FieldType.MESSAGE, KeySet.DEFAULT_INSTANCE);
}
