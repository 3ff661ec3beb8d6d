package com.fenvolin.ralnoto.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `RenteVoDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as RenteVoDetailActivity
        // Each field keeps its current value when its extra is absent.
        substitute.currentPlanIndex = substitute.intent.getIntExtra("current_plan_index", substitute.currentPlanIndex)
        substitute.departName = substitute.intent.getStringExtra("depart_name") ?: substitute.departName
        substitute.arriveName = substitute.intent.getStringExtra("arrive_name") ?: substitute.arriveName
        substitute.currentPlanStrategy = substitute.intent.getIntExtra("current_plan_strategy", substitute.currentPlanStrategy)
    }
}
