package app.transition2

import android.graphics.drawable.Drawable
import android.view.View
import q2.b_2

/**
 * Adds the current drawable and host view that a transition reads.
 */
interface TransitionTarget : b_2 {

    /** The current drawable. */
    val drawable: Drawable?

    /** The target's view. */
    val view: View
}
