/*
 * Fetches a repayment URL and the QR code content for a payment method. Each call signs its
 * parameters with a fresh timestamp and a 32-character nonce and puts those same values in the
 * headers from getHeaderMap.
 */
package org.bridato.zyhmetrosdk.mvvm.model

import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.QrCodeSeed
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.network.NetworkManager
import java.util.HashMap

class QRCodeModel : BaseModel() {

    /**
     * payMethod is signed through the map but sent as a plain API argument, with no body.
     */
    suspend fun getRepayUrl(payMethod: String?): Response<Map<String, String>> {
        val map = HashMap<String, String?>()
        map["payMethod"] = payMethod
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getRepayUrl(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            payMethod
        )
    }

    /**
     * 获取二维码
     */
    suspend fun getQrCodeContent(payMethod: String?): Response<QrCodeSeed> {
        // The channel user id from the SDK config is added next to payMethod, and the signed map
        // is also the body.
        val map = HashMap<String, Any?>()
        map["channelUserId"] = AppConstants.SDK_CONFIG.channelUserId
        map["payMethod"] = payMethod
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getQrCodeContent(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(map)
        )
    }
}
