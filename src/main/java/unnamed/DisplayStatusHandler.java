/*
 * Adapts the HDMI playback client's display-status callback to a Consumer. Each completed query
 * logs the status code, then passes it unchanged, boxed as an Integer, to the consumer given at
 * construction.
 */
package unnamed;

import android.hardware.hdmi.HdmiPlaybackClient;

import java.util.function.Consumer;

public final class DisplayStatusHandler implements HdmiPlaybackClient.DisplayStatusCallback {
    public final Consumer callback;

    public DisplayStatusHandler(Consumer consumer) {
        this.callback = consumer;
    }

    @Override // HdmiPlaybackClient.DisplayStatusCallback
    public final void onComplete(int i) {
        Consumer consumer = callback;
        OobeLoadingFragment.LOG.atInfo()
                .withInjectedLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment", "lambda$queryDisplayStatus$4", 186,
                "OobeLoadingFragment.java").logWithArg("Display status is %d", i);
        consumer.accept(Integer.valueOf(i));
    }
}
