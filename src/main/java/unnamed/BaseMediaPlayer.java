/*
 * Plain MediaPlayer subclass that adds no behaviour of its own.
 */
package unnamed;

import android.media.MediaPlayer;

public final class BaseMediaPlayer extends MediaPlayer {}
