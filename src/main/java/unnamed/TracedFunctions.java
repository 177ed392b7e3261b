/*
 * An identity wrapper: wrap returns the very function passed in, with no tracing, copying or null
 * check.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

/**
 * Wraps functions for tracing; the app traces nothing, so the function is returned as is.
 */
public final class TracedFunctions {
    private TracedFunctions() {
    }

    public static <I, O> AsyncFunction<I, O> wrap(AsyncFunction<I, O> function) {
        return function;
    }
}
