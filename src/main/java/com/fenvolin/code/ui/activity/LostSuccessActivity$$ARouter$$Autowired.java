/*
 * Copies the "extra_lost_status" boolean from the launching intent into
 * LostSuccessActivity.lostStatus when ARouter injection runs on that activity.
 */
package com.fenvolin.code.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LostSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LostSuccessActivity substitute = (LostSuccessActivity) target;
        // The field's current value is the default, so a missing extra leaves lostStatus at false.
        substitute.lostStatus = substitute.getIntent().getBooleanExtra("extra_lost_status", substitute.lostStatus);
    }
}
