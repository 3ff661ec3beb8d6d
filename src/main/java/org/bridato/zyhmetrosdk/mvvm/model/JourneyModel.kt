/*
 * Requests the paged journey list and retries payment for a failed order. Each call signs its
 * parameters with a fresh timestamp and a 32-character nonce and passes the same values to
 * getHeaderMap.
 */
package org.bridato.zyhmetrosdk.mvvm.model

import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.bean.JourneyResponse
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.network.NetworkManager
import java.util.HashMap

class JourneyModel : BaseModel() {

    /**
     * 获取数据
     */
    suspend fun getJourneyList(page: Int, pageSize: Int): Response<JourneyResponse> {
        // The paging values are signed as strings, such as page 1 becoming "1", but they are sent
        // as Int API arguments, not as a body.
        val map = HashMap<String, String>()
        map["page"] = "$page"
        map["pageSize"] = "$pageSize"

        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getJourneyList(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            page,
            pageSize
        )
    }

    /**
     * 支付失败重试
     */
    suspend fun payFailRepay(orderNo: String?): Response<Any> {
        // A null orderNo is still put in the map, which is both signed and turned into the JSON
        // body.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.payFailRepay(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),MetroUtils.buildJsonBody(map)
        )
    }
}
