/*
 * Reports network connectivity from Android's ConnectivityManager. The instance properties use the
 * active-network snapshot taken at construction, so a long-lived instance does not see later
 * changes. The companion isConnect queries afresh on each call and checks availability rather than
 * connection.
 */
package com.fenvolin.common.utils

import android.content.Context
import android.net.ConnectivityManager

class NetWorkUtils(private val mContext: Context) {
    private val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkInfo = connectivityManager.activeNetworkInfo
    val isConnected: Boolean
        get() {
            return networkInfo != null && networkInfo.isConnected
        }

    /**
     * 获取当前的网络状态 ：没有网络-0：WIFI网络-1：其他网络-2
     */
    val netType: Int
        get() {
            var netType = 0
            if (!isConnected) {
                return netType
            }
            // TYPE_WIFI gives 1 and any other connected type gives 2; the !! holds because
            // isConnected has already ruled out null.
            netType = if (networkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                1
            } else {
                2
            }
            return netType
        }

    companion object {
        fun isConnect(context: Context): Boolean {
            // 获取手机所有连接管理对象(包括对wi-fi,net等连接的管理)
            val connectivity = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.activeNetworkInfo
            return info != null && info.isAvailable
        }
    }
}
