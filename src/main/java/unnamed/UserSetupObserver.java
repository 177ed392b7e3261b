/*
 * Observer that waits for TV user setup to finish. On each change it rereads the setting, and on
 * the first read that shows setup complete it logs, unregisters itself and runs the completion
 * callback. If the completed flag is already true when a change arrives, the callback does not
 * run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;

import java.util.concurrent.atomic.AtomicBoolean;

final class UserSetupObserver extends ContentObserver {
  final Context context;
  final AtomicBoolean completed;
  final ContentResolver resolver;
  final Runnable onComplete;
  public UserSetupObserver(
      final Context context,
      final AtomicBoolean completed,
      final ContentResolver resolver,
      final Runnable onComplete) {
    super(null);
    this.context = context;
    this.completed = completed;
    this.resolver = resolver;
    this.onComplete = onComplete;
  }

  @Override
  public final void onChange(boolean selfChange) {
    // getAndSet makes sure the completion callback runs only once.
    if (TvUserSetupUtil.isUserSetupComplete(context) && !completed.getAndSet(true)) {
      TvUserSetupUtil.LOGGER.atInfo()
          .withInjectedLogSite("", "onChange", 35, "TvUserSetupCompleteObserver.java")
          .log("TV User Setup is now complete");
      // Unregistering before the callback means later setting changes no longer reach this
      // observer.
      resolver.unregisterContentObserver(this);
      onComplete.run();
    }
  }
}
