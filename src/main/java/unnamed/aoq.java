package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from a task's outcome: c sets its value, e its exception.
 */
public final class aoq<V> extends AbstractFuture<V> {
    public boolean c(V value) {
        return set(value);
    }

    public boolean e(Throwable throwable) {
        return setException(throwable);
    }
}
