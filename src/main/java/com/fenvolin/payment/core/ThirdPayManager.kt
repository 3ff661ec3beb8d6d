/*
 * Routes payment and signing requests to the Alipay or WeChat handler chosen by channel. It keeps
 * the callbacks of the latest payment so that a result reported later through weChartCallBack
 * reaches them. doPay builds a PayCallBack from the caller's block, stores it, then hands it to
 * the chosen handler.
 */
package com.fenvolin.payment.core

import android.app.Activity

/**
 * @Name    : ThirdPayManager
 * @Package : com.fenvolin.payment.core
 * @Define  : 支付的统一管理类
 */


class ThirdPayManager private constructor() {

    /**
     * Holds only the latest payment's callbacks. A second doPay replaces them, so a late result
     * from the first payment fires the second payment's hooks.
     */
    private var mCallBackBuilder: PayCallBack? = null

    companion object {
        /** 微信支付  */
        private const val CHANNEL_WECHAT = "weixin"
        private const val CHANNEL_WECHAT_NUM = "2"

        /** 支付宝支付  */
        private const val CHANNEL_ALIPAY = "alipay"
        private const val CHANNEL_ALIPAY_NUM = "1"

        @get:JvmName("instanceValue")
        val instance = Holder.INSTANCE

        // Callers reach the manager both as the property and as getInstance().
        @JvmStatic
        fun getInstance(): ThirdPayManager = instance
    }

    object Holder {
        val INSTANCE = ThirdPayManager()
    }

    private fun getThirdPay(channelId: String?): PayApi {
        val thirdPay: PayApi
        // Channels match by name or by number: "1" or "alipay" selects AliPay, and "2" or "weixin"
        // selects WeChatPay.
        thirdPay = if (channelId == CHANNEL_ALIPAY_NUM || channelId == CHANNEL_ALIPAY) {
            AliPay.instance
        } else if (channelId == CHANNEL_WECHAT_NUM || channelId == CHANNEL_WECHAT) {
            WeChatPay.instance
        } else {
            // Any other channel, including null, falls back to AliPay.
            AliPay.instance
        }
        return thirdPay
    }

    /**
     * 第三方支付 [channel][payParams][activity]
     */
    fun doPay(channel: String, payParams: String, activity: Activity? = null, block: PayCallBack.() -> Unit) {
        val builder = PayCallBack()
        builder.block()
        // The callbacks are stored before the handler is called, so a result that arrives during
        // the call already finds them.
        mCallBackBuilder = builder
        getThirdPay(channel).doPay(payParams, activity, mCallBackBuilder)
    }

    /**
     * 调支付回调
     */
    // The WeChat result screen calls it by this name.
    @JvmName("weChartCallBack\$payment_release")
    internal fun weChartCallBack(result: Int) {
        // A result other than these three PayStatus values invokes nothing. If no doPay has run
        // yet, nothing is invoked either.
        if (result == PayStatus.PAY_SUCCESS) {
            mCallBackBuilder?.paySuccess?.invoke()
        } else if (result == PayStatus.PAY_ERROR) {
            mCallBackBuilder?.payError?.invoke()
        } else if (result == PayStatus.PAY_CANCEL) {
            mCallBackBuilder?.payCancel?.invoke()
        }
    }

    /**
     * 第三方签约 [channel][payParams][activity]
     */
    fun doSign(channel: String, payParams: String, activity: Activity? = null) {
        getThirdPay(channel).doSign(payParams, activity)
    }

}
