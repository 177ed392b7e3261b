/*
 * Records one upload's remote, profile, sequence number, caller callback and start time, then
 * reports the upload's result when it finishes.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Ends one profile upload: logs the outcome and its time, and forwards it only when no later
 * upload to the same remote has started since.
 */
public final class UploadFinishedCallback implements CompletionCallback {
  private final IrRemote remote;
  private final MergedProfile profile;
  private final int uploadNumber;
  private final CompletionCallback onComplete;
  private final long startElapsed;

  /**
   * The three byte arrays are accepted but never stored; only the first five arguments are kept.
   */
  public UploadFinishedCallback(IrRemote remote, MergedProfile profile, int uploadNumber,
      CompletionCallback onComplete, long startElapsed, byte[] reserved1, byte[] reserved2,
      byte[] reserved3) {
    this.remote = remote;
    this.profile = profile;
    this.uploadNumber = uploadNumber;
    this.onComplete = onComplete;
    this.startElapsed = startElapsed;
  }

  @Override
  public void onResult(boolean success) {
    // Uses the monotonic elapsedRealtime clock, so startElapsed must come from that same clock.
    // For example, a start of 1000 and a current value of 1750 log 750 ms.
    IrRemote.LOG.atInfo()
        .withInjectedLogSite("com/google/android/tv/axel/remote/IrRemote", "onResult", 0, "IrRemote.java")
        .log("IR Profile '%s' uploaded %s to %s in %d ms", profile.name,
            IrRemote.describeResult(success), remote.device,
            SystemClock.elapsedRealtime() - startElapsed);
    // A stale result, for example upload 2 while remote.uploadCount is already 3, is logged but
    // not forwarded.
    if (uploadNumber == remote.uploadCount) {
      onComplete.onResult(success);
    }
  }
}
