package unnamed;

/** Field types of a map entry's key and value. */
public enum cds {
    INT32,
    MESSAGE
}
