/*
 * Fills NfcRechargeActivity's cardInfo from the Serializable intent extra "extra_nfc_card_info"
 * when ARouter injects it; a null or different target makes the cast or !! throw.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.model.NfcCardInfo

class `NfcRechargeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NfcRechargeActivity?
        substitute!!.cardInfo = substitute.intent.getSerializableExtra("extra_nfc_card_info") as NfcCardInfo?
    }
}
