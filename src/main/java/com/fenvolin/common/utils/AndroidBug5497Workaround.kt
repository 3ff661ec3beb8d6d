/*
 * Reports soft keyboard show and hide to a callback by checking the window's visible frame on each
 * global layout of the activity's content child. assistActivity creates an instance that is kept
 * only by the listener it registers, so it lives as long as that view tree observer. A layout pass
 * calls back only when the visible bottom differs from the last recorded one.
 */
package com.fenvolin.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 根据可见区域高度的变化判断软键盘的显示/隐藏并回调
 */
class AndroidBug5497Workaround private constructor(
    activity: Activity,
    keyboardVisible: ((visibility: Boolean) -> Unit)?
) {
    private val mChildOfContent: View
    private var usableHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams
    private val keyboardVisible: ((visibility: Boolean) -> Unit)?

    init {
        this.keyboardVisible = keyboardVisible
        // Needs setContentView to have run already, because the content FrameLayout's first child
        // is read here. The later cast throws if that child's layout params are not FrameLayout
        // params.
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        frameLayoutParams =
            mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard: Int =
                (mChildOfContent.parent as ViewGroup).height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // The keyboard counts as shown when the visible bottom sits more than a quarter of the
            // parent's height above it. For example, a 2000 px parent with a bottom of 1200 gives
            // 800, which is more than 500, so the callback gets true.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                keyboardVisible?.invoke(true)
            } else {
                keyboardVisible?.invoke(false)
                // keyboard probably just became hidden
            }
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // Only the bottom edge is used, so the value is the visible height measured from the top
        // of the screen.
        return r.bottom
    }

    companion object {
        fun assistActivity(
            activity: Activity,
            keyboardVisible: ((visibility: Boolean) -> Unit)? = null
        ) {
            AndroidBug5497Workaround(activity, keyboardVisible)
        }
    }


}
