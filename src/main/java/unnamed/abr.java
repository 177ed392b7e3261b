package unnamed;

/** The default entry of a map field: the key and value types of its entries. */
public final class abr {
    final Class<?> keyType;
    final Class<?> valueType;

    private abr(Class<?> keyType, Class<?> valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public static abr G(cds keyFieldType, Object defaultKey, cds valueFieldType, Object defaultValue) {
        return new abr(defaultKey.getClass(), defaultValue.getClass());
    }
}
