/*
 * Runs a fragment's button action on click, with one listener class serving six fragment types.
 * The constructor fixes the target and a kind code. onClick casts the target to the fragment type
 * that code belongs to, so a mismatched kind and target throws ClassCastException. Codes 6/7, 9/10
 * and 11/12 run the two Runnables of MessageFragment, DeviceConfirmFragment and
 * ConfirmationFragment. Codes 17 to 19 pass a device type to OptionButtonsFragment, and every
 * other code finishes the activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click listener of the wizard fragments' buttons; kind picks the fragment's callback to run.
 */
public final class FragmentClickListener implements View.OnClickListener {
    private final int kind;
    /**
     * Kept as Object so one field serves all six constructors; onClick restores the type.
     */
    public final Object target;

    public FragmentClickListener(MessageFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FragmentClickListener(PromptFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FragmentClickListener(DeviceConfirmFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FragmentClickListener(ConfirmationFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FragmentClickListener(OptionButtonsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FragmentClickListener(SingleButtonFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                ((MessageFragment) target).onPositive.run();
                return;
            case 7:
                ((MessageFragment) target).onNegative.run();
                return;
            case 9:
                ((DeviceConfirmFragment) target).onConfirm.run();
                return;
            case 10:
                ((DeviceConfirmFragment) target).onCancel.run();
                return;
            case 11:
                ((ConfirmationFragment) target).onPrimary.run();
                return;
            case 12:
                ((ConfirmationFragment) target).onSecondary.run();
                return;
            case 17:
                ((OptionButtonsFragment) target).onButtonPressed(view, DeviceType.TV);
                return;
            case 18:
                ((OptionButtonsFragment) target).onButtonPressed(view, DeviceType.SOUNDBAR);
                return;
            case 19:
                ((OptionButtonsFragment) target).onButtonPressed(view, DeviceType.RECEIVER);
                return;
            default:
                // PromptFragment (8) and SingleButtonFragment (20) carry no callback: their one
                // button closes the screen's activity.
                ((Fragment) target).requireActivity().finish();
                return;
        }
    }
}
