package com.zt.paymodule.activity;

import android.app.Activity;
import android.view.View;

/**
 * Clicks of AliInsideReturnCardResultActivity: the title's confirm and the bottom button both
 * close the result page with RESULT_OK for the caller's request 1001.
 */
class ReturnCardConfirmClickListener implements View.OnClickListener {
    private final AliInsideReturnCardResultActivity host;

    ReturnCardConfirmClickListener(AliInsideReturnCardResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.setResult(Activity.RESULT_OK);
        host.finish();
    }
}

class ReturnCardBottomClickListener extends ReturnCardConfirmClickListener {
    ReturnCardBottomClickListener(AliInsideReturnCardResultActivity host) {
        super(host);
    }
}
