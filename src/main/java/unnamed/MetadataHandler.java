/*
 * Appends a leading space and then key=value, for example " id=7".
 */
package unnamed;

/**
 * Writes one metadata entry of a log statement into its message.
 */
public class MetadataHandler {
    public void handle(Object key, Object value, StringBuilder out) {
        out.append(' ').append(key).append('=').append(value);
    }
}
