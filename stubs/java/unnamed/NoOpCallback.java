// Stand-in for a type of the performance-metrics library, which is not rebuilt: the timeout callback
// TimeoutState holds until one is set; it does nothing.
package unnamed;

public final class NoOpCallback implements TimeoutState.Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public void onTimeout() {
    }
}
