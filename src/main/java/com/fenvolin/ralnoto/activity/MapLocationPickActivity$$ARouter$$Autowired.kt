/*
 * Copies the activity's intent extras into MapLocationPickActivity's pickType and pickResult
 * fields when ARouter injection runs. A missing extra leaves the field at its current value.
 */
package com.fenvolin.ralnoto.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapLocationPickActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as MapLocationPickActivity
        // The current pickType is the default, so without the extra it stays 1.
        substitute.pickType = substitute.intent.getIntExtra("map_location_pick_type", substitute.pickType)
        // The Bundle is checked first because getIntent().getExtras() can be null. A missing key
        // also falls back to the existing pickResult.
        substitute.pickResult = if ((null == substitute.intent.extras)) substitute.pickResult else substitute.intent.extras!!
            .getString("map_location_pick_result", substitute.pickResult)
    }
}
