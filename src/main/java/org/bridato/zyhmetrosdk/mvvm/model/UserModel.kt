package org.bridato.zyhmetrosdk.mvvm.model

import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.bean.UserInfo
import org.bridato.zyhmetrosdk.network.NetworkManager

/**
 * Reads the signed-in user's info (pay methods included).
 */
class UserModel : BaseModel() {

    suspend fun getUserInfo(): Response<UserInfo> {
        val timeStamp = RandomUtils.timestamp()
        val nonceStr = RandomUtils.randomString(32)
        return NetworkManager.api.getUserInfo(
            getHeaderMap(MetroUtils.signRequest(null, timeStamp, nonceStr), timeStamp, nonceStr)
        )
    }
}
