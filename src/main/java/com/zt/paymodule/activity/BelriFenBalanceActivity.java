/*
 * Shows a balance passed in by the caller and wires the recharge, withdraw and detail-entry
 * actions of a balance screen to listener objects that each receive this activity. The title bar's
 * right text "明细" is the detail entry, and the withdraw row is hidden but still keeps its
 * listener.
 */
package com.zt.paymodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.paymodule.R;

public class BelriFenBalanceActivity  extends BasePayActivity{

	private final static String TAG = "BelriFenBalanceActivity";

	//余额
	private TextView balanceText;
	//充值
	private LinearLayout rechargeLayout;
	//提现
	private LinearLayout withdrawLayout;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A screen started with request code 0 that comes back with RESULT_OK also closes this
		// one, so the user returns past the balance screen.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golden_code_balance);
		setTitle(true, "余额");
		setRightText("明细");
		setListener(new BalanceDetailEntryListener(this));
		balanceText = (TextView) findViewById(R.id.tv_balance);
		rechargeLayout = (LinearLayout) findViewById(R.id.ll_recharge);
		withdrawLayout = (LinearLayout) findViewById(R.id.ll_with_draw);
		// The balance is shown exactly as the string extra holds it; with no extra the text keeps
		// its layout default and only an error log line is written.
		String balance = getIntent().getStringExtra("balance");
		if (balance != null) {
			balanceText.setText(balance);
		} else {
			Log.e(TAG, "balance is null");
		}
		rechargeLayout.setOnClickListener(new BelriFenBalanceRechargeClickListener(this));
		withdrawLayout.setVisibility(View.GONE);
		withdrawLayout.setOnClickListener(new BelriFenBalanceWithdrawClickListener(this));
	}
}
