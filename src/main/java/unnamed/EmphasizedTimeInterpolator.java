package unnamed;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Interpolators.emphasizedInterpolator: the second of material's AnimationUtils interpolators,
 * built after the linear one, which is fast-out-slow-in.
 */
final class EmphasizedTimeInterpolator extends FastOutSlowInInterpolator {
}
