/*
 * Lets the user choose the payment mode: on every resume it shows a waiting dialog and fetches
 * channel info, the trip and bank rows each get a click listener holding this activity, and a
 * bottom sheet confirms the choice. The sheet's confirm button sends whatever selectedMode holds
 * at that moment, so it has to be set before the sheet is shown. A second dialog of tips only
 * closes itself from either button. Replies come back through callback objects, which can use
 * showMessage to reach the UI thread.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrifen.lib.AccountCode;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.ActionSheetDialog;
import com.zt.publicmodule.core.widget.RoundCornerDialog;

public class BelriFenPayModeActivity extends BasePayActivity {

	static final String TAG = "BelriFenPayModeActivity";

	TextView tripPayText;
	TextView bankPayText;

	ActionSheetDialog chooseDialog;
	RoundCornerDialog agentTipsDialog;
	String selectedMode;
	String selectedChannel;
	/**
	 * Starts as "0"; it is package-private, so same-package listener and callback classes can
	 * change it.
	 */
	String currentMode = "0";

	/**
	 * Both fields are read once when the activity object is built, so loadChannels uses the user
	 * id of that moment while setPayMode reads it again on every call.
	 */
	private AccountCode accountCode = AccountCode.getInstance(AppContextHolder.getContext());

	private String userId = UserManager.getInstance().getUserId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golden_code_pay_mode);
		setTitle(true, "扣款模式");
		tripPayText = (TextView) findViewById(R.id.tv_trip_pay);
		bankPayText = (TextView) findViewById(R.id.tv_bank_pay);

		findViewById(R.id.ll_trip_pay).setOnClickListener(new PayModeTripClickListener(this));
		findViewById(R.id.ll_bank_pay).setOnClickListener(new PayModeBankClickListener(this));

		initChooseDialog();
		initAgentTipsDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		waitingDialog.show();
		loadChannels();
	}



	private void loadChannels() {
		accountCode.getChannelInfo(userId, "orgCode", new PayModeChannelInfoCallback(this));
	}

	private void initChooseDialog() {
		chooseDialog = new ActionSheetDialog(this, R.layout.pay_mode_choose_dialog);
		chooseDialog.getContentView().findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chooseDialog.isShowing()) {
					chooseDialog.dismiss();
				}
				setPayMode(selectedMode);
			}
		});
		chooseDialog.getContentView().findViewById(R.id.cacel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chooseDialog.isShowing()) {
					chooseDialog.dismiss();
				}
			}
		});
	}

	private void initAgentTipsDialog() {
		agentTipsDialog = new RoundCornerDialog(this, R.layout.dialog_no_pay_agent_tips);
		agentTipsDialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (agentTipsDialog.isShowing()) {
					agentTipsDialog.dismiss();
				}
			}
		});
		// Confirm and cancel act the same here: each only closes the tips dialog.
		agentTipsDialog.getContentView().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (agentTipsDialog.isShowing()) {
					agentTipsDialog.dismiss();
				}
			}
		});
	}

	final void setPayMode(String payMode) {
		String userId = UserManager.getInstance().getUserId();
		AccountCode.getInstance(getApplicationContext()).setPaymentMode(userId, "orgCode", payMode,  new SetPayModeCallback(this));
	}

	final void showMessage(String message) {
		runOnUiThread(new PayModeMessageRunnable(this, message));
	}
}
