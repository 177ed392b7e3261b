package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The list of a repeated field; {@link #b} is the shared empty, read-only list. */
public class ccu<E> extends ArrayList<E> implements cbn<E> {
    public static final ccu b = new ccu(java.util.Collections.emptyList(), false);

    boolean modifiable;

    ccu(Collection<? extends E> elements, boolean modifiable) {
        super(elements);
        this.modifiable = modifiable;
    }

    @Override
    public boolean c() {
        return this.modifiable;
    }
}
