/*
 * Builds one OkHttpClient and four Retrofit instances, one per city base URL, when the object is
 * first used. Each read of api hands out a lazily created Api proxy for the city that
 * AppConstants.SDK_CONFIG.cityCode names at that moment. All four Retrofit instances share the
 * client, so its timeouts and debug logging apply to every city. The proxies are cached in
 * volatile fields, and any getter that reads null locks on Api's class object to create one.
 */
package org.bridato.zyhmetrosdk.network

import android.os.SystemClock
import metro.MetroLog
import metro.MetroUtils
import okhttp3.OkHttpClient
import org.bridato.zyhmetrosdk.app.AppConstants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

object NetworkManager {
    @Volatile
    private var mApiXA: Api? = null

    @Volatile
    private var mApiCD: Api? = null

    @Volatile
    private var mApiZZ: Api? = null

    @Volatile
    private var mApiTY: Api? = null

    /**
     * Used only to decode the response body that debug logging prints.
     */
    private val mCharset: Charset = Charset.forName("UTF-8")
    private val mRetrofitXA: Retrofit
    private val mRetrofitCD: Retrofit
    private val mRetrofitZZ: Retrofit
    private val mRetrofitTY: Retrofit

    init {
        // When isDebug is off, the interceptor just forwards the request and returns the response
        // untouched.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Stays 0 outside debug mode, but it is read only inside the debug branch.
            var startNs: Long = 0
            if (AppConstants.isDebug) {
                startNs = SystemClock.elapsedRealtime()
                MetroLog.log("---> " + request.url + "\nheader=" + request.headers, "http")
            }
            val response = chain.proceed(request)
            if (AppConstants.isDebug) {
                val tookMs = (SystemClock.elapsedRealtime() - startNs)
                MetroLog.log("<--- " + response.code + ' ' + response.request.url + " " + tookMs + "ms", "http")
                val source = response.body?.source()
                // Requesting Long.MAX_VALUE pulls the whole body into the source's buffer. Reading
                // a clone leaves the original bytes in place for Gson to parse later.
                source?.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source?.buffer
                MetroLog.log("body=" + buffer?.clone()?.readString(mCharset), "http")
            }
            response
        }.connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build()

        // init城市1
        mRetrofitXA = Retrofit.Builder().client(client).baseUrl(MetroUtils.getXaBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()

        // init城市2
        mRetrofitCD = Retrofit.Builder().client(client).baseUrl(MetroUtils.getCdBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()

        // init城市3
        mRetrofitZZ = Retrofit.Builder().client(client).baseUrl(MetroUtils.getZzBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()

        mRetrofitTY = Retrofit.Builder().client(client).baseUrl(MetroUtils.getTyApiBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
    }

    private fun getApiCD(): Api {
        // When no proxy is cached yet, one is created and stored inside the lock, so later reads
        // return it without locking.
        return mApiCD ?: synchronized(Api::class.java) {
            val newApi = mRetrofitCD.create(Api::class.java)
            mApiCD = newApi
            newApi
        }
    }

    private fun getApiTY(): Api {
        return mApiTY ?: synchronized(Api::class.java) {
            val newApi = mRetrofitTY.create(Api::class.java)
            mApiTY = newApi
            newApi
        }
    }

    private fun getApiXA(): Api {
        if (mApiXA == null) {
            synchronized(Api::class.java) { mApiXA = mRetrofitXA.create(Api::class.java) }
        }
        return mApiXA ?: synchronized(Api::class.java) {
            val newApi = mRetrofitXA.create(Api::class.java)
            mApiXA = newApi
            newApi
        }
    }

    private fun getApiZZ(): Api {
        return mApiZZ ?: synchronized(Api::class.java) {
            val newApi = mRetrofitZZ.create(Api::class.java)
            mApiZZ = newApi
            newApi
        }
    }

    val api: Api
        get() {
        // cityCode is read on every access, so a change to the config switches to another city's
        // proxy on the next read.
        val cityCode = AppConstants.SDK_CONFIG.cityCode
        return if (AppConstants.CITY_CODE_ZZ == cityCode) {
            getApiZZ()
        } else if (AppConstants.CITY_CODE_CD == cityCode) {
            getApiCD()
        } else if (AppConstants.CITY_CODE_XA == cityCode) {
            getApiXA()
        } else if (AppConstants.CITY_CODE_TY == cityCode) {
            getApiTY()
        } else {
            // An unmatched city code, for example an empty string, reaches this branch and throws
            // a plain Exception to whoever read api.
            throw Exception("cityCode="+cityCode+", 不存在对应城市，请确认")
        }
    }
}
