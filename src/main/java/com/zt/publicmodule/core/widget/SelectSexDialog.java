/*
 * An Activity used as a gender picker. It shows dialog_select_sex_layout without a title bar.
 * Checking either radio button returns RESULT_OK with the "stringName" extra set to 男 or 女 and
 * finishes at once. Callers start it for a result and read that extra.
 */
package com.zt.publicmodule.core.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zt.publicmodule.R;

/**
 * 选择性别的dialog
 */
public class SelectSexDialog extends Activity {

    private RadioButton sexBtn1;
    private RadioButton sexBtn2;

    public void initView() {
        sexBtn1 = (RadioButton) findViewById(R.id.sex_type1);
        sexBtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when a button becomes unchecked; only becoming checked
                // returns a result.
                if (isChecked == true) {
                    Intent intent = new Intent();
                    intent.putExtra("stringName", "男");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

        });
        sexBtn2 = (RadioButton) findViewById(R.id.sex_type2);
        sexBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    Intent intent = new Intent();
                    intent.putExtra("stringName", "女");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sex_layout);
        initView();
    }
}
