/*
 * Shared stateless listener that seeks a prepared MediaPlayer back to position 0.
 */
package unnamed;

import android.media.MediaPlayer;

public final class RewindOnPreparedListener implements MediaPlayer.OnPreparedListener {
  public static final RewindOnPreparedListener INSTANCE = new RewindOnPreparedListener();

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    mediaPlayer.seekTo(0);
  }

  private RewindOnPreparedListener() {}
}
