/*
 * Routes a click by kind: 13 runs the target's onRetry, and any other kind runs its onNext, each
 * reached by casting the stored Object.
 */
package unnamed;

import android.view.View;

/**
 * kind 13 runs ActionFragment's onRetry, any other kind VolumePowerFragment's onNext.
 */
public final class DispatchClickListener implements View.OnClickListener {
    private final int kind;
    public final Object target;

    public DispatchClickListener(ActionFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchClickListener(VolumePowerFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The kind must match the constructor used: a VolumePowerFragment target built with kind
        // 13 would be cast to ActionFragment and throw ClassCastException.
        switch (kind) {
            case 13:
                ((ActionFragment) target).onRetry.run();
                return;
            default:
                ((VolumePowerFragment) target).onNext.run();
                return;
        }
    }
}
