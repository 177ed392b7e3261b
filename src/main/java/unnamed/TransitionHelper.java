/*
 * An abstract bridge for view transitions passed around as plain Objects. The abstract methods
 * create, merge, target and start transitions. Three static helpers serve subclasses: collectViews
 * gathers the views under a root that carry transition names, isNullOrEmpty tests lists, and
 * getViewBoundsOnScreen maps a view's bounds through each ancestor's scroll and transform into
 * screen pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitionHelper {
    public abstract Object createSharedTransition(Object customTransition, Object defaultTransition);

    public abstract Object wrapInSet(Object transition);

    public abstract Object mergeTransitions(Object exitTransition, Object enterTransition);

    public abstract void scheduleTransitions(Object exitTransition, Object enterTransition, ArrayList enterViews, Object sharedTransition, ArrayList sharedViews);

    /**
     * The default body throws a NullPointerException, so any subclass that receives this call must
     * override it.
     */
    public void setupTransitionEnd(Object transition, CancellationSignal onEndListener, Runnable onCompleteTransitions) {
        throw null;
    }

    public abstract boolean canHandle(Object transition);

    public abstract void setEpicenter(Object transition, Rect epicenter);

    public abstract void setSharedElementTargets(Object transition, View nestedScrollView, ArrayList sharedElements);

    public abstract Object cloneTransition(Object transition);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void addTarget(Object transition, View view);

    public abstract void addTargets(Object transition, ArrayList views);

    public abstract void removeTarget(Object transition, View view);

    public abstract void exchangeTargets(Object sharedElementTransition, ArrayList newTargets, ArrayList oldTargets);

    public abstract void replaceTargets(Object sharedElementTransition, View nestedScrollView, ArrayList sharedElements);

    /**
     * Searches only indices below last and compares by identity, so a distinct but equal view does
     * not count. With last 2, a view at index 2 is not found.
     */
    private static boolean containsView(List views, View view, int last) {
        for (int i = 0; i < last; ++i) {
            if (views.get(i) != view) continue;
            return true;
        }
        return false;
    }

    protected static void collectViews(List collected, View root) {
        // Adds root and the views below it that have a transition name,
        // skipping views that were already in the list.
        int startIndex = collected.size();
        // If root was already in the list before this call, nothing is added, including its
        // descendants.
        if (!containsView(collected, root, startIndex)) {
            // An unnamed root is not added, so the loop below has nothing to scan and nothing is
            // collected.
            if (ViewHelper.getTransitionName(root) != null) {
                collected.add(root);
            }
            // The list doubles as a queue: its size is re-read on each pass, so every added child
            // is scanned in turn, giving a breadth-first walk. An unnamed child is skipped along
            // with its whole subtree. For example, named R with named child A (which has named
            // child C) and unnamed child B (which has named child D) yields R, A, C, and D is
            // missed.
            for (int i = startIndex; i < collected.size(); ++i) {
                root = (View) collected.get(i);
                if (!(root instanceof ViewGroup)) continue;
                ViewGroup vg = (ViewGroup) root;
                int count = vg.getChildCount();
                for (int j = 0; j < count; ++j) {
                    View child = vg.getChildAt(j);
                    if (containsView(collected, child, startIndex) || ViewHelper.getTransitionName(child) == null) continue;
                    collected.add(child);
                }
            }
        }
    }

    protected static boolean isNullOrEmpty(List list) {
        // A null list and an empty list are treated the same.
        return list == null || list.isEmpty();
    }

    protected static final void getViewBoundsOnScreen(View view, Rect out) {
        // A view that is not yet laid out leaves out unchanged.
        if (!ViewHelper.isLaidOut(view)) {
            return;
        }
        RectF rect = new RectF();
        // The rect starts in the view's own coordinates, goes through its transform matrix, then
        // shifts by its position in the parent.
        rect.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rect);
        rect.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            // Each ancestor first undoes its own scroll, then applies its matrix and position. The
            // rect climbs one level per pass until the parent is no longer a View.
            rect.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(rect);
            rect.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] location = new int[2];
        // The root view's screen location turns the root-relative rect into screen coordinates.
        // Each edge is then rounded to an integer, so a left edge of 10.5 becomes 11.
        view.getRootView().getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        out.set(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
