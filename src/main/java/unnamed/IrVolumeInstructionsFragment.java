/*
 * Shows the instructions screen for the key set named by "irKeySetType" and fills it through
 * IrLayoutHelper with that key and the "irDeviceType" argument. Its yes and no buttons answer the
 * hosting TrainingBaseActivity: yes calls handleConfirmation(true), which stores the key set and
 * finishes, and no calls handleConfirmation(false), which moves on to the next key set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;

public final class IrVolumeInstructionsFragment extends Fragment {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle unused) {
    RemoteKey remoteKey = (RemoteKey) getArguments().getSerializable("irKeySetType");
    int layoutId = 0;
    switch (remoteKey) {
      case INPUT:
        layoutId = R.layout.activity_wizard_ir_source_instructions;
        break;
      case POWER:
        layoutId = R.layout.activity_wizard_ir_power_instructions;
        break;
      case VOLUME:
        layoutId = R.layout.activity_wizard_ir_volume_instructions;
        break;
    }
    // Layout id 0 marks a key type that has no instructions layout, and such a type is rejected at
    // the end.
    if (layoutId != 0) {
      View view = inflater.inflate(layoutId, container, false);
      IrLayoutHelper.bind(view, remoteKey, (DeviceType) getArguments().getSerializable("irDeviceType"));
      // The cast requires the activity to be a TrainingBaseActivity.
      TrainingBaseActivity activity = (TrainingBaseActivity) requireActivity();
      view.requireViewById(R.id.yes_button).setOnClickListener(new WizardClickListener(activity, 1));
      view.requireViewById(R.id.no_button).setOnClickListener(new WizardClickListener(activity, 0));
      return view;
    }
    throw new IllegalArgumentException();
  }
}
