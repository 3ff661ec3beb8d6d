package com.fenvolin.ralnoto.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `CommonlyAddressActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as CommonlyAddressActivity
        substitute.pickType = substitute.intent.getBooleanExtra("commonly_address_pick_type", substitute.pickType)
    }
}
