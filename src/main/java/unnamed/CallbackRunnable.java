/*
 * Passes the boxed value -1 to its ResultConsumer each time it runs.
 */
package unnamed;

/**
 * OobeLoadingFragment's 2100 ms fallback: when HDMI-CEC has not answered, the display status is
 * given as -1 (unknown), which ResultConsumer records as a TV that ignores CEC.
 */
public final class CallbackRunnable implements Runnable {
    private final int kind;
    public final ResultConsumer target;

    public CallbackRunnable(ResultConsumer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each run makes the same call, so running the task twice delivers -1 twice.
        target.accept(Integer.valueOf(-1));
    }
}
