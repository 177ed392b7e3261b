/*
 * Confirmation screen whose confirm and cancel buttons go to FragmentClickListener codes 11 and
 * 12. Both onPrimary and onSecondary must be set before the view is created, or the getClass calls
 * throw NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.tv.axel.R;

public final class ConfirmationFragment extends BaseFragment {
    public Runnable onPrimary;
    public Runnable onSecondary;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_confirm, viewGroup, false);
        this.onPrimary.getClass();
        this.onSecondary.getClass();
        view.requireViewById(R.id.confirm_button).setOnClickListener(new FragmentClickListener(this, 11));
        view.requireViewById(R.id.cancel_button).setOnClickListener(new FragmentClickListener(this, 12));
        return view;
    }
}
