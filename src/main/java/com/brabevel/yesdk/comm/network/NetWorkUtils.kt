package com.brabevel.yesdk.comm.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The SDK's HTTP calls to the ad server: form fields out, JSON (read into the given class) or an
 * image back. Requests run on a worker thread; callbacks come on the main thread. A status other
 * than 200 fails with that status, an I/O or parse error with -1.
 */
object NetWorkUtils {
    private val worker = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    interface ObjectCallback {
        fun onSuccess(data: Any?)

        fun onFailed(code: Int, e: Exception)
    }

    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)

        fun onFailed(code: Int, exception: Exception)
    }

    /** Posts the fields to one of the server's paths (see PId). */
    fun doHttpRequest(params: HashMap<String, String>, path: String, cls: Class<*>, callback: ObjectCallback) =
        doHttpRequest("POST", URL.BaseUrl(path), params, cls, callback)

    fun doHttpRequest(method: String, url: String, params: HashMap<String, String>, cls: Class<*>, callback: ObjectCallback) {
        worker.execute {
            try {
                val body = read(open(method, url, params, 15000))
                val data = Gson().fromJson(String(body, Charsets.UTF_8), cls)
                main.post { callback.onSuccess(data) }
            } catch (e: HttpStatusException) {
                main.post { callback.onFailed(e.status, e) }
            } catch (e: Exception) {
                main.post { callback.onFailed(-1, e) }
            }
        }
    }

    /** Fetches an image; timeout is in milliseconds. */
    fun doHttpRequest(method: String, url: String, timeout: Int, callback: BitmapCallback) {
        worker.execute {
            try {
                val body = read(open(method, url, HashMap(), timeout))
                val bitmap = BitmapFactory.decodeByteArray(body, 0, body.size)
                    ?: throw IOException("not an image: $url")
                main.post { callback.onSuccess(bitmap) }
            } catch (e: HttpStatusException) {
                main.post { callback.onFailed(e.status, e) }
            } catch (e: Exception) {
                main.post { callback.onFailed(-1, e) }
            }
        }
    }

    private class HttpStatusException(val status: Int) : IOException("HTTP $status")

    private fun open(method: String, url: String, params: Map<String, String>, timeout: Int): HttpURLConnection {
        val form = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val target = if (method == "GET" && form.isNotEmpty()) "$url?$form" else url
        val connection = java.net.URL(target).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = timeout
        connection.readTimeout = timeout
        if (method == "POST") {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
        }
        return connection
    }

    private fun read(connection: HttpURLConnection): ByteArray {
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw HttpStatusException(connection.responseCode)
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
