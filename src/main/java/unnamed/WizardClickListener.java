package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Action 1 answers the confirmation with yes and 0 with no, both on a TrainingBaseActivity target.
 * Any other action needs a Fragment target and finishes its activity.
 */
public final class WizardClickListener implements View.OnClickListener {
  private final int action;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 2:
        ((Fragment) target).requireActivity().finish();
        break;
      case 1:
        ((TrainingBaseActivity) target).handleConfirmation(true);
        break;
      case 0:
        ((TrainingBaseActivity) target).handleConfirmation(false);
        break;
      default:
        ((Fragment) target).requireActivity().finish();
    }
  }

  public WizardClickListener(TrainingBaseActivity target, int action) {
    this.action = action;
    this.target = target;
  }

  public WizardClickListener(IrKeySetConfirmationFragment target, int action) {
    this.action = action;
    this.target = target;
  }

  public WizardClickListener(Fragment target, int action) {
    this.action = action;
    this.target = target;
  }
}
