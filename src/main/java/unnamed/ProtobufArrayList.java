/*
 * Copies the given elements into a new ArrayList and reports the flag passed at construction
 * through isModifiable; EMPTY_LIST is built empty with false, and ProfileProto's buttons start
 * from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The list of a repeated field; {@link #EMPTY_LIST} is the shared empty, read-only list. */
public class ProtobufArrayList<E> extends ArrayList<E> implements ProtobufList<E> {
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList(java.util.Collections.emptyList(), false);

    boolean modifiable;

    ProtobufArrayList(Collection<? extends E> elements, boolean modifiable) {
        super(elements);
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return this.modifiable;
    }
}
