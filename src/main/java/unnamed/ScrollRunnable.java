/*
 * Drives a scroll animation for HeaderScrollBehavior one frame at a time. Each run advances the
 * owner's scroller and scrolls the target to its current y. It then reposts itself for the next
 * animation frame, and once the scroller finishes it calls onScrollFinished.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

final class ScrollRunnable implements Runnable {
    final HeaderScrollBehavior owner;
    private final CoordinatorLayout parent;
    private final View target;

    public ScrollRunnable(HeaderScrollBehavior behavior, CoordinatorLayout coordinatorLayout, View view) {
        this.owner = behavior;
        this.parent = coordinatorLayout;
        this.target = view;
    }

    @Override
    public final void run() {
        OverScroller overScroller;
        // The owner's scroller is re-read on each run, so setting it to null on the owner ends the
        // loop at the next frame without calling onScrollFinished. A null target does the same.
        if (this.target != null && (overScroller = this.owner.scroller) != null) {
            if (overScroller.computeScrollOffset()) {
                HeaderScrollBehavior behavior = this.owner;
                CoordinatorLayout coordinatorLayout = this.parent;
                View view = this.target;
                OverScroller currentScroller = behavior.scroller;
                behavior.scrollTo(coordinatorLayout, view, currentScroller.getCurrY(), Integer.MAX_VALUE);
                // Reposting the same instance keeps the loop going. It stops only when
                // computeScrollOffset returns false or the scroller or target is null.
                ViewHelper.postOnAnimation(this.target, this);
                return;
            }
            this.owner.onScrollFinished(this.target);
        }
    }
}
