/*
 * Contract for transition classes that build animators for a given view.
 */
package app.transition

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    /**
     * 创建一个Animator的集合
     */
    fun createAnimators(view: View): Array<Animator?>?
}
