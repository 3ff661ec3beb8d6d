package com.zt.paymodule.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.GetChannelIdInformationBody;
import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct;
import com.zt.paymodule.adapter.BalanceChannelNoAdapter;
import com.zt.publicmodule.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * BalanceWithDrawActivity's clicks and answers: the channels the balance can go back through
 * (the first is chosen), the chosen channel's saved accounts, the balance, and the withdrawal of
 * the whole balance. The SDK answers on its own thread; the screen is updated on the main thread.
 */
class ChannelListCallback implements OnAccountCodeListener {
    private final BalanceWithDrawActivity host;

    ChannelListCallback(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            host.channelList = (List<GetChannelIdInformationBody>) data;
            if (host.channelList != null && !host.channelList.isEmpty()) {
                host.showChannel(host.channelList.get(0));
            }
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show(resultMsg);
        });
    }
}

class BalanceQueryCallback implements OnAccountCodeListener {
    private final BalanceWithDrawActivity host;

    BalanceQueryCallback(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.balanceText = (String) data;
            host.withdrawBalance.setText(host.balanceText);
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> ToastUtil.show(resultMsg));
    }
}

class CustPayAccountListCallback implements OnAccountCodeListener {
    private final BalanceWithDrawActivity host;

    CustPayAccountListCallback(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.custAcctList = data == null ? null : new ArrayList<>((List<GetCustAlipayAcct>) data);
            host.channelAccountText.setText("");
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> ToastUtil.show(resultMsg));
    }
}

class ChannelAccountSelectListener implements BalanceChannelNoAdapter.OnChannelNoSelectedListener {
    private final BalanceWithDrawActivity host;

    ChannelAccountSelectListener(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onSelected(String acctNo) {
        host.channelAccountText.setText(acctNo);
        host.channelNoDialog.dismiss();
    }
}

class ChannelAccountCancelListener implements View.OnClickListener {
    private final BalanceWithDrawActivity host;

    ChannelAccountCancelListener(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.channelNoDialog.dismiss();
    }
}

class ChannelPickerCancelListener implements View.OnClickListener {
    private final BalanceWithDrawActivity host;

    ChannelPickerCancelListener(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.channelPickerDialog.dismiss();
    }
}

/** A row of the channel picker: the picker closes and the channel is shown with its accounts. */
class PayChannelClickListener implements View.OnClickListener {
    private final BalanceWithDrawActivity host;
    private final GetChannelIdInformationBody channel;

    PayChannelClickListener(BalanceWithDrawActivity host, GetChannelIdInformationBody channel) {
        this.host = host;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        host.channelPickerDialog.dismiss();
        host.showChannel(channel);
    }
}

class AliPayChannelClickListener extends PayChannelClickListener {
    AliPayChannelClickListener(BalanceWithDrawActivity host, GetChannelIdInformationBody channel) {
        super(host, channel);
    }
}

class WxPayChannelClickListener extends PayChannelClickListener {
    WxPayChannelClickListener(BalanceWithDrawActivity host, GetChannelIdInformationBody channel) {
        super(host, channel);
    }
}

class UnionPayChannelClickListener extends PayChannelClickListener {
    UnionPayChannelClickListener(BalanceWithDrawActivity host, GetChannelIdInformationBody channel) {
        super(host, channel);
    }
}

class WithdrawAccountClickListener implements View.OnClickListener {
    private final BalanceWithDrawActivity host;

    WithdrawAccountClickListener(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.showAccountChannelDialog();
    }
}

class WithdrawChannelClickListener implements View.OnClickListener {
    private final BalanceWithDrawActivity host;

    WithdrawChannelClickListener(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.channelList != null && !host.channelList.isEmpty()) {
            host.showChannelPicker(host.channelList);
        }
    }
}

/** The whole balance goes to the chosen account; UnionPay also needs the payee's name. */
class WithdrawSubmitClickListener implements View.OnClickListener {
    private final BalanceWithDrawActivity host;

    WithdrawSubmitClickListener(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        String account = host.channelAccountText.getText().toString();
        if (TextUtils.isEmpty(host.channelId) || TextUtils.isEmpty(account)) {
            ToastUtil.show("请选择提现账户");
            return;
        }
        host.payerName = host.unionPayNameEdit.getText().toString().trim();
        if ("3".equals(host.channelId) && TextUtils.isEmpty(host.payerName)) {
            ToastUtil.show("请输入收款人姓名");
            return;
        }
        host.submitWithdraw(host.balanceText, host.channelId, account, "", host.payerName);
    }
}

class WithdrawRefundCallback implements OnAccountCodeListener {
    private final BalanceWithDrawActivity host;

    WithdrawRefundCallback(BalanceWithDrawActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            host.startActivity(new Intent(host, WithDrawResultActivity.class).putExtra("isApplied", true));
            host.finish();
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show(resultMsg);
        });
    }
}
