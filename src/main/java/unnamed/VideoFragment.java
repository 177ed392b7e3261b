/*
 * Hosts the training video in an AnimationView whose video resource comes from the "videoResource"
 * argument. TrainingBaseActivity sets startWhenReady and calls markShown itself when the view
 * already exists; otherwise onCreateView calls markShown once the view is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;
import com.google.android.tv.axel.ui.wizard.AnimationView;
import com.google.common.base.Preconditions;

public final class VideoFragment extends Fragment {
  public AnimationView animationView;
  public boolean startWhenReady;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_wizard_ir_video, container, false);
    AnimationView videoLayer = view.requireViewById(R.id.video_layer);
    animationView = videoLayer;
    int videoRes = getArguments().getInt("videoResource");
    // The freshly inflated view must not have a video resource or media player yet.
    Preconditions.checkState(videoLayer.videoResId == 0);
    Preconditions.checkState(videoLayer.mediaPlayer == null);
    videoLayer.videoResId = videoRes;
    if (startWhenReady) {
      animationView.markShown();
    }
    return view;
  }
}
