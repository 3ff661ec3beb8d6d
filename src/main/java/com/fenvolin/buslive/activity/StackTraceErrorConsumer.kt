package com.fenvolin.buslive.activity

import qc.f_2

object StackTraceErrorConsumer : f_2<Throwable> {
    /**
     * The error is only printed and is never shown to the user.
     */
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
