/*
 * Loads line and station data and submits line and station details for an order. Both calls sign
 * with a fresh timestamp and a 32-character nonce, which also go into the getHeaderMap headers.
 */
package org.bridato.zyhmetrosdk.mvvm.model

import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.bean.StationList
import org.bridato.zyhmetrosdk.network.NetworkManager
import java.util.HashMap

class StationQueryModel : BaseModel() {

    /**
     * 获取线路信息
     */
    suspend fun getStationInfo(): Response<StationList> {
        // There are no parameters, so an empty map is signed and no body is sent.
        val map = HashMap<String, String>()
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getStationInfo(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            )
        )
    }

    /**
     * 录入信息登录
     */
    suspend fun fillLogin(
        orderNo: String?, lineNo: String?, stationNo: String?
    ): Response<Any> {
        // Null values are kept in the map, so all three keys are signed and sent in the JSON body.
        val map = HashMap<String, String?>()
        map["orderNo"] = orderNo
        map["lineNo"] = lineNo
        map["stationNo"] = stationNo
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.fillLogin(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ), MetroUtils.buildJsonBody(map)
        )
    }
}
