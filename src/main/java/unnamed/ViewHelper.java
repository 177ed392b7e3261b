/*
 * Static wrappers around View and ViewTreeObserver calls, plus a color lookup from styled
 * attributes that prefers AppCompat resource resolution.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.content.res.AppCompatResources;

public class ViewHelper {
    public void updateBounds(LayoutTarget layout, float touchX, float touchY) {}

    public static void removeGlobalLayoutListener(ViewTreeObserver obs,
        ViewTreeObserver.OnGlobalLayoutListener listener) {
        obs.removeOnGlobalLayoutListener(listener);
    }

    public static ColorStateList getThemedColorStateList(Context context,
        TypedArray typedArray, int index) {
        // A non-zero resource id is resolved through AppCompatResources; if the attribute is
        // missing, holds no resource id, or that lookup gives null, the TypedArray's own
        // getColorStateList is used, which can return null.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList csl = AppCompatResources.getColorStateList(context, resourceId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
