/*
 * Base for the request models that builds the header map sent with each signed call. The map
 * merges the signature, timestamp and nonce the caller gives with the fixed SDK settings and the
 * stored token.
 */
package org.bridato.zyhmetrosdk.mvvm.model

import android.text.TextUtils
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.utils.UserManager
import java.util.HashMap

open class BaseModel {

    @JvmOverloads
    fun getHeaderMap(sign: String, time: Long, noncestr: String, isToken: Boolean = true): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["sign"] = sign
        headers["timestamp"] = "$time"
        headers["noncestr"] = noncestr
        headers["appid"] = AppConstants.SDK_CONFIG.appId
        headers["version"] = AppConstants.SDK_VERSION
        headers["platform"] = AppConstants.HEADER_PLATFORM
        //仅在需要且token不为空时附带token
        val token = UserManager.getToken()
        // A null or empty token is left out even when isToken is true; when isToken is false, the
        // token is never added.
        if (isToken && !TextUtils.isEmpty(token)) {
            headers["token"] = token
        }
        return headers
    }

}
