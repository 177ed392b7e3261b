/*
 * Error screen with retry and exit buttons. create() chooses the message string from the exception
 * type and stores it as the messageType argument. onCreateView shows that message and wires retry
 * and exit to FragmentClickListener codes 6 and 7. setCallbacks must be called before the view is
 * created, or the getClass calls throw NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.tv.axel.R;

public final class MessageFragment extends BaseFragment {
    public Runnable onPositive;
    public Runnable onNegative;

    /**
     * A network exception selects the no-Wi-Fi message; any other IrDbException selects the search
     * error message.
     */
    static MessageFragment create(IrDbException irDbException) {
        Bundle args = new Bundle();
        args.putInt("messageType",
                irDbException instanceof IrDbNetworkException ? R.string.num_network_error_no_wifi
                        : R.string.num_irdb_error_search);
        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setArguments(args);
        return messageFragment;
    }

    public final void setCallbacks(Runnable runnable, Runnable runnable2) {
        // The state check fails while either callback field is already non-null, so a second
        // setCallbacks after non-null callbacks is rejected.
        Checks.checkState(this.onPositive == null && this.onNegative == null);
        this.onPositive = runnable;
        this.onNegative = runnable2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.onPositive.getClass();
        this.onNegative.getClass();
        View view = layoutInflater.inflate(R.layout.fragment_message, viewGroup, false);
        Bundle arguments = getArguments();
        // Without arguments, the layout's own text stays; arguments lacking messageType fall back
        // to the search error message.
        if (arguments != null) {
            ((TextView) view.requireViewById(R.id.error_text)).setText(arguments.getInt("messageType", R.string.num_irdb_error_search));
        }
        view.requireViewById(R.id.retry_button).setOnClickListener(new FragmentClickListener(this, 6));
        view.requireViewById(R.id.exit_button).setOnClickListener(new FragmentClickListener(this, 7));
        return view;
    }
}
