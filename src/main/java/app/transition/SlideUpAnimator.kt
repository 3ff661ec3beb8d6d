/*
 * Slides a view up into place over 400 ms, starting translationY at its own measured height; an
 * unmeasured view has height 0, so nothing moves.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 底部滑入
 */
class SlideUpAnimator : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator?>? {

        val translationY = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }

        return arrayOf<Animator?>(translationY)
    }
}
