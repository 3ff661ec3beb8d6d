/*
 * Wraps NetWorkUtils HTTP calls for the SDK: each function builds request parameters, picks an
 * endpoint and forwards the outcome of a NetWorkUtils callback to a caller-supplied
 * UENetworkResult. The reified inline functions fill a HashMap with app, ad and package fields and
 * pass T::class.java so the response can be parsed into that type. getInitData and requestCustomAd
 * route through getObject, while refreshAd and getBitMap call other doHttpRequest overloads
 * directly. The object holds no state of its own; refreshAd reads the stored ye_id from SpUtils.
 */
package com.brabevel.yesdk.comm

import android.content.Context
import android.graphics.Bitmap

import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.network.NetWorkUtils
import com.brabevel.yesdk.comm.network.URL
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.SpUtils

object UERepository {

    /**
     * Method names passed to NetWorkUtils as the HTTP method string.
     */
    const val GET = "GET"
    const val POST = "POST"


    /**
     * Sends a request to the path resolved by URL.BaseUrl and relays both outcomes to result;
     * since T is erased here, the cast on success is unchecked, so a payload of another type only
     * fails where the caller uses it.
     */
    fun <T> getObject(
        method: String,
        url: String,
        params: HashMap<String, String>,
        cls: Class<T>,
        result: UENetworkResult<T?>
    ) {
        NetWorkUtils.doHttpRequest(
            method,
            URL.BaseUrl(url),
            params,
            cls,
            object : NetWorkUtils.ObjectCallback {
                override fun onSuccess(data: Any?) {
                    result.onSuccess(data as T?)
                }

                override fun onFailed(code: Int, e: Exception) {
                    result.onFailed(code, e)
                }

            })
    }


    /**
     * Fetches an image with GET; unlike getObject, url is passed as given rather than through
     * URL.BaseUrl, together with pid, and a non-null Bitmap is handed on.
     */
    fun getBitMap(url: String, pid: Int, result: UENetworkResult<Bitmap?>) {
        NetWorkUtils.doHttpRequest(GET,url, pid , object : NetWorkUtils.BitmapCallback {
            override fun onSuccess(bitmap: Bitmap) {
                result.onSuccess(bitmap)
            }

            override fun onFailed(code: Int, exception: Exception) {
                result.onFailed(code, exception)
            }
        })
    }


    /**
     * Requests the next ad for a slot; adType selects the endpoint, and T::class.java, available
     * because T is reified, tells the request what type to parse into.
     */
    inline fun <reified T> refreshAd(
        context: Context,
        platform: Int,
        adId: String,
        adType: String,
        result: UENetworkResult<T?>
    ) {
        // ye_id must already be stored in preferences; if it is absent the !! throws
        // NullPointerException before any request is made.
        val yeId: String = SpUtils.getString(context, "ye_id")!!
        val appId = yeId
        val paramsMap = HashMap<String, String>()
        paramsMap["app_id"] = appId
        paramsMap["ad_id"] = adId
        // A platform of 0 leaves last_platform out entirely, e.g. platform 3 sends last_platform=3
        // but 0 sends nothing.
        if (platform != 0) {
            paramsMap["last_platform"] = platform.toString()
        }
        paramsMap["package_name"] = AppUtils.getPackageName(context)
        paramsMap["app_type"] = "Android"
        paramsMap["ad_type"] = adType
        // An adType that matches no branch sends no request, so result is never called back.
        when (adType) {
            UEAdType.BANNER -> {
                NetWorkUtils.doHttpRequest(
                    paramsMap,
                    PId.bannerRefresh,
                    T::class.java,
                    object : NetWorkUtils.ObjectCallback {
                        // Here T is reified, so the cast is checked and a mismatched payload
                        // throws ClassCastException inside the callback.
                        override fun onSuccess(data: Any?) {
                            //请求成功
                            result.onSuccess(data as T?)
                        }

                        override fun onFailed(code: Int, e: Exception) {
                            result.onFailed(code, e)
                        }
                    })
            }

            UEAdType.NATIVE -> {
                NetWorkUtils.doHttpRequest(
                    paramsMap,
                    PId.nativeRefresh,
                    T::class.java,
                    object : NetWorkUtils.ObjectCallback {
                        override fun onSuccess(data: Any?) {
                            //请求成功
                            result.onSuccess(data as T?)
                        }

                        override fun onFailed(code: Int, e: Exception) {
                            result.onFailed(code, e)
                        }
                    })
            }

            UEAdType.INTERACTIVE -> {
                NetWorkUtils.doHttpRequest(
                    paramsMap,
                    PId.streamRefresh,
                    T::class.java,
                    object : NetWorkUtils.ObjectCallback {
                        override fun onSuccess(data: Any?) {
                            //请求成功
                            result.onSuccess(data as T?)
                        }

                        override fun onFailed(code: Int, e: Exception) {
                            result.onFailed(code, e)
                        }
                    })
            }

            UEAdType.INTERACTIVE -> {
                NetWorkUtils.doHttpRequest(
                    paramsMap,
                    PId.firstCertainRefresh,
                    T::class.java,
                    object : NetWorkUtils.ObjectCallback {
                        override fun onSuccess(data: Any?) {
                            //请求成功
                            result.onSuccess(data as T?)
                        }

                        override fun onFailed(code: Int, e: Exception) {
                            result.onFailed(code, e)
                        }
                    })
            }

            UEAdType.FULL_INTERSTITIAL -> {
                NetWorkUtils.doHttpRequest(
                    paramsMap,
                    PId.fullscreenRefresh,
                    T::class.java,
                    object : NetWorkUtils.ObjectCallback {
                        override fun onSuccess(data: Any?) {
                            //请求成功
                            result.onSuccess(data as T?)
                        }

                        override fun onFailed(code: Int, e: Exception) {
                            result.onFailed(code, e)
                        }
                    })
            }

            UEAdType.SPLASH -> {
                NetWorkUtils.doHttpRequest(
                    paramsMap,
                    PId.splashRefresh,
                    T::class.java,
                    object : NetWorkUtils.ObjectCallback {
                        override fun onSuccess(data: Any?) {
                            //请求成功
                            result.onSuccess(data as T?)
                        }

                        override fun onFailed(code: Int, e: Exception) {
                            result.onFailed(code, e)
                        }
                    })
            }
        }
    }

    /**
     * Fetches app initialisation data by POST to PId.appInit with app_id, package name and
     * app_type Android.
     */
    inline fun <reified T> getInitData(context: Context, appId: String, result: UENetworkResult<T?>) {
        val params = java.util.HashMap<String, String>()
        params["app_id"] = appId
        params["package_name"] = AppUtils.getPackageName(context)
        params["app_type"] = "Android"
        getObject(POST, PId.appInit, params, T::class.java, result)
    }

    /**
     * Same parameters as getInitData plus ad_id and ad_type, sent by POST to PId.customAd; unlike
     * refreshAd, the app id comes from the caller rather than SpUtils and no last_platform is
     * sent.
     */
    inline fun <reified T> requestCustomAd(
        context: Context,
        appId: String,
        adId: String,
        adType: String,
        result: UENetworkResult<T?>
    ) {
        val params = java.util.HashMap<String, String>()
        params["app_id"] = appId
        params["ad_id"] = adId
        params["package_name"] = AppUtils.getPackageName(context)
        params["app_type"] = "Android"
        params["ad_type"] = adType
        getObject(POST, PId.customAd, params, T::class.java, result)
    }


}
