/*
 * Grows a view from the given scale (half size by default) to full size, animating X and Y
 * separately with matching 300 ms decelerating animators so they stay in step when run together.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(private val from: Float = 0.5f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator?>? {

        val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", from, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", from, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        return arrayOf<Animator?>(animScaleX, animScaleY)
    }

    companion object
}
