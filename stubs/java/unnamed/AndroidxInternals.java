/*
 * Stand-in for androidx internals (a list's auto-scroll helper and its scroll ramp, a drag
 * controller, LiveData's pending-value fields) under the names the merged-lambda class TaskRunner
 * (kinds 0, 1 and 7) gives them; the served androidx classes keep these members private. Nothing in
 * the app builds those kinds: only the members TaskRunner calls are here.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

/** A view's drag state. */
abstract class ViewDragController {
    abstract void setDragState(int state);
}

/** The speed ramp of an auto-scroll. */
abstract class ScrollRamp {
    long startTime;
    long stopTime;
    long deltaTime;
    float stopValue;
    long rampDownDuration;
    float targetVelocity;

    abstract float getValueAt(long time);
}

/** Scrolls a list while a touch stays near its edge. */
abstract class ListAutoScroller {
    boolean animating;
    boolean needsReset;
    boolean needsCancel;
    ScrollRamp scroller;
    View targetView;
    ListView listView;

    abstract boolean shouldAnimate();
}

/** androidx.core's ListViewCompat under the name TaskRunner calls. */
final class ListScrolls {
    private ListScrolls() {
    }

    static void scrollListBy(ListView listView, int y) {
        ListViewCompat.scrollListBy(listView, y);
    }
}

/** androidx.core's ViewCompat under the name TaskRunner calls. */
final class ViewAnimations {
    private ViewAnimations() {
    }

    static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}

/** A LiveData's value posted from another thread: pendingData is NOT_SET when none is pending. */
abstract class LiveValue {
    static final Object NOT_SET = new Object();

    final Object dataLock = new Object();
    volatile Object pendingData = NOT_SET;

    abstract void setValue(Object value);
}
