/*
 * Inspects API responses for session-ending error codes and, when one appears, logs the user out
 * and starts the login flow. After proceeding, it skips responses from aliyuncs.com hosts and from
 * URLs containing a fixed marker string. For all other responses it reads the whole body as a
 * string and looks for a code either inside a JSON-object msg field or at the top level. Reading
 * consumes the body, so every inspected response is returned rebuilt around the buffered text.
 */
package com.fenvolin.common.network

import com.fenvolin.common.extension.isValidJson
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.utils.LoginHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            throw e
        }
        if (request.url.host.contains("aliyuncs.com")
            || request.url
                .toUrl()
                .toString()
                .contains("__UNI__F0FA460.wgt")
        ) {
            return response
        }
        // Responses without a body pass through untouched.
        val body = response.body ?: return response
        val contentType = body.contentType()
        // string() reads and closes the body, which is why the response is rebuilt at the end.
        val responseStr = body.string()
        try {
            val jsonObject = JSONObject(responseStr)
            // isValidJson decides whether msg's text is treated as a nested object; if msg is not
            // actually a JSONObject, getJSONObject throws JSONException, which the catch below
            // absorbs.
            if (jsonObject.has("msg") && jsonObject.get("msg").toString().isValidJson()) {
                val responseJson = jsonObject.getJSONObject("msg")
                // optInt yields 0 when code is absent, which matches neither error constant.
                val code: Int = responseJson.optInt("code")
                if (code == ERROR_CODE_TOKEN_INVALID || code == ERROR_CODE_OTHER_CLIENT) {
                    synchronized(lock) {
                        UserInfoManager.logout()
                        LoginHelper.startLogin()
                    }
                }
            } else {
                // getString throws JSONException when code is missing and coerces a number to
                // text, so {"code":60003} gives "60003", then 60003, and triggers logout; a
                // non-numeric value gives null and is ignored.
                val codeString = jsonObject.getString("code")
                val code = codeString.toIntOrNull()
                if (code == ERROR_CODE_TOKEN_INVALID || code == ERROR_CODE_OTHER_CLIENT) {
                    synchronized(lock) {
                        UserInfoManager.logout()
                        LoginHelper.startLogin()
                    }
                }
            }
        } catch (e: JSONException) {
            // Malformed or non-JSON bodies are only printed, and the rebuilt response is still
            // returned.
            e.printStackTrace()
        }

        return response.newBuilder()
            .body(ResponseBody.create(contentType, responseStr))
            .build()
    }

    /**
     * Per-instance lock, so logout and login start are serialized only among calls going through
     * this interceptor instance.
     */
    private val lock = Any()
    private val ERROR_CODE_TOKEN_INVALID = 60001
    private val ERROR_CODE_OTHER_CLIENT = 60003
}
