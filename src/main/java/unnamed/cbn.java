package unnamed;

import java.util.List;

/** A message's repeated field; {@link #c()} tells whether it may still be changed. */
public interface cbn<E> extends List<E> {
    boolean c();
}
