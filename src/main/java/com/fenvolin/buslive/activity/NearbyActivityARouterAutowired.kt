package com.fenvolin.buslive.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this class by name and uses it to copy the route extras into the activity, as the
// Autowired processor would write it (only the route processor runs in this build).
class `NearbyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as NearbyActivity
        substitute.stationListExtra = substitute.intent.extras?.getString("EXTRA_NEARBY_STATION_LIST", substitute.stationListExtra)
            ?: substitute.stationListExtra
    }
}
