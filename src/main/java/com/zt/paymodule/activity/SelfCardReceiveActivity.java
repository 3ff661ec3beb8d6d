/*
 * Lets the user receive a card: the receive button is bound to ReceiveClickListener, queryPayWays
 * fetches payment channels through AccountCode, and showPayWayDialog lists payWays in a bottom
 * sheet whose confirm and cancel listeners get this activity. payWays is the same list object
 * handed to PayWayAdapter, so the selection that getSelectedChannelId reads is the one shown.
 * Results carrying a pay_result extra arrive in onActivityResult, where success closes this
 * activity with the custom resultCode.
 */
package com.zt.paymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.PayWayAdapter;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SelfCardReceiveActivity extends BasePayActivity {
    List<PayWayBody> payWays = new ArrayList<>();

    PickerDialog payWayDialog;

    private Button receiveButton;

    /**
     * This custom result code goes back to the caller on success, and it differs from RESULT_OK.
     */
    public static int resultCode = 1000;

    final void showProgress(String msg) {
        waitingDialog.show();
    }

    private void bindClickListeners() {
        receiveButton.setOnClickListener(new ReceiveClickListener(this));
    }

    /**
     * Returns the channel id of the first pay way marked selected, or an empty string when none
     * is, e.g. before the user picks one.
     */
    final String getSelectedChannelId() {
        for (PayWayBody payWay : payWays) {
            if (payWay.isSelected()) {
                return payWay.getChannelId();
            }
        }
        return "";
    }

    final void showPayWayDialog() {
        // A new dialog and adapter are built on each call, so the list shows the contents of
        // payWays at the moment it opens.
        payWayDialog = new PickerDialog(this, R.style.slideDialog);
        payWayDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_pay_again, null);

        RecyclerView rvPayWays = view.findViewById(R.id.rv_pay_again_way);
        PayWayAdapter payWayAdapter = new PayWayAdapter(this, payWays);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPayWays.setLayoutManager(layoutManager);
        rvPayWays.setAdapter(payWayAdapter);

        // A very large minimum width makes the content stretch to the full width the window
        // allows.
        view.setMinimumWidth(10000);

        TextView cancelTv = (TextView) view.findViewById(R.id.cacel);
        cancelTv.setOnClickListener(new CancelClickListener(this));
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm);
        confirmTv.setOnClickListener(new ConfirmClickListener(this));

        Window window = payWayDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        // Places the sheet at the bottom edge with a negative y offset; the edited parameters are
        // applied through onWindowAttributesChanged.
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        Rect rect = new Rect();
        View v = window.getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        payWayDialog.onWindowAttributesChanged(lp);
        // This later call overrides the false set above, so touching outside the sheet cancels it.
        payWayDialog.setCanceledOnTouchOutside(true);
        payWayDialog.setContentView(view);
        payWayDialog.show();
    }

    final void queryPayWays() {
        waitingDialog.show();
        // Uses the application context for the AccountCode instance; the query result goes to
        // PayWayQueryCallback with this activity.
        Context context = this.getApplicationContext();
        AccountCode.getInstance(context).queryPayWay(UserManager.getInstance().getUserId(),
                new PayWayQueryCallback(this));
    }

    void finishWithSuccess() {
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data or without the extra, the method returns silently and shows no toast.
        if (data == null) {
            return;
        }
        // Any result with a pay_result extra is read as a payment outcome. "success" finishes
        // with resultCode; "fail" and "cancel" only toast; any other value toasts an empty message.
        String result = data.getStringExtra("pay_result");
        if (result == null) {
            return;
        }
        String msg = "";
        if (result.equalsIgnoreCase("success")) {
            // On success the activity is finished first, and the toast is still requested
            // afterwards.
            finishWithSuccess();
            msg = "支付成功！";
        } else if (result.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (result.equalsIgnoreCase("cancel")) {
            msg = "支付取消";
        }
        ToastUtil.show(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfcard_receive);
        setTitle(true, "卡片领取");

        final TextView providerTV = findViewById(R.id.tv_provider);
        providerTV.setText(String.format("该卡片由%s提供", getString(R.string.company)));
        TextView cardName = (TextView) findViewById(R.id.tv_card_name);
        cardName.setText(getString(R.string.card_name));

        receiveButton = findViewById(R.id.btn_receive_card);
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
