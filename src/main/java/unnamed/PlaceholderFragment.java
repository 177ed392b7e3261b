/*
 * Fragment whose whole view is the inflated searching_keys layout; it reads no arguments and wires
 * no listeners.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.tv.axel.R;

public final class PlaceholderFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.searching_keys, viewGroup, false);
    }
}
