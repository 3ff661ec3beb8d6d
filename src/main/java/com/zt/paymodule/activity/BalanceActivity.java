/*
 * Displays the user's balance and links to recharge, withdrawal and a detail list. Each onResume
 * calls loadBalance, which shows the base class's waiting dialog and asks AccountCode for the
 * user's account info, handing the reply to BalanceAccountInfoCallback. requestAccountInfo issues
 * the same request but passes the reply to WithdrawAccountInfoCallback. The click listeners and
 * callbacks are given this activity, so they can reach package-level members such as
 * showWithdrawTipDialog, goToWithdraw and balanceValue. onCreate must wrap the layout with
 * setContentWithTitle before it looks up views and sets the title.
 */
package com.zt.paymodule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.util.ViewUtil;

/**
 * 余额账户
 */
public class BalanceActivity extends BasePayActivity {

	private LinearLayout contentLayout;

	TextView balanceValue;

	private TextView withdrawButton, rechargeButton;// 提现、充值

	String pageTitle;

	private void initListeners() {
		// Widens the tappable area of each button within contentLayout. contentLayout must already
		// be found, so this runs after the lookups in onCreate.
		ViewUtil.expandTouchArea(contentLayout, rechargeButton, 10, 0, 10, 0);// 充值
		ViewUtil.expandTouchArea(contentLayout, withdrawButton, 10, 0, 10, 0);// 提现

		rechargeButton.setOnClickListener(new BalanceRechargeClickListener(this));

		withdrawButton.setOnClickListener(new BalanceWithdrawClickListener(this));

		// The detail action goes into the base class's listener field rather than onto a view.
		setListener(new BalanceDetailActionListener(this));

	}

	final void showWithdrawTipDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is replaced, so withdraw_dialog_view takes
		// the place of the AlertDialog's own layout.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.withdraw_dialog_view);
		TextView contentTxt = (TextView) window.findViewById(R.id.content);
		TextView titleTxt = (TextView) window.findViewById(R.id.title);
		Button submitBtn = (Button) window.findViewById(R.id.updateBtn);
		Button cacelBtn = (Button) window.findViewById(R.id.cancelBtn);

		contentTxt.setText(R.string.balance_withdraw_tip);
		titleTxt.setText(R.string.withdraw_apply);

		submitBtn.setOnClickListener(new WithdrawTipConfirmListener(this, dialog));
		cacelBtn.setOnClickListener(new WithdrawTipCancelListener(this, dialog));
		// 获取屏幕的宽度
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		// For example, a display 1080 pixels wide gives a dialog 972 pixels wide; the int cast
		// drops any fraction.
		lp.width = (int) (display.getWidth() * 0.9); // 宽度为屏幕宽度0.9
		dialog.getWindow().setAttributes(lp);

		// Back presses don't dismiss it. Closing is left to the confirm and cancel listeners,
		// which receive the dialog.
		dialog.setCancelable(false);
	}

	/**
	 * Sends the same account-info request as loadBalance. Only the callback differs, so the reply
	 * feeds the withdrawal flow.
	 */
	void requestAccountInfo() {
		waitingDialog.show();
		AccountCode.getInstance(this.getApplicationContext()).getAccountInfo(UserManager.getInstance().getUserId(), new WithdrawAccountInfoCallback(this));
	}

	void loadBalance() {
		waitingDialog.show();
		AccountCode.getInstance(this.getApplicationContext()).getAccountInfo(UserManager.getInstance().getUserId(), new BalanceAccountInfoCallback(this));
	}

	void goToWithdraw() {
		Intent intent = new Intent(BalanceActivity.this, BalanceWithDrawActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConstants.init(BalanceActivity.this);

		// There is no right text here. As a color int, -1 is opaque white (0xFFFFFFFF), used for
		// the title bar and the status-bar spacer.
		setContentWithTitle(R.layout.balance_activity, false, R.drawable.icon_return_blk, -1);

		contentLayout = (LinearLayout) findViewById(R.id.content);
		balanceValue = (TextView) findViewById(R.id.banlance_value);
		withdrawButton = (TextView) findViewById(R.id.balance_withdraw);
		rechargeButton = (TextView) findViewById(R.id.recharge);
		// Must follow setContentWithTitle, because the title and right-text views are found only
		// while the title bar is built.
		setTitle(true, "余额");
		setRightText("明细");
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return to the screen, for example after withdrawal, so the balance
		// shown stays current.
		loadBalance();

	}
}
