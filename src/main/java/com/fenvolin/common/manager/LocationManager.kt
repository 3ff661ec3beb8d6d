/*
 * Wraps the AMap location client in a single shared instance, and that instance also listens for
 * the client's results. startLocation sets up or reuses the client and lets the caller register
 * success and error lambdas through LocationCallBack. It then either replays a stored result
 * younger than 30 seconds or starts the client. onLocationChanged turns each result into a
 * LocationInfo, stores the coordinates in companion fields and calls whichever lambdas are
 * registered at that moment. release and stopLocation destroy the client, so the next start builds
 * a new one.
 */
package com.fenvolin.common.manager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.d
import com.fenvolin.common.model.LocationInfo

/**
 * 高德定位
 *
 * 使用示例
        LocationManager.getInstance()?.startLocation()
        LocationManager.getInstance()?.startLocation {
            locationSuccess {

            }
            locationError { errorCode, errorInfo ->

            }
        }
 */
class LocationManager private constructor() : AMapLocationListener {
    /**
     * Only one pair of lambdas is held. A later startLocation with a callback replaces them for
     * all future results, while a call without one keeps the earlier pair.
     */
    private var mLocationSuccess: ((LocationInfo) -> Unit)? = null
    private var mLocationError: ((errorCode: Int, errorInfo: String) -> Unit)? = null
    private var mLocationClient: AMapLocationClient? = null

    companion object {
        @Volatile
        private var instance: LocationManager? = null// volatile保证在该变量在多线程环境下的禁止重排序
        var mLocationInfo: LocationInfo? = null
        var mLatitude: Double = 0.0
        var mLongitude: Double = 0.0

        /**
         * The second null check inside the lock, together with the volatile field, ensures racing
         * threads end up sharing one instance.
         */
        fun getInstance(): LocationManager? {
            if (instance == null) {
                synchronized(LocationManager::class.java) {
                    if (instance == null) {
                        instance = LocationManager()
                    }
                }
            }
            return instance
        }

        /**
         * Both coordinates start at 0.0 and change only on a successful result, so zero in either
         * one counts as having no location.
         */
        fun hasLocation(): Boolean {
            return mLatitude != 0.0 && mLongitude != 0.0
        }
    }

    private fun defaultOption(configure: ((AMapLocationClientOption) -> Unit)? = null): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            // configure runs first, so the mode, the 2000 ms interval and the address flag set
            // after it override whatever the lambda set for those fields.
            configure?.invoke(this)
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            interval = 2000
            isNeedAddress = true
        }
    }

    private fun initLocationOption(option: AMapLocationClientOption?, onlyOnce: Boolean) {
        // The client is created once and reused until release or stopLocation sets it to null, but
        // the option is applied again on every call.
        mLocationClient = mLocationClient ?: AMapLocationClient(BaseApp.appContext)
            .apply {
                setLocationListener(this@LocationManager)
            }
        mLocationClient!!.setLocationOption(
            option ?: defaultOption {
                it.isOnceLocation = onlyOnce
                it.isOnceLocationLatest = false
            }
        )
    }

    private fun locationComplete(
        info: LocationInfo?, errorCode: Int, errorInfo: String
    ) {
        if (info != null) {
            mLatitude = info.latitude
            mLongitude = info.longitude
            mLocationSuccess?.invoke(info)
        } else {
            mLocationError?.invoke(errorCode, errorInfo)
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Any non-zero errorCode is treated as a failure, and a null location is reported with
        // code -1.
        if (location == null || location.errorCode != 0) {
            val errorInfo = if (location == null) "定位失败" else location.errorInfo
            val errorCode = location?.errorCode ?: -1
            "aMapLocation is not null: ${location != null},location error: $errorInfo, errorCode: $errorCode".d(
                "AAA"
            )
            locationComplete(null, errorCode, errorInfo!!)
        } else {
            mLocationInfo = LocationInfo().apply {
                province = location.province
                city = location.city
                cityCode = location.cityCode
                latitude = location.latitude
                longitude = location.longitude
                district = location.district
                adCode = location.adCode
                address = location.address
                positionName = location.poiName
                street = location.street
                aoiName = location.aoiName
            }
            // The time is recorded only on success, so a failure never extends how long the stored
            // result counts as fresh.
            mLatestLocationTime = System.currentTimeMillis()
            locationComplete(mLocationInfo, 0, "")
        }
    }

    fun release() {
        mLocationClient?.let {
            it.stopLocation()
            it.onDestroy()
            mLocationClient = null
        }
    }

    private var mLatestLocationTime: Long = 0
    private val CACHE_DURATION: Long = 30000

    @JvmOverloads
    fun startLocation(
        option: AMapLocationClientOption? = null, onlyOnce: Boolean = true,
        callBack: (LocationCallBack.() -> Unit)? = null
    ) {
        initLocationOption(option, onlyOnce)

        // 创建LocationCallBack的实例
        val locationCallBack = getInstance()
        if (locationCallBack != null) {
            // The caller's lambda runs against a LocationCallBack tied to the shared instance,
            // which fills in mLocationSuccess and mLocationError.
            callBack?.invoke(locationCallBack.LocationCallBack())
        }

        val currentTime = System.currentTimeMillis()
        // For example, a result stored at 10000 ms and a call at 35000 ms give 25000, which is
        // under 30000, so the stored info is replayed without starting the client. A call at 41000
        // ms gives 31000, so a new request starts.
        val isCacheValid = (currentTime - mLatestLocationTime) < CACHE_DURATION
        if (isCacheValid && mLocationInfo != null) {
            mLocationSuccess?.invoke(mLocationInfo!!)
        } else {
            mLocationClient!!.startLocation()
        }
    }


    /**
     * Same steps as release. After either one, startLocation builds a fresh client.
     */
    fun stopLocation() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    inner class LocationCallBack {
        // 提供定位成功的接口
        fun locationSuccess(onSuccess: (locationInfo: LocationInfo) -> Unit) {
            mLocationSuccess = onSuccess
        }

        // 提供定位失败的接口
        fun locationError(onError: (errorCode: Int, errorInfo: String) -> Unit) {
            mLocationError = onError
        }
    }
}
