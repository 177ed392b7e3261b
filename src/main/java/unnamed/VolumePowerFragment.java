/*
 * Shows a screen whose title and message depend on two flags, volume and power, which newInstance
 * stores as fragment arguments. onCreateView picks one of four title and message pairs from the
 * flags and sets them on two text views. It also uses both texts as the accessibility pane title
 * and wires the button to DispatchClickListener kind 14.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VolumePowerFragment extends BaseFragment
{
    public Runnable onNext;
    
    /**
     * Use this factory: onCreateView reads both flags from the arguments and throws
     * NullPointerException when the fragment has none.
     */
    public static VolumePowerFragment newInstance(final boolean volume, final boolean power) {
        final VolumePowerFragment volumePowerFragment = new VolumePowerFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("volume", volume);
        bundle.putBoolean("power", power);
        volumePowerFragment.setArguments(bundle);
        return volumePowerFragment;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final boolean volume = getArguments().getBoolean("volume");
        final boolean power = getArguments().getBoolean("power");
        int titleRes;
        int messageRes;
        if (volume && power) {
            titleRes = 2131951851;
            messageRes = 2131951845;
        }
        else {
            int title;
            int message;
            if (volume && !power) {
                title = 2131951854;
                message = 2131951850;
            }
            else if (!volume && power) {
                title = 2131951853;
                message = 2131951849;
            }
            else {
                title = 2131951852;
                message = 2131951848;
            }
            titleRes = title;
            messageRes = message;
        }
        final View inflate = layoutInflater.inflate(2131624124, viewGroup, false);
        ((TextView)inflate.requireViewById(2131427912)).setText(titleRes);
        ((TextView)inflate.requireViewById(2131427916)).setText(messageRes);
        // The pane title joins both strings with a newline, so accessibility services get the
        // title and the message as one pane title.
        inflate.setAccessibilityPaneTitle(this.getString(titleRes) + "\n" + this.getString(messageRes));
        // Throws NullPointerException when onNext was not set before the view is created.
        this.onNext.getClass();
        inflate.requireViewById(2131427441).setOnClickListener(new DispatchClickListener(this, 14));
        return inflate;
    }
}
