package com.fenvolin.payment.core

import android.app.Activity

/** A payment channel: pays an order, or opens the channel's signing page for a contract. */
interface PayApi {
    fun doPay(data: String?, activity: Activity?, back: PayCallBack?)

    fun doSign(signParams: String, activity: Activity?)
}
