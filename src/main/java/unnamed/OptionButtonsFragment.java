/*
 * Inflates a layout chosen by the caller that holds three device-type buttons, and forwards a
 * press to one listener that must be set before the view is created. Each button gets a
 * FragmentClickListener with its own action code. onButtonPressed records the pressed view's id,
 * and onCreateView uses that id to pick the button that gets focus when the view is rebuilt.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;
import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class OptionButtonsFragment extends Fragment {
  private Consumer clickListener;
  /**
   * Id of the view that gets focus on each onCreateView; it starts as a fixed resource id and
   * later holds the id of the last pressed button.
   */
  private int focusedButtonId = 2131427448;

  public static OptionButtonsFragment newInstance(int layoutId) {
    Bundle args = new Bundle();
    args.putInt("layoutId", layoutId);
    OptionButtonsFragment fragment = new OptionButtonsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public final void onButtonPressed(View view, DeviceType deviceType) {
    focusedButtonId = view.getId();
    clickListener.accept(deviceType);
  }

  public final void setClickListener(Consumer clickListener) {
    // Only one listener may be set; a second call throws IllegalStateException.
    Preconditions.checkState(this.clickListener == null);
    this.clickListener = clickListener;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle unused) {
    // Throws NullPointerException if setClickListener was not called before the view is created.
    clickListener.getClass();
    if (getArguments() == null) {
      throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
    View view = inflater.inflate(getArguments().getInt("layoutId"), container, false);
    Button button1 = view.requireViewById(R.id.tv_button);
    button1.setOnClickListener(new FragmentClickListener(this, 17));
    Button button2 = view.requireViewById(R.id.soundbar_button);
    button2.setOnClickListener(new FragmentClickListener(this, 18));
    Button button3 = view.requireViewById(R.id.receiver_button);
    button3.setOnClickListener(new FragmentClickListener(this, 19));
    // requireViewById throws if the inflated layout lacks the remembered id, so every layout
    // passed in must contain the default button.
    view.requireViewById(focusedButtonId).requestFocus();
    return view;
  }
}
