/*
 * Fills PayResultActivity's autowired fields from its launching Intent when ARouter.inject reaches
 * this class. Each field is overwritten only when its extra exists; otherwise the field keeps its
 * current value, which acts as the default.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `PayResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as PayResultActivity
        // The null check means getString is never called on a missing extras bundle.
        substitute.payAmount = if (null == substitute.intent.extras) substitute.payAmount else substitute.intent.extras!!.getString("pay_amount",
            substitute.payAmount)
        substitute.payStatus = substitute.intent.getIntExtra("pay_status", substitute.payStatus)
    }
}
