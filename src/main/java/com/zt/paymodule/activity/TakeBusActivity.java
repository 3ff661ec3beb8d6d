/*
 * Hosts five buttons, each wired to its own listener class. Each listener receives this activity
 * and can use its single-thread executor and its couponCode, cardNumber and orderNo fields.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.util.Log;

import com.zt.paymodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TakeBusActivity extends BaseActivity {
    /**
     * There is one worker thread, so tasks submitted to it run one at a time in submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    String couponCode;
    String cardNumber;
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("tester", "onCreate");
        setContentView(R.layout.activity_take_bus);
        findViewById(R.id.btn_return).setOnClickListener(new ReturnClickListener(this));
        findViewById(R.id.btn_auth).setOnClickListener(new AuthClickListener(this));
        findViewById(R.id.btn_get).setOnClickListener(new GetClickListener(this));
        findViewById(R.id.btn_lingka).setOnClickListener(new LingkaClickListener(this));
        findViewById(R.id.btn_qcode).setOnClickListener(new QcodeClickListener(this));
    }
}
