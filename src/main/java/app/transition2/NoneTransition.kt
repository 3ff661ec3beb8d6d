/*
 * Passes the result's drawable straight to the target's onSuccess or onError, with no animation in
 * between.
 */
package app.transition2

import o2.f_2
import o2.i_2
import o2.m_2

object NoneTransition : Transition2 {

    override suspend fun transition(target: TransitionTarget, result: i_2) {
        when (result) {
            is m_2 -> target.onSuccess(result.a())
            is f_2 -> target.onError(result.a())
        }
    }

    override fun toString() = "coil.transition.NoneTransition"
}
