/*
 * Sends WeChat pay and contract-signing requests through one IWXAPI. That API is created with the
 * app context and registered with AppConfig.WX_APP_ID when the single instance is first built.
 * doPay only builds a PayReq from the order JSON and sends it. doSign checks that WeChat is
 * installed before opening the signing business view.
 */
package com.fenvolin.payment.core

import android.app.Activity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.utils.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * @Name    : WeChatPay
 * @Package : com.fenvolin.payment.core
 */


class WeChatPay private constructor() : PayApi {

    companion object {
        val instance = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = WeChatPay()
    }

    val wxapi: IWXAPI = WXAPIFactory.createWXAPI(BaseApp.appContext, AppConfig.WX_APP_ID, false)


    init {
        // Registration runs once, at construction, so it has happened before either method sends a
        // request.
        wxapi.registerApp(AppConfig.WX_APP_ID)
    }

    override fun doPay(data: String?, activity: Activity?, back: PayCallBack?) {
        // Malformed data makes this constructor throw JSONException out of doPay. The request is
        // then never sent and no callback runs.
        val json = JSONObject(data)

        val request = PayReq()
        request.appId = AppConfig.WX_APP_ID
        // Each missing field becomes an empty string through optString, so the request is still
        // sent with that field empty.
        request.partnerId = json.optString("partnerid")
        request.prepayId = json.optString("prepayid")
        request.nonceStr = json.optString("noncestr")
        request.timeStamp = json.optString("timestamp")
        // This value is read from the key packageValue, while the other fields use lowercase keys.
        request.packageValue = json.optString("packageValue")
        request.sign = json.optString("sign")
        wxapi.sendReq(request)
    }

    override fun doSign(signParams: String, activity: Activity?) { //跳转微信签约
        //检测是否安装微信
        if (!wxapi.isWXAppInstalled) {
            // With a null activity no toast is shown, and signing is simply skipped.
            activity?.runOnUiThread {
                ToastUtil.showShort("未安装微信App，请先安装微信App")
            }
            return
        }
        val req = WXOpenBusinessWebview.Req()
        req.businessType = 12
        val queryInfo: MutableMap<String, String> = HashMap()
        queryInfo.put("pre_entrustweb_id", signParams) //对应约定委托代扣链接参数的pre_entrustweb_id
        // The map was created as a HashMap, so this cast holds.
        req.queryInfo = queryInfo as HashMap<String, String>?
        wxapi.sendReq(req)
    }

}
