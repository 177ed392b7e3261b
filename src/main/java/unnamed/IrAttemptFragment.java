/*
 * Inflates the prompt shown while the user presses a remote key. The key type chosen by the caller
 * picks the title text, and optional attempt numbers fill or hide the counter line.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.tv.axel.R;

/**
 * Training overlay that asks the user to press the key under test on the remote. With the
 * "attempt" argument it also shows which attempt of "attemptsNumber" this is.
 */
public final class IrAttemptFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle unused) {
        Bundle args = getArguments();
        // The fragment requires arguments carrying this key; missing arguments or a null key make
        // the code below throw.
        RemoteKey remoteKey = (RemoteKey) args.getSerializable("irKeySetType");
        int promptId;
        switch (remoteKey) {
            case VOLUME:
                promptId = R.string.ir_attempt_volume;
                break;
            case POWER:
                promptId = R.string.ir_attempt_power;
                break;
            // Input and any other key share the input prompt.
            default:
                promptId = R.string.ir_attempt_input;
                break;
        }
        View view = inflater.inflate(R.layout.fragment_ir_attempt, container, false);
        ((TextView) view.requireViewById(R.id.title)).setText(promptId);
        TextView counter = view.requireViewById(R.id.message);
        // For example, attempt 2 and attemptsNumber 3 fill the counter string with 2 and 3; a
        // missing attemptsNumber reads as 0.
        if (args.containsKey("attempt")) {
            counter.setText(getString(R.string.ir_attempt_counter, args.getInt("attempt"), args.getInt("attemptsNumber")));
        } else {
            // GONE rather than INVISIBLE, so the empty counter takes no space in the layout.
            counter.setVisibility(View.GONE);
        }
        return view;
    }
}
