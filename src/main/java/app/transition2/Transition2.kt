package app.transition2

import o2.i_2

interface Transition2 {

    companion object {
        /**
         * Exposes NONE to Java callers as a static field instead of a getter.
         */
        @JvmField
        val NONE: Transition2 = NoneTransition
    }

    /**
     * Modifies the drawable of the [target].
     *
     * @param target The target that has the current drawable and will receive the modified drawable.
     * @param result The result.
     */
    suspend fun transition(target: TransitionTarget, result: i_2)
}
