/*
 * Records the runtime classes of a map field's default key and value; newDefaultInstance takes
 * them from the defaults alone, so a null default throws NullPointerException.
 */
package unnamed;

/** The default entry of a map field: the key and value types of its entries. */
public final class MapEntryLite {
    final Class<?> keyType;
    final Class<?> valueType;

    private MapEntryLite(Class<?> keyType, Class<?> valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public static MapEntryLite newDefaultInstance(FieldType keyFieldType, Object defaultKey, FieldType valueFieldType, Object defaultValue) {
        return new MapEntryLite(defaultKey.getClass(), defaultValue.getClass());
    }
}
