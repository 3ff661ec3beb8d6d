/*
 * Handles payment-method contracts: it fetches signing parameters and available contracts, checks
 * contract status, changes the default method, and unbinds or revokes an unbind. Every call builds
 * a parameter map, signs it with a fresh timestamp and a 32-character nonce, and passes those same
 * values to getHeaderMap. Calls that send a body serialize the signed map itself, so body and
 * signature cover the same fields. The status and change calls return UserInfo, so callers can
 * pick up the updated account list.
 */
package org.bridato.zyhmetrosdk.mvvm.model

import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.bean.ContractRep
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.bean.UserInfo
import org.bridato.zyhmetrosdk.network.NetworkManager
import java.util.HashMap

class PayMethodModel : BaseModel() {

    /**
     * payMethod and returnUrl are signed from the map but sent as separate API arguments; null
     * values stay in the signed map.
     */
    suspend fun getSignParam(payMethod: String?, returnUrl: String?): Response<Map<String, String>> {
        val map = HashMap<String, String?>()
        map["payMethod"] = payMethod
        map["returnUrl"] = returnUrl
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getSignParam(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            payMethod,
            returnUrl
        )
    }

    /**
     *  获取可用签约
     */
    suspend fun getAvailableContract(): Response<ContractRep> {
        // The call sends no parameters, so an empty map is signed.
        val map = HashMap<String, String>()
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getAvailableContract(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            )
        )
    }

    /**
     * 检查签约状态
     */
    suspend fun checkContractStatus(payMethod: String?, openId: String?): Response<UserInfo> {
        val map = HashMap<String, String?>()
        map["payMethod"] = payMethod
        // A null or empty openId is left out of both signature and body, so only payMethod is
        // sent.
        if (!openId.isNullOrEmpty()) {
            map["openId"] = openId
        }
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.checkContractStatus(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(map)
        )
    }

    /**
     * 设置默认支付方式
     */
    suspend fun changeDefaultPayMethod(payMethod: String?): Response<UserInfo> {
        // This signs a single payMethod entry and sends that same map as the JSON body; a null
        // payMethod is still included.
        val map = HashMap<String, Any?>()
        map["payMethod"] = payMethod
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.changeDefaultPayMethod(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(map)
        )
    }


    /**
     * This has the same request shape as changeDefaultPayMethod; only the endpoint differs.
     */
    suspend fun unbindContract(payMethod: String?): Response<UserInfo> {
        val map = HashMap<String, Any?>()
        map["payMethod"] = payMethod
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.unbindContract(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(map)
        )
    }

    /**
     * This mirrors unbindContract with the same one-entry signed map and body, but calls the
     * revoke endpoint.
     */
    suspend fun revokeUnbindContract(payMethod: String?): Response<UserInfo> {
        val map = HashMap<String, Any?>()
        map["payMethod"] = payMethod
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.revokeUnbindContract(
            getHeaderMap(
                MetroUtils.signRequest(map, timeStamp, nonceStr),
                timeStamp,
                nonceStr
            ),
            MetroUtils.buildJsonBody(map)
        )
    }
}
