package com.fenvolin.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Called by ARouter inject, in the form of the route compiler's injectors: copies the
 * show_cert_dialog extra into the activity.
 */
public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        UserInfoActivity substitute = (UserInfoActivity) target;
        // Without the extra the field keeps its current value.
        substitute.showBelneNex = substitute.getIntent().getBooleanExtra("show_cert_dialog", substitute.showBelneNex);
    }
}
