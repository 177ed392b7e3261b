/*
 * Shows the power confirmation layout, whose done button gets a FragmentClickListener with action
 * 20, the only listener set in this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;

public final class SingleButtonFragment extends Fragment {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle unused) {
    View view = inflater.inflate(R.layout.activity_wizard_power_confirmation, container, false);
    View button = view.requireViewById(R.id.done_button);
    button.setOnClickListener(new FragmentClickListener(this, 20));
    return view;
  }
}
