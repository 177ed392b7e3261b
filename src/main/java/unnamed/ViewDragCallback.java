/*
 * Base callback for a view drag helper: subclasses must decide which child may be captured, drag
 * ranges default to zero and the capture hook does nothing. The clamp, state, position and release
 * hooks throw unless overridden.
 */
package unnamed;

import android.view.View;

public abstract class ViewDragCallback {
   public int clampViewPositionHorizontal(View child, int left) {
      throw null;
   }

   public int clampViewPositionVertical(View child, int top) {
      throw null;
   }

   public int getViewHorizontalDragRange(View child) {
      return 0;
   }

   public int getViewVerticalDragRange() {
      return 0;
   }

   public void onViewCaptured(View capturedChild, int activePointerId) {
   }

   public void onViewDragStateChanged(int state) {
      throw null;
   }

   public void onViewPositionChanged(View changedView, int left, int top) {
      throw null;
   }

   public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
      throw null;
   }

   public abstract boolean tryCaptureView(View child, int pointerId);
}
