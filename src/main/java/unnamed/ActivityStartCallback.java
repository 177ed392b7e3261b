package unnamed;

import android.app.Activity;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.TimeUnit;

/**
 * Restarts the shared timeout on each activity start. It fires the current callback, clears both
 * timers, then arms startTimer.
 */
public final class ActivityStartCallback implements ActivityStartedListener {
  public final TimeoutState timers;
  final ListeningScheduledExecutorService scheduler;

  public ActivityStartCallback(TimeoutState timers, ListeningScheduledExecutorService scheduler) {
    this.timers = timers;
    this.scheduler = scheduler;
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    String simpleName = activity.getClass().getSimpleName();
    TimeoutState tracker = this.timers;
    tracker.callback.onTimeout();
    tracker.cancelTimers();
    // This task sits in startTimer. Any start or resume within the next 10 seconds cancels it
    // before it runs.
    tracker.startTimer = scheduler.schedule(new LambdaRunnable(this, simpleName, 20), 10L, TimeUnit.SECONDS);
  }
}
