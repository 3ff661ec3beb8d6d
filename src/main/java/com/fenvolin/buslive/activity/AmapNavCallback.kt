/*
 * Opens a route plan to a bus stop through an amapuri link when it receives true, and shows a
 * short toast when it receives false. accept is the RxJava entry point and only forwards the value
 * to openAmap.
 */
package com.fenvolin.buslive.activity

import android.content.Intent
import android.net.Uri
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.common.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class AmapNavCallback(
    private val stop: BusStop,
    private val activity: NewLineDetailActivity,
) : Consumer<Boolean> {
    fun openAmap(it: Boolean) {
        if (it == true) {
            val amIntent = Intent()
            amIntent.action = Intent.ACTION_VIEW
            // The stop's latitude, longitude and name fill the three %s slots in that order.
            amIntent.data =
                Uri.parse(
                    String.format(
                        "amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=2",
                        stop.latitude,
                        stop.longitude,
                        stop.stopName
                    ),
                )
            activity.startActivity(amIntent)
        } else {
            ToastUtil.showShort("未安装高德地图")
        }
    }

    override fun accept(t: Boolean) {
        openAmap(t)
    }
}
