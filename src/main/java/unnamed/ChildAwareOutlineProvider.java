/*
 * Supplies a view's outline from the layout's own provider while the layout has at least one
 * child. When the layout has no children, it falls back to the background-based outline.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.libraries.tv.preferencecompat.OutlineOnlyWithChildrenFrameLayout;

public final class ChildAwareOutlineProvider extends ViewOutlineProvider {
    final OutlineOnlyWithChildrenFrameLayout layout;

    public ChildAwareOutlineProvider(OutlineOnlyWithChildrenFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The child count is read on every call, so the outline source follows the layout's
        // current children rather than its state at construction.
        if (this.layout.getChildCount() > 0) {
            OutlineOnlyWithChildrenFrameLayout layout = this.layout;
            layout.a.getOutline(view, outline);
        } else {
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        }
    }
}
