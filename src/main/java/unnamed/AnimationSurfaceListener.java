/*
 * Feeds an AnimationView's media player from a TextureView. Once the surface texture exists, it is
 * wrapped in a Surface, attached to the player, and asynchronous preparation starts. The first
 * frame update then sets isResumed and calls showVideo if the view is shown, so later frames do
 * nothing here.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.tv.axel.ui.wizard.AnimationView;

public final class AnimationSurfaceListener implements TextureView.SurfaceTextureListener {

  final AnimationView animationView;

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    Surface surface = new Surface(surfaceTexture);
    animationView.mediaPlayer.setSurface(surface);
    animationView.mediaPlayer.prepareAsync();
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    // Returning true lets the TextureView release the texture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {}

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    AnimationView animationView = this.animationView;
    if (!animationView.isResumed) {
      animationView.isResumed = true;
      if (animationView.isShown) {
        animationView.showVideo();
      }
    }
  }

  public AnimationSurfaceListener(AnimationView animationView) {
    this.animationView = animationView;
  }
}
