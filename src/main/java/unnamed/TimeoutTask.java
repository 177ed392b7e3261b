/*
 * Timeout callback installed by AppStartupInitializer. If the initializer's config is disabled, it
 * calls FutureUtils.cancelledFuture and submits nothing. Otherwise it submits TaskCallable case 1
 * to the initializer's scheduler.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

public final class TimeoutTask implements TimeoutState.Callback {
  public final AppStartupInitializer owner;

  public TimeoutTask(AppStartupInitializer owner) {
    this.owner = owner;
  }

  @Override
  public final void onTimeout() {
    AppStartupInitializer appStartupInitializer = this.owner;
    if (appStartupInitializer.config.disabled) {
      FutureUtils.cancelledFuture();
    } else {
      AsyncCallable task = new TaskCallable(appStartupInitializer, 1);
      FutureUtils.submitAsync(task, appStartupInitializer.scheduler);
    }
  }
}
