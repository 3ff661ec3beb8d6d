/*
 * Copies lineId, stationId, lineName and busId into NewLineDetailActivity from the intent extras
 * with the same names. Each field keeps its current value when the extras or the key are missing.
 */
package com.fenvolin.buslive.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name and uses it to copy the intent extras into the activity.
class `NewLineDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // The service is looked up on every inject call but is not used by the four string fields
        // below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as NewLineDetailActivity
        // The default argument covers an absent key, and the Elvis covers a null extras bundle.
        substitute.lineId = substitute.intent.extras?.getString("line_id", substitute.lineId) ?: substitute.lineId
        substitute.stationId = substitute.intent.extras?.getString("station_id", substitute.stationId) ?: substitute.stationId
        substitute.lineName = substitute.intent.extras?.getString("line_name", substitute.lineName) ?: substitute.lineName
        substitute.busId = substitute.intent.extras?.getString("bus_id", substitute.busId) ?: substitute.busId
    }
}
