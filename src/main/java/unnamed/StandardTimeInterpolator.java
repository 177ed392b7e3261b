package unnamed;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Interpolators.standardInterpolator: a later one of material's AnimationUtils interpolators,
 * before the decelerate one; taken as linear-out-slow-in.
 */
final class StandardTimeInterpolator extends LinearOutSlowInInterpolator {
}
