/*
 * Handles Alipay payment and contract signing through one shared instance. doPay runs the order
 * string through the Alipay SDK's PayTask inside an Observable passed through
 * NetworkScheduler.compose(). It then maps the returned status code onto the hooks of the given
 * PayCallBack. doSign first checks that some app can open the alipays scheme, then opens the sign
 * URL.
 */
package com.fenvolin.payment.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/**
 * @Name    : AliPay
 * @Define  : 支付宝
 */

class AliPay private constructor() : PayApi {

    companion object {
        val instance = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = AliPay()
    }

    /**
     * 判断支付宝是否安装
     */
    private fun isAppInstall(context: Context): Boolean {
        // The app counts as installed when any activity resolves a VIEW intent for this alipays
        // URI.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName: ComponentName? = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    @SuppressLint("CheckResult")
    override fun doPay(data: String?, activity: Activity?, back: PayCallBack?) {
        // A null order returns at once, and no callback is invoked.
        if (data == null) {
            return
        }
        Observable.just(data)
            .map {
                val alipay = PayTask(activity)
                try {
                    // If data parses as JSON, its tn field is sent as the order string. If parsing
                    // throws, the raw data string is sent instead.
                    alipay.payV2(JSONObject(data).optString("tn"), true)
                } catch (e: Exception) {
                    alipay.payV2(data, true)
                }
            }
            .compose(NetworkScheduler.compose())
            .subscribe({ result ->
                val payResult: PayResult = PayResult(result)
                val resultStatus = payResult.getResultStatus()!!
                // Only 9000 counts as success and only 6001 as cancel. 8000 and every other code,
                // such as 4000, end in payError.
                if (TextUtils.equals(resultStatus, "9000")) {
                    back?.paySuccess?.invoke()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    back?.payCancel?.invoke()
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    back?.payError?.invoke()
                } else {
                    back?.payError?.invoke()
                }
            }, {
                // Any error raised while building or running the pay task also ends in payError.
                back?.payError?.invoke()
            })
    }

    override fun doSign(signParams: String, activity: Activity?) { //跳转支付宝签约
        //检测是否安装支付宝
        val context: Context = activity ?: BaseApp.appContext
        if (!isAppInstall(context)) {
            // With a null activity no toast is shown, and the method simply returns.
            activity?.runOnUiThread(Runnable {
                ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
            })
            return
        }
        val intent: Intent?
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(signParams))
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
