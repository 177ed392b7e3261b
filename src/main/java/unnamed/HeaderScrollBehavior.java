/*
 * Gives a fling animator three things: the OverScroller it advances, a way to place the header at
 * each computed offset bounded by maxOffset, and a call to make once the fling is over.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The behavior a ScrollRunnable animates a fling for (material's HeaderBehavior): its scroller, the
 * scroll to an offset, and the end of the fling.
 */
abstract class HeaderScrollBehavior {
    OverScroller scroller;

    abstract void scrollTo(CoordinatorLayout parent, View header, int offset, int maxOffset);

    abstract void onScrollFinished(View header);
}
