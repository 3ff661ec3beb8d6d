/*
 * Opens walking directions from the current location to a bus stop through a baidumap link when it
 * receives true, and shows a short toast when it receives false. accept only forwards the RxJava
 * value to openBaiduMap.
 */
package com.fenvolin.buslive.activity

import android.content.Intent
import android.net.Uri
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.common.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class BaiduNavCallback(
    private val stop: BusStop,
    private val activity: NewLineDetailActivity,
) : Consumer<Boolean> {
    fun openBaiduMap(it: Boolean) {
        if (it == true) {
            val bdIntent = Intent()
            bdIntent.action = Intent.ACTION_VIEW
            // The coordinates go in as latitude,longitude with coord_type=gcj02, and the stop name
            // follows the | separator.
            bdIntent.data =
                Uri.parse(
                    String.format(
                        "baidumap://map/direction?origin=我的位置&destination=latlng:%s,%s|name:%s&mode=walking&coord_type=gcj02",
                        stop.latitude,
                        stop.longitude,
                        stop.stopName
                    ),
                )
            activity.startActivity(bdIntent)
        } else {
            ToastUtil.showShort("未安装百度地图")
        }
    }

    override fun accept(t: Boolean) {
        openBaiduMap(t)
    }
}
