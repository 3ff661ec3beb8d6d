package org.bridato.zyhmetrosdk.network

import com.google.gson.JsonParseException
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.Response
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException

/**
 * A failed request as a code and message, turned into the error [Response] that BaseVM hands on.
 */
class ApiException(val code: Int, override val message: String) : Exception(message) {

    @Suppress("UNCHECKED_CAST")
    fun <T> toResponse(): Response<T> = Response(null as T, code, message)

    companion object {
        /** Parse errors give ERROR_CODE_JSON_ERROR, HTTP errors ERROR_CODE_SYSTEM, I/O errors ERROR_CODE_NET_WORK_ERROR. */
        fun build(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is JsonParseException, is JSONException, is IllegalStateException ->
                ApiException(AppConstants.ERROR_CODE_JSON_ERROR, e.message ?: "")
            is HttpException -> ApiException(AppConstants.ERROR_CODE_SYSTEM, e.message())
            is IOException -> ApiException(AppConstants.ERROR_CODE_NET_WORK_ERROR, e.message ?: "")
            else -> ApiException(AppConstants.ERROR_CODE_SYSTEM, e.message ?: "")
        }
    }
}
