/*
 * Manages the bank withholding channel: on every resume it shows a waiting dialog and fetches the
 * user's channel info, and tapping the bank row opens a bottom sheet whose two buttons open or
 * close withholding. Each remote call passes a callback object holding this activity, and
 * showMessage lets those callbacks post text back on the UI thread.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrifen.lib.AccountCode;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.ActionSheetDialog;

public class BelriFenPayAgentActivity extends BasePayActivity {

	static final String TAG = "BelriFenPayAgentActivity";

	//招行代扣
	private LinearLayout bankPayLayout;
	TextView bankPayText;

	ActionSheetDialog chooseDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golden_code_pay_agent);
		setTitle(true, "扣款渠道");
		bankPayLayout = (LinearLayout) findViewById(R.id.ll_bank_pay);
		bankPayText = (TextView) findViewById(R.id.tv_bank_pay);

		initChooseDialog();

		bankPayLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Repeated taps while the sheet is open do not show it a second time.
				if (!chooseDialog.isShowing()) {
					chooseDialog.show();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		waitingDialog.show();
		loadChannelInfo();
	}

	private void loadChannelInfo() {
		AccountCode.getInstance(getApplicationContext()).getChannelInfo(UserManager.getInstance().getUserId(), "orgCode", new PayAgentChannelInfoCallback(this));
	}

	/**
	 * Both buttons dismiss the sheet before starting their request, so it is gone while the reply
	 * is awaited.
	 */
	private void initChooseDialog() {
		chooseDialog = new ActionSheetDialog(this, R.layout.pay_withhold_choose_dialog);
		chooseDialog.getContentView().findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chooseDialog.isShowing()) {
					chooseDialog.dismiss();
				}
				openWithhold();
			}
		});
		chooseDialog.getContentView().findViewById(R.id.cacel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chooseDialog.isShowing()) {
					chooseDialog.dismiss();
				}
				cancelWithhold();
			}
		});
	}


	final void openWithhold() {
		AccountCode.getInstance(getApplicationContext())
				.openWithholdCmb(UserManager.getInstance().getUserId(), "orgCode", "http://pay-agent.example:8888/pay_agent", new OpenWithholdCallback(this));
	}

	final void cancelWithhold() {
		AccountCode.getInstance(getApplicationContext())
				.closeWithhold(UserManager.getInstance().getUserId(), "orgCode", new CloseWithholdCallback(this));
	}

	/**
	 * runOnUiThread runs the runnable at once when already on the UI thread and queues it
	 * otherwise, so callbacks may call this from any thread.
	 */
	final void showMessage(String message) {
		runOnUiThread(new PayAgentMessageRunnable(this, message));
	}
}
