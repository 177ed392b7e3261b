/*
 * Shared timer state for the activity timeout. The constructor installs a no-op callback and
 * registers a start listener and a resume listener with the registry. On each event, a listener
 * fires callback, calls cancelTimers and stores a new ten-second task in startTimer or
 * resumeTimer.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.ScheduledFuture;

public final class TimeoutState {
  /** What runs when the timeout fires; the IR test-session Callback is another type. */
  public interface Callback {
    void onTimeout();
  }

  /** Reset by the delayed task the resume listener schedules (DispatchTask kind 1). */
  public final TimeoutTracker tracker = new TimeoutTracker();

  public ScheduledFuture startTimer;
  public ScheduledFuture resumeTimer;
  private static final Callback DEFAULT_CALLBACK = NoOpCallback.INSTANCE;
  /**
   * Volatile, so a callback installed by AppStartupInitializer.initialize is seen on the
   * listeners' next read.
   */
  public volatile Callback callback;

  public TimeoutState(RemoteKeyState registry, ListeningScheduledExecutorService scheduler) {
    this.callback = DEFAULT_CALLBACK;
    ActivityStartedListener startedRegistration = new ActivityStartCallback(this, scheduler);
    registry.register(startedRegistration);
    ActivityResumedListener resumedRegistration = new ActivityResumeCallback(this, scheduler);
    registry.register(resumedRegistration);
  }

  public final void cancelTimers() {
    ScheduledFuture scheduledFuture = this.startTimer;
    if (scheduledFuture != null) {
      // cancel(true) may interrupt a task that is already running; nulling the field lets later
      // calls skip it.
      scheduledFuture.cancel(true);
      this.startTimer = null;
    }
    ScheduledFuture scheduledFuture2 = this.resumeTimer;
    if (scheduledFuture2 != null) {
      scheduledFuture2.cancel(true);
      this.resumeTimer = null;
    }
  }
}
