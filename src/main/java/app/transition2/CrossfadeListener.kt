package app.transition2

import android.graphics.drawable.Drawable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Ties one animation to one suspended transition. Create a new instance per continuation.
 */
class CrossFadeListener(private val animation: i2.b_2,
                        private val continuation: CancellableContinuation<Unit>) : y1.b_2() {

    // Called back by the drawable: stop listening and resume the suspended transition.
    override fun a(drawable: Drawable?) {
        animation.d(this)
        continuation.resume(Unit)
    }
}
