/*
 * Shows a result screen that callers open for a result with request code 1001. onCreate sets the
 * layout first and then attaches listeners, each given this activity, to the title's confirm view
 * and the bottom button.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zt.paymodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.DialogWaiting;

/**
 * 支付宝内部设备-退卡结果
 */

public class AliInsideReturnCardResultActivity extends BaseActivity {
    DialogWaiting waitingDialog;

    public static void start(Activity from) {
        Intent intent = new Intent(from, AliInsideReturnCardResultActivity.class);
        // 1001 is the requestCode the calling activity's onActivityResult receives with this
        // screen's result.
        from.startActivityForResult(intent, 1001);
    }

    /**
     * Needs setContentView to have run, since both views are looked up in the inflated layout.
     */
    private void initListeners() {
        waitingDialog = DialogWaiting.build(this);

        findViewById(R.id.tv_title_confirm).setOnClickListener(new ReturnCardConfirmClickListener(this));

        findViewById(R.id.btn_bottom).setOnClickListener(new ReturnCardBottomClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_card_return_result);
        initListeners();

    }
}
