/*
 * Delivers a loaded result to a TransitionTarget, either directly or through an i2.b_2 drawable
 * built from the target's current drawable and the result's drawable. Delivery is direct when the
 * result's c().a() is MEMORY_CACHE or when the view is not visible. Otherwise transition suspends
 * until the CrossFadeListener registered on that drawable resumes it.
 */
package app.transition2

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import o2.f_2
import o2.i_2
import o2.m_2
import p2.e_2

class CrossfadeTransition(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
) : Transition2 {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget, result: i_2) {
        if (result is m_2 && result.c().a() == h2.b_2.MEMORY_CACHE) {
            // Skip the transition if the result came from the memory cache.
            target.onSuccess(result.a())
            return
        }

        // Skip the transition if the target view is not visible.
        if (target.view.visibility != View.VISIBLE) {
            // A result that is neither m_2 nor f_2 delivers nothing.
            when (result) {
                is m_2 -> target.onSuccess(result.a())
                is f_2 -> target.onError(result.a())
            }
            return
        }

        var animationDrawable: i2.b_2? = null

        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val start = target.drawable
                val end = result.a()

                // Targets whose view is not an ImageView fall back to e_2.FILL.
                val scale = (target.view as? ImageView)?.let { t2.d_2.h(it) } ?: e_2.FILL

                // Dithering is off only when the result is m_2 and its c().b() is true.
                val shouldDither = result !is m_2 || !result.c().b()
                val animation = i2.b_2(start, end, scale, durationMillis, shouldDither, preferExactIntrinsicSize)
                animationDrawable = animation

                // The listener unregisters itself and resumes this coroutine when called back. It
                // is attached before the drawable reaches the target.
                animation.c(CrossFadeListener(animation, continuation))
                when (result) {
                    is m_2 -> target.onSuccess(animation)
                    is f_2 -> target.onError(animation)
                }
            }
        } catch (t: Throwable) {
            // Stop the animation if the coroutine fails or is cancelled.
            animationDrawable?.stop()
            // Rethrowing passes cancellation or failure on to the caller once the drawable is
            // stopped.
            throw t
        }
    }

    /**
     * Equality compares durationMillis and hashCode returns that value, so equal instances hash
     * alike.
     */
    override fun equals(other: Any?) = this === other || other is CrossfadeTransition && durationMillis == other.durationMillis

    override fun hashCode() = durationMillis

    override fun toString() = "CrossfadeTransition(durationMillis=$durationMillis)"
}
