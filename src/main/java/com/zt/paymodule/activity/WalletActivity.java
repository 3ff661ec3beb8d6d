/*
 * Shows the wallet screen for the logged-in user and changes its rows to match the pay mode saved
 * in PayPrefs. onCreate sets the layout and runs initViews, which binds the views and attaches the
 * click listeners. Each onResume shows the waiting dialog and asks AccountCode for the user's
 * account info, with the reply going to AccountInfoCallback. showAccountInfo then fills the screen
 * in one of three ways: mode "1" shows the stored balance, mode "2" shows the debit channel, and
 * any other value hides the balance and recharge rows. initViews must run before showAccountInfo,
 * because showAccountInfo writes to the fields that initViews fills.
 */
package com.zt.paymodule.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.ridingcodelib.RidingCode;
import com.zt.paymodule.R;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.util.UserManager;

/**
 * desc: 旧版本的钱包
 */
@Deprecated
public class WalletActivity extends BasePayActivity {

    /**
     * Labels of the three wallet rows, bound in initViews. showAccountInfo rewrites their text for
     * each pay mode.
     */
    private TextView walletOneText;
    private TextView walletTwoText;
    private TextView walletThreeText;
    /**
     * Serves as a status chip. It either shows the mode name on white with a right arrow, or an
     * orange prompt to open the service.
     */
    private TextView payModeText;
    private TextView cardNoText;
    LinearLayout walletBody;
    /**
     * showAccountInfo does not read this field, because its parameter of the same name shadows it.
     */
    AccountInfoBody accountInfo;




    /**
     * The branch comes from the pay-mode string in PayPrefs, not from accountInfo. In modes "1"
     * and "2", accountInfo must be non-null, because its getters are called there before any null
     * check. Only the card-number step at the end tests for null.
     */
    void showAccountInfo(AccountInfoBody accountInfo) {
        // Mode "1" (stored value). The mode badge depends on the e-card number saved in PayPrefs.
        // The row handling below depends on the e-card number in accountInfo, so the two can
        // disagree.
        if (PayPrefs.getInstance(this).getPayMode().equals("1")) {//#储值模式
            if (!TextUtils.isEmpty(PayPrefs.getInstance(WalletActivity.this).getEcardNo()))
            {   ((TextView) findViewById(R.id.mode_textView)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.mode_textView)).setText("储值");
            }
            // The dividers and rows are made visible first. This undoes an earlier call that hid
            // them because no e-card number was present.
            findViewById(R.id.line_02).setVisibility(View.VISIBLE);
            findViewById(R.id.line_03).setVisibility(View.VISIBLE);
            findViewById(R.id.banlance_account).setVisibility(View.VISIBLE);
            findViewById(R.id.banlance_recharge).setVisibility(View.VISIBLE);
            walletOneText.setText("账户余额");
            walletTwoText.setText("余额充值");
            walletThreeText.setText("支付账单");
            ((TextView)findViewById(R.id.balance_value)).setText(accountInfo.getBalance());
            // When an e-card number is present, the card number and a mode chip with an arrow are
            // shown. Otherwise the chip turns into the orange prompt and the balance and recharge
            // rows and their dividers are hidden, so only the bill row is left.
            if (!TextUtils.isEmpty(accountInfo.getEcardNo())) {
                cardNoText.setVisibility(View.VISIBLE);
                payModeText.setText("储值模式");
                payModeText.setTextColor(Color.parseColor("#666666"));
                payModeText.setBackgroundColor(getResources().getColor(R.color.white));
                // setCompoundDrawables draws a drawable at its current bounds. Without setBounds
                // the arrow would have zero size.
                Drawable rightDrawable = getResources().getDrawable(R.drawable.right_arrow);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                payModeText.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                payModeText.setText("立即开通");
                payModeText.setTextColor(getResources().getColor(R.color.orange));
                payModeText.setBackgroundResource(R.drawable.bg_start_recharge);
                cardNoText.setVisibility(View.GONE);
                findViewById(R.id.banlance_recharge).setVisibility(View.GONE);
                findViewById(R.id.banlance_account).setVisibility(View.GONE);
                findViewById(R.id.line_03).setVisibility(View.GONE);
                findViewById(R.id.line_02).setVisibility(View.GONE);
            }
        } else if (PayPrefs.getInstance(this).getPayMode().equals("2")) {//#后付模式
            // Mode "2" (pay later). The same rows are reused to show the debit channel and the
            // debit order instead of a balance.
            if (!TextUtils.isEmpty(PayPrefs.getInstance(WalletActivity.this).getEcardNo()))
            {   ((TextView) findViewById(R.id.mode_textView)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.mode_textView)).setText("后付");
            }
            findViewById(R.id.line_02).setVisibility(View.VISIBLE);
            findViewById(R.id.line_03).setVisibility(View.VISIBLE);
            findViewById(R.id.banlance_account).setVisibility(View.VISIBLE);
            findViewById(R.id.banlance_recharge).setVisibility(View.VISIBLE);
            walletOneText.setText("扣款渠道");
            walletTwoText.setText("扣款顺序");
            walletThreeText.setText("支付账单");
            // Agent channel codes map to labels: "0" means not opened, and "1" and "2" each map to
            // a named payment channel. Any other code leaves balance_value showing its previous
            // text.
            if (accountInfo.getAgentChannel().equals("0"))
                ((TextView) findViewById(R.id.balance_value)).setText("未开通");
            else if(accountInfo.getAgentChannel().equals("1"))
                ((TextView) findViewById(R.id.balance_value)).setText("支付宝");
            else if(accountInfo.getAgentChannel().equals("2"))
                ((TextView) findViewById(R.id.balance_value)).setText("微信");

