/*
 * Handles each activity resume on the shared TimeoutState: it fires the current callback, cancels
 * any pending start or resume task, then stores a new ten-second DispatchTask in resumeTimer.
 */
package unnamed;

import android.app.Activity;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.TimeUnit;

/**
 * Same steps as the start callback, except the new 10-second task is kept in resumeTimer.
 */
public final class ActivityResumeCallback implements ActivityResumedListener {
  public final TimeoutState timers;
  final ListeningScheduledExecutorService scheduler;

  public ActivityResumeCallback(TimeoutState timers, ListeningScheduledExecutorService scheduler) {
    this.timers = timers;
    this.scheduler = scheduler;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    String simpleName = activity.getClass().getSimpleName();
    TimeoutState tracker = this.timers;
    tracker.callback.onTimeout();
    // Cancelling first means a task armed by an earlier start or resume never runs alongside the
    // new one.
    tracker.cancelTimers();
    tracker.resumeTimer = scheduler.schedule(new DispatchTask(this, simpleName, 1), 10L, TimeUnit.SECONDS);
  }
}
