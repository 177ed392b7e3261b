// Stand-in for com.google.android.libraries.tv.preferencecompat.OutlineOnlyWithChildrenFrameLayout (a TV
// preference library not served by Maven Central). Only what unnamed.ChildAwareOutlineProvider uses: a FrameLayout
// that keeps its own outline provider in a and outlines through ChildAwareOutlineProvider, so it has an outline only
// while it has children.
package com.google.android.libraries.tv.preferencecompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import unnamed.ChildAwareOutlineProvider;

public class OutlineOnlyWithChildrenFrameLayout extends FrameLayout {
    public final ViewOutlineProvider a;

    public OutlineOnlyWithChildrenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.a = getOutlineProvider();
        setOutlineProvider(new ChildAwareOutlineProvider(this));
    }
}
