package com.google.android.material.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Swipe-dismiss behavior that only accepts SnackbarBaseLayout children and touches the shared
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
        // Other actions go straight to the superclass.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (coordinatorLayout.isPointInChildBounds(view, (int)motionEvent.getX(), (int)motionEvent.getY())) {
                    // Only takes and releases the shared lock
                    synchronized (RemoteKeyState.getInstance().lock) {
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            // Up and cancel take the lock wherever the touch lands, while down takes it only when
            // it is within the child's bounds.
            case MotionEvent.ACTION_CANCEL: {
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
