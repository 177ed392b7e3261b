/*
 * Shows the failure screen for the IR key set named by the "irKeySetType" argument, picking the
 * input, power or volume layout. Its done button gets a WizardClickListener with action 2, which
 * finishes the hosting activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;

public final class IrKeySetConfirmationFragment extends Fragment {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle unused) {
    RemoteKey remoteKey = (RemoteKey) getArguments().getSerializable("irKeySetType");
    int layoutId = 0;
    // A missing argument makes this switch throw NullPointerException. Any key type outside these
    // three cases leaves layoutId at 0 and reaches the exception at the end.
    switch (remoteKey) {
      case INPUT:
        layoutId = R.layout.activity_wizard_ir_source_fail;
        break;
      case POWER:
        layoutId = R.layout.activity_wizard_ir_power_fail;
        break;
      case VOLUME:
        layoutId = R.layout.activity_wizard_ir_volume_fail;
        break;
    }
    if (layoutId != 0) {
      View view = inflater.inflate(layoutId, container, false);
      View button = view.requireViewById(R.id.done_button);
      button.setOnClickListener(new WizardClickListener(this, 2));
      return view;
    }
    throw new IllegalArgumentException();
  }
}
