/*
 * Copies the "bind_user" and "bind_type" string extras from the activity's launch intent into its
 * fields. Each field keeps its current value when the intent has no extras or lacks that key. The
 * router calls this when the activity runs its inject call.
 */
package com.fenvolin.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdAuthBindPhoneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ThirdAuthBindPhoneActivity substitute = (ThirdAuthBindPhoneActivity)target;
        substitute.bindUser = substitute.getIntent().getExtras() == null ? substitute.bindUser : substitute.getIntent().getExtras().getString("bind_user", substitute.bindUser);
        substitute.bindType = substitute.getIntent().getExtras() == null ? substitute.bindType : substitute.getIntent().getExtras().getString("bind_type", substitute.bindType);
    }
}
