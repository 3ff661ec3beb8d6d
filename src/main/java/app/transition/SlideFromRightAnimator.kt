/*
 * Mirror of the left slide: translationX starts at the root view's width and decelerates to 0 over
 * 400 ms; a root of width 0 gives no movement.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 右边滑入
 */
class SlideFromRightAnimator : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator?>? {
        val translationX = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }

        return arrayOf<Animator?>(translationX)
    }
}
