/*
 * Single-button prompt screen that inflates prompt_fragment and routes the confirm button to
 * FragmentClickListener code 8. It reads no arguments and needs no callbacks set beforehand.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.tv.axel.R;

public final class PromptFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.prompt_fragment, viewGroup, false);
        ((TextView) view.requireViewById(R.id.confirm_button))
                .setOnClickListener(new FragmentClickListener(this, 8));
        return view;
    }
}
