/*
 * RxJava error consumer that prints each Throwable's stack trace.
 */
package com.fenvolin.buslive.activity

import io.reactivex.rxjava3.functions.Consumer

object StackTraceErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
