/*
 * Sends the account-level calls: close the service, register, log in and fetch agreement links.
 * Each call takes a fresh timestamp and nonce, signs its request map with them through MetroUtils,
 * then passes the same three values to getHeaderMap so that signature and headers match. Where a
 * call has a body, the body is built from the same map that was signed. The register and login
 * responses carry UserInfo.
 */
package org.bridato.zyhmetrosdk.mvvm.model

import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.AgreementUrl
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.bean.UserInfo
import org.bridato.zyhmetrosdk.network.NetworkManager
import org.json.JSONObject
import java.util.HashMap

class ConnectivityModel : BaseModel() {

    suspend fun closeService(): Response<Any> {
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        // There are no parameters, so null is signed and no body is sent.
        return NetworkManager.api.closeService(
            getHeaderMap(
                MetroUtils.signRequest(null, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            )
        )
    }

    /**
     * 注册
     */
    suspend fun register(): Response<UserInfo> {
        val request = HashMap<String, Any?>()
        request["channelUserId"] = AppConstants.SDK_CONFIG.channelUserId
        //加密敏感信息
        val sensitive = mapOf(
            "mobile" to AppConstants.SDK_CONFIG.mobile,
            "certType" to AppConstants.SDK_CONFIG.certType,
            "certNo" to AppConstants.SDK_CONFIG.certNo,
            "certName" to AppConstants.SDK_CONFIG.certName
        )
        val aesKey = RandomUtils.randomString(16)
        val iv = RandomUtils.randomString(16)
        val encryptData = MetroUtils.aesEncrypt(JSONObject(sensitive).toString(), aesKey, iv)
        request["encryptInfo"] = encryptData

        // The key and IV are 16 characters each, so this nonce is 32 characters long like the
        // random nonce in the other calls, and the nonce header carries both key and IV.
        val nonceStr = aesKey + iv
        val timeStamp = RandomUtils.timestamp()
        return NetworkManager.api.register(
            getHeaderMap(
                MetroUtils.signRequest(request, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(request)
        )
    }

    /**
     * 登录
     */
    suspend fun login(): Response<UserInfo> {
        val request = HashMap<String, Any?>()
        request["channelUserId"] = AppConstants.SDK_CONFIG.channelUserId
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.login(
            getHeaderMap(
                MetroUtils.signRequest(request, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(request)
        )
    }

    /**
     * 获取协议连接
     */
    suspend fun getAgreementUrl(): Response<AgreementUrl> {
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getAgreementUrl(
            getHeaderMap(
                MetroUtils.signRequestOptionalToken(null, timeStamp, nonceStr, false),
                timeStamp,
                nonceStr,
                false
            )
        )
    }
}
