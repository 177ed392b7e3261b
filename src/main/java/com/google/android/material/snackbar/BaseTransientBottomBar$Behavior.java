package com.google.android.material.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Swipe-dismiss behavior that only accepts SwipeableSnackbarView children and touches the shared
 * RemoteKeyState lock on touch events.
 */
public class BaseTransientBottomBar$Behavior extends SwipeDismissBehavior
{
    public BaseTransientBottomBar$Behavior() {
        this.setStartAlphaSwipeDistance(0.1f);
        this.setEndAlphaSwipeDistance(0.6f);
        this.setSwipeDirection(0);
    }
    
    @Override
    public final boolean onInterceptTouchEvent(final CoordinatorLayout coordinatorLayout, final View view, final MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions go
        // straight to the superclass.
        switch (motionEvent.getActionMasked()) {
            case 0: {
                if (coordinatorLayout.isPointInChildBounds(view, (int)motionEvent.getX(), (int)motionEvent.getY())) {
                    // Only takes and releases the shared lock
                    synchronized (RemoteKeyState.getInstance().lock) {
                    }
                }
                break;
            }
            case 1:
            // Up and cancel take the lock wherever the touch lands, while down takes it only when
            // k returns true for the touch point.
            case 3: {
                synchronized (RemoteKeyState.getInstance().lock) {
                }
                break;
            }
            default: {
                break;
            }
        }
        // The result always comes from the superclass; the switch never changes it.
        return super.onInterceptTouchEvent(coordinatorLayout, view, motionEvent);
    }
    
    @Override
    public final boolean canSwipeDismissView(final View view) {
        // Null also yields false here.
        return view instanceof BaseTransientBottomBar.SnackbarBaseLayout;
    }
}
