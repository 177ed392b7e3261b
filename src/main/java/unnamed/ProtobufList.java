/*
 * ProtobufArrayList implements it here and backs ProfileProto's buttons field.
 */
package unnamed;

import java.util.List;

/** A message's repeated field; {@link #isModifiable()} tells whether it may still be changed. */
public interface ProtobufList<E> extends List<E> {
    boolean isModifiable();
}
