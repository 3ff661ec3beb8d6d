/*
 * Shows the result of a withdrawal request. onCreate sets the layout and the title bar with a
 * finish action, binds the amount text and the apply button, reads the isFromRide extra, and then
 * asks AccountCode for account info through WithdrawAccountInfoCallback. The title-bar action
 * either closes this screen or goes back to BalanceActivity. loadRefundInfo sends a separate
 * refund request whose reply goes to RefundCallback.
 */
package com.zt.paymodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.util.UserManager;

/**
 * desc: 提现结果展示
 */

public class WithDrawResultActivity extends BasePayActivity {



    TextView withdrawValueText;
    Button withdrawAppButton;
    /**
     * Taken from the isFromRide extra, default false. It decides where the secondary action leads.
     */
    boolean fromRide;

    /**
     * When the screen was opened from a ride, it just finishes. Otherwise it starts
     * BalanceActivity with FLAG_ACTIVITY_CLEAR_TOP. If BalanceActivity is already in the task,
     * that flag finishes every activity above it, including this one.
     */
    @Override
    protected void onSecondaryAction() {
        if (fromRide)
            finish();
        else {
            Intent intent = new Intent(this, BalanceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onSecondaryAction();
    }




    /**
     * The waiting dialog is shown before the request and stays up until
     * WithdrawAccountInfoCallback handles the reply.
     */
    void loadAccountInfo()
    {waitingDialog.show();
        AccountCode.getInstance(getApplicationContext()).getAccountInfo(UserManager.getInstance().getUserId(),new WithdrawAccountInfoCallback(this));
    }


    void loadRefundInfo()
    {
        AccountCode.getInstance(getApplicationContext()).getRefundAllBackOut(UserManager.getInstance().getUserId(),new RefundCallback(this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.AppConstants.init(this);
        setContentWithTitle(R.layout.withdraw_result_activity,false, R.drawable.icon_return_blk,-1);
        setTitleAndSaveColor(false,"提现审核","完成",R.color.button_green);
        withdrawValueText = (TextView) findViewById(R.id.withdraw_value);
        // The apply button is made visible on every creation, whatever the extras say.
        withdrawAppButton = (Button) findViewById(R.id.withdrawApp);
        withdrawAppButton.setOnClickListener(new WithdrawClickListener(this));
        fromRide=getIntent().getBooleanExtra("isFromRide",false);
        getIntent().getBooleanExtra("isApplied",false);
        withdrawAppButton.setVisibility(View.VISIBLE);

        loadAccountInfo();
    }

}
