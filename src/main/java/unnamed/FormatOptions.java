/*
 * Pairs a set of metadata keys with the handler that writes metadata; both are stored as given and
 * exposed as public final fields.
 */
package unnamed;

import java.util.Set;

/**
 * Which metadata keys stay out of a formatted message, and how the others are written.
 */
public final class FormatOptions {
    public final Set<Object> keys;
    public final MetadataHandler handler;

    public FormatOptions(Set<Object> keys, MetadataHandler handler) {
        this.keys = keys;
        this.handler = handler;
    }
}