            payModeText.setText("后付模式");
            payModeText.setTextColor(Color.parseColor("#666666"));
            Drawable rightDrawable = getResources().getDrawable(R.drawable.right_arrow);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            payModeText.setCompoundDrawables(null, null, rightDrawable, null);
            payModeText.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            // An empty or unknown pay mode hides both rows and their dividers. The mode badge and
            // the pay-mode chip are left unchanged.
            findViewById(R.id.banlance_account).setVisibility(View.GONE);
            findViewById(R.id.banlance_recharge).setVisibility(View.GONE);
            findViewById(R.id.line_02).setVisibility(View.GONE);
            findViewById(R.id.line_03).setVisibility(View.GONE);
        }


        // This is the only step that allows accountInfo to be null.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getEcardNo())) {
            cardNoText.setText("No." + accountInfo.getEcardNo());
        }
    }

    /**
     * Each click listener is given this activity, so the listener can call back into it.
     */
    private void initViews() {
        walletOneText = findViewById(R.id.wallet_one);
        walletTwoText = findViewById(R.id.wallet_two);
        walletThreeText = (TextView) findViewById(R.id.wallet_three);
        payModeText = findViewById(R.id.pay_mode);
        cardNoText = findViewById(R.id.cardNo);
        walletBody = findViewById(R.id.wallet_body);

        findViewById(R.id.banlance_account).setOnClickListener(new AccountClickListener(this));
        findViewById(R.id.banlance_recharge).setOnClickListener(new RechargeClickListener(this));
        findViewById(R.id.check_list).setOnClickListener(new CheckListClickListener(this));
        findViewById(R.id.pay_mode).setOnClickListener(new WalletPayModeClickListener(this));
        findViewById(R.id.pay_mode_relative).setOnClickListener(new PayModeRelativeClickListener(this));
        findViewById(R.id.titleBack).setOnClickListener(new WalletBackClickListener(this));
    }

    /**
     * finish is called before the base class runs its own OK-result handling.
     */
    @Override
    protected void setOkResult() {
        finish();
        super.setOkResult();
    }

    /**
     * Asks RidingCode whether the current user has opened an e-card. JudgeECardCallback handles
     * the answer.
     */
    void checkECardOpen()
    {
       RidingCode.getInstance(getApplicationContext()).judgeOpenECard(UserManager.getInstance().getUserId(),new JudgeECardCallback(this));
    }

    /**
     * The waiting dialog is shown before the request is sent, so it covers the whole round trip
     * until AccountInfoCallback handles the result.
     */
    void loadAccountInfo()
    {waitingDialog.show();
        AccountCode.getInstance(getApplicationContext()).getAccountInfo(UserManager.getInstance().getUserId(),new AccountInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.pay_wallet_activity,false,false);
        initViews();
    }

    /**
     * The account info is reloaded every time the activity comes to the foreground, including
     * right after onCreate. Changes made on other screens therefore show up when the user returns.
     */
    @Override
    protected void onResume() {
        loadAccountInfo();
        super.onResume();
    }
}
