/*
 * Names the two field kinds, INT32 and MESSAGE, that a map entry's key and value types are tagged
 * with.
 */
package unnamed;

/** Field types of a map entry's key and value. */
public enum FieldType {
    INT32,
    MESSAGE
}
