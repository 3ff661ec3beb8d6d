package com.fenvolin.buslive.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this class by name and uses it to copy the route extras into the activity, as the
// Autowired processor would write it (only the route processor runs in this build).
class `StationDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as StationDetailActivity
        substitute.stationId = substitute.intent.extras?.getString("station_id", substitute.stationId) ?: substitute.stationId
        substitute.stationName = substitute.intent.extras?.getString("station_name", substitute.stationName) ?: substitute.stationName
    }
}
