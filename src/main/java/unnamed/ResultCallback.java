package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Told how a future ended: onSuccess with its value or onFailure with its error.
 */
public interface ResultCallback<V> extends FutureCallback<V> {
}
