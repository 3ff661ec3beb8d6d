/*
 * Process-wide factory for Retrofit service proxies that all share one OkHttpClient built at
 * construction. getInstance lazily creates the singleton with double-checked locking, and the init
 * block then builds the client. Every proxy created later therefore routes its calls through the
 * same timeouts and interceptor chain. get caches one proxy per API interface, keyed by qualified
 * class name. The createRetrofit overloads build a fresh Retrofit on each call, either against
 * AppConfig.HOST or against a caller-supplied base URL.
 */
package com.fenvolin.common.network

import androidx.collection.ArrayMap
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.constants.AppConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class ApiClient private constructor() {
    /**
     * Proxy cache for get, keyed by qualified class name; guarded by synchronizing on the map
     * itself.
     */
    private val services: ArrayMap<String, Any> = ArrayMap()
    private var client: OkHttpClient

    companion object {
        @Volatile private var sInstance: ApiClient? = null

        // Callers reach the client both as the property and as getInstance().
        @get:JvmName("instanceValue")
        val instance: ApiClient?
            get() = getInstance()

        fun getInstance(): ApiClient {
            if (sInstance == null) {
                synchronized(ApiClient::class.java) {
                    if (sInstance == null) {
                        sInstance = ApiClient()
                    }
                }
            }
            // Non-null here because every path above leaves sInstance assigned.
            return sInstance!!
        }
    }

    init {
        client = initOKHttpClient()
    }

    private fun initOKHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // TokenInterceptor is added first, so it is outermost: it proceeds first and inspects the
        // response after ParameterInterceptor and, in debug builds, the logger have returned it.
        val builder = OkHttpClient()
            .newBuilder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .addInterceptor(ParameterInterceptor())
        // Body-level logging is attached only when AppConfig.IS_DEBUG is true.
        if (AppConfig.IS_DEBUG) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    /**
     * Builds a new Retrofit on every call without caching it; get relies on this overload.
     */
    fun <T : Any> createRetrofit(apiInterface: KClass<T>): T {
        val retrofit = Retrofit
            .Builder()
            .baseUrl(AppConfig.HOST)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client)
            .build()
        return retrofit.create(apiInterface.java)
    }

    fun <T : ICommonApi> get(apiService: KClass<T>): T {
        // qualifiedName is null for local or anonymous classes, in which case the !! throws.
        val serviceName = apiService.qualifiedName!!
        // Holding the map's lock across the check and the put means two threads asking for the
        // same interface end up sharing one proxy.
        return synchronized(services) {
            if (!services.containsKey(serviceName)) {
                services[serviceName] = createRetrofit(apiService)
            }
            // The cast holds because the entry under this name was created from the same class.
            services[serviceName] as T
        }
    }

    /**
     * Java Class variant of the KClass overload above, with identical configuration and likewise
     * uncached.
     */
    fun <T> createRetrofit(c: Class<T>): T {
        return Retrofit
            .Builder()
            .baseUrl(AppConfig.HOST)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client)
            .build()
            .create(c)
    }

    /**
     * Same as the first KClass overload but targeting the given host; Retrofit rejects a base URL
     * that does not end with a slash.
     */
    fun <T : Any> createRetrofit(apiInterface: KClass<T>, host: String): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client)
            .build()
        return retrofit.create(apiInterface.java)
    }
}
