/*
 * Inflates a layout and wires its button to a DispatchClickListener of kind 13 bound to this
 * fragment; onRetry must be assigned before the view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ActionFragment extends BaseFragment
{
    public Runnable onRetry;
    
    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach, so that onAttachFragment hands a re-attached fragment its callback again.
        this.onRetry = null;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131624125, viewGroup, false);
        // getClass throws NullPointerException here when onRetry is unset, so view creation fails
        // at once.
        this.onRetry.getClass();
        inflate.requireViewById(2131427441).setOnClickListener(new DispatchClickListener(this, 13));
        return inflate;
    }
}
