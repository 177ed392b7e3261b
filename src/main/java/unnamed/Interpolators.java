/*
 * Holds two shared time interpolators, created once when the class is initialized.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final TimeInterpolator standardInterpolator;
    public static final TimeInterpolator emphasizedInterpolator;

    static {
        new LinearInterpolator();
        // Each stored interpolator is a single instance, so every caller receives the same object.
        emphasizedInterpolator = new EmphasizedTimeInterpolator();
        standardInterpolator = new StandardTimeInterpolator();
        new DecelerateInterpolator();
    }
}
