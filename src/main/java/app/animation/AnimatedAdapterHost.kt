package app.animation

import app.animation.BaseQuickAdapter

/**
 * Each call builds a new animation bound to the given adapter.
 */
interface AnimatedAdapterFactories {
    fun alphaIn(baseQuickAdapter: BaseQuickAdapter<*, *>): o3.a_2 {
        return o3.a_2(baseQuickAdapter)
    }

    fun scaleIn(baseQuickAdapter: BaseQuickAdapter<*, *>): o3.b_2 {
        return o3.b_2(baseQuickAdapter)
    }

    fun slideIn(baseQuickAdapter: BaseQuickAdapter<*, *>): o3.c_2 {
        return o3.c_2(baseQuickAdapter)
    }
}
