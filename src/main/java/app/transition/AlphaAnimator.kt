/*
 * Fades a view from the given alpha (0 by default) to fully opaque over 300 ms at constant speed,
 * returned as a one-element array for AnimatorProvider callers.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimator @JvmOverloads constructor(private val from: Float = 0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator?>? {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, 1.0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf<Animator?>(alpha)
    }

    companion object
}
