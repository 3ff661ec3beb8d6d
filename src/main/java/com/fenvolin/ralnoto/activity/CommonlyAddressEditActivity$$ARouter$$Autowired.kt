package com.fenvolin.ralnoto.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.fenvolin.ralnoto.model.CommonlyAddress

class `CommonlyAddressEditActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as CommonlyAddressEditActivity
        // The address travels as a Parcelable (withParcelable); absent, the field stays as it is.
        substitute.commonlyAddress = substitute.intent.getParcelableExtra<CommonlyAddress>("commonly_address") ?: substitute.commonlyAddress
    }
}
