/*
 * Lets the user withdraw balance to an account of a chosen channel. onCreate builds the views and
 * loads the channel list, and each onResume refreshes the balance; the requests go through
 * AccountCode with callbacks that are given this activity. showChannel, given a channel, updates
 * the channel label, clears custAcctList and requests that channel's accounts.
 * showAccountChannelDialog then offers those accounts, and submitWithdraw sends the withdrawal.
 * Listener and callback classes share state with this activity through package-level fields such
 * as channelId, custAcctList and the two dialogs.
 */
package com.zt.paymodule.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.GetChannelIdInformationBody;
import com.xiaoma.TQR.accountcodelib.model.body.GetCustAlipayAcct;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.BalanceChannelNoAdapter;
import com.zt.paymodule.util.AlipayInstallChecker;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.util.DensityUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.wheelpicker.PickerDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")//  余额提现
public class BalanceWithDrawActivity extends BasePayActivity {

    TextView withdrawBalance;

    private RelativeLayout channelSelectLayout;

    TextView channelAccountText;

    /**
     * channelPickerDialog is rebuilt on every showChannelPicker call. channelNoDialog is created
     * once and then reused.
     */
    PickerDialog channelPickerDialog = null, channelNoDialog = null;

    private TextView chooseModeText;

    /**
     * loadAccountList sets this to the channel whose accounts were last requested.
     */
    String channelId;

    EditText unionPayNameEdit;

    private RelativeLayout unionPayLayout;

    private View unionPayLine;

    Button submitButton;

    List<GetChannelIdInformationBody> channelList;

    String balanceText, payerName;

    /**
     * Maps the channel id to a tag, then maps the tag to an icon, a name and the visibility of the
     * union-pay name row. For example, id "3" gives tag 2, the channelid_3 icon, "银联" and a
     * visible name row.
     */
    void showChannel(GetChannelIdInformationBody channel) {

        Drawable leftDrawable;
        String channelName = null;
        String id = channel.getChannelId();

        int channelTag;
        // A null channel id throws NullPointerException here, because a Java string switch calls
        // hashCode on its value.
        switch (id) {
            case "1":
                channelTag = 0;
                break;
            case "2":
                channelTag = 1;
                break;
            case "3":
                channelTag = 2;
                break;
            default:
                channelTag = -1;
        }
        switch (channelTag) {
            case 0:
                leftDrawable = getResources().getDrawable(R.drawable.channelid_1);
                unionPayLayout.setVisibility(View.GONE);
                unionPayLine.setVisibility(View.GONE);
                channelName = "支付宝";
                break;
            case 1:
                leftDrawable = getResources().getDrawable(R.drawable.channelid_2);
                unionPayLayout.setVisibility(View.GONE);
                unionPayLine.setVisibility(View.GONE);
                channelName = "微信";
                break;
            case 2:
                leftDrawable = getResources().getDrawable(R.drawable.channelid_3);
                unionPayLayout.setVisibility(View.VISIBLE);
                unionPayLine.setVisibility(View.VISIBLE);
                channelName = "银联";
                break;
            default:
                leftDrawable = null;
                break;
        }
        // This runs before the unknown-id return, so after any call showAccountChannelDialog does
        // nothing until a new list is assigned.
        custAcctList = null;
        // Only an id other than "1", "2" or "3" reaches this return, which leaves the label
        // unchanged and loads no accounts.
        if (null == leftDrawable && TextUtils.isEmpty(channelName)) {
            return;
        }

        leftDrawable.setBounds(0, 0, DensityUtil.dpToPx(this, 30.0F), DensityUtil.dpToPx(this, 30.0F));
        Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow);
        // setCompoundDrawables uses each drawable's existing bounds, so both get bounds first: the
        // icon is a 30 dp square and the arrow takes its minimum size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        chooseModeText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        chooseModeText.setText(channelName);
        // Requests the accounts for the channel whose label was just shown.
        loadAccountList(channel.getChannelId());

    }

    /**
     * Runs after setContentWithTitle, since the views are looked up in the wrapped layout.
     */
    private void initViews() {

        withdrawBalance = (TextView) findViewById(R.id.withdraw_balance);

        channelSelectLayout = (RelativeLayout) findViewById(R.id.rl_select_pay_channel);

        chooseModeText = (TextView) findViewById(R.id.choose_withdraw_mode);
        channelAccountText = (TextView) findViewById(R.id.withdraw_channel_account_tv);

        unionPayNameEdit = (EditText) findViewById(R.id.et_union_pay_name);
        unionPayLayout = (RelativeLayout) findViewById(R.id.rl_union_pay);
        unionPayLine = findViewById(R.id.view_union_pay_line);
        submitButton = (Button) findViewById(R.id.submit);


        submitButton.setOnClickListener(new WithdrawSubmitClickListener(this));

        channelAccountText.setOnClickListener(new WithdrawAccountClickListener(this));

        channelSelectLayout.setOnClickListener(new WithdrawChannelClickListener(this));
    }

    /**
     * The annotation restricts callers to API level 24 (N) and up. The waiting dialog is shown
     * first. Only este and payeename pass through AlipayInstallChecker.encode; amount, channelId
     * and payerbank are sent as given, and the reply goes to WithdrawRefundCallback.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    void submitWithdraw(String amount, String channelId, String payerbank, String este, String payeename) {
        waitingDialog.show();
        AccountCode.getInstance(this.getApplicationContext()).getRefundall(UserManager.getInstance().getUserId(), channelId, payerbank, amount, AlipayInstallChecker.encode(este), AlipayInstallChecker.encode(payeename), new WithdrawRefundCallback(this));
    }


    /**
     * Builds a fresh bottom dialog on each call. It shows a row only for the ids "1", "2" and "3"
     * that are present in channelList.
     */
    void showChannelPicker(List<GetChannelIdInformationBody> channelList) {

        channelPickerDialog = new PickerDialog(this, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.balance_withdraw_choose_dialog, null);

        // A minimum width larger than any screen makes the content fill the dialog's full width.
        contentView.setMinimumWidth(10000);
        LinearLayout aliLayout = (LinearLayout) contentView.findViewById(R.id.ll_ali_pay);
        LinearLayout wxLayout = (LinearLayout) contentView.findViewById(R.id.ll_wx_pay);
        LinearLayout unionLayout = (LinearLayout) contentView.findViewById(R.id.ll_unionPay_pay);

        TextView cacel = (TextView) contentView.findViewById(R.id.cacel);

        TextView aliPayTxt = (TextView) contentView.findViewById(R.id.ali_pay);
        TextView wxPayTxt = (TextView) contentView.findViewById(R.id.wx_pay);
        TextView unionPayTxt = (TextView) contentView.findViewById(R.id.unionPay_pay);

        View aliLine = contentView.findViewById(R.id.ali_line1);
        View wxLine = contentView.findViewById(R.id.ali_line2);

        GetChannelIdInformationBody aliChannel = null, wxChannel = null, unionChannel = null;

        // If the list holds the same id twice, the later entry replaces the earlier one.
        for (GetChannelIdInformationBody channel : channelList) {
            if (TextUtils.equals(channel.getChannelId(), "1")) {
                aliChannel = channel;
            } else if (TextUtils.equals(channel.getChannelId(), "2")) {
                wxChannel = channel;
            } else if (TextUtils.equals(channel.getChannelId(), "3")) {
                unionChannel = channel;
            }
        }


        // An absent channel hides both its row and its divider. The union row has no divider.
        aliLayout.setVisibility(aliChannel != null ? View.VISIBLE : View.GONE);
        aliLine.setVisibility(aliChannel != null ? View.VISIBLE : View.GONE);
        wxLayout.setVisibility(wxChannel != null ? View.VISIBLE : View.GONE);
        wxLine.setVisibility(wxChannel != null ? View.VISIBLE : View.GONE);

        unionLayout.setVisibility(unionChannel != null ? View.VISIBLE : View.GONE);


        // A listener may hold a null channel, but in that case its row is GONE and cannot be
        // tapped.
        aliLayout.setOnClickListener(new AliPayChannelClickListener(this, aliChannel));

        wxLayout.setOnClickListener(new WxPayChannelClickListener(this, wxChannel));


        unionLayout.setOnClickListener(new UnionPayChannelClickListener(this, unionChannel));


        cacel.setOnClickListener(new ChannelPickerCancelListener(this));


        Window dialogWindow = channelPickerDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Anchors the dialog to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;
        View decorView = dialogWindow.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        channelPickerDialog.onWindowAttributesChanged(lp);
        // A tap outside the dialog dismisses the picker.
        channelPickerDialog.setCanceledOnTouchOutside(true);
        channelPickerDialog.setContentView(contentView);

        // 显示对话框


        channelPickerDialog.show();


    }

    /**
     * channelId is stored before the request, so code that reads it while the reply is pending
     * sees the new channel. No waiting dialog is shown for this request.
     */
    void loadAccountList(String channelId) {

        this.channelId = channelId;

        AccountCode.getInstance(this.getApplicationContext()).getCustPayAcctrList(UserManager.getInstance().getUserId(), channelId, new CustPayAccountListCallback(this));
    }

    void loadChannelList() {
        waitingDialog.show();
        // Shows the waiting dialog before fetching the user's channels; the reply goes to
        // ChannelListCallback.
        AccountCode.getInstance(this.getApplicationContext()).getChannelIdInformationList(UserManager.getInstance().getUserId(), new ChannelListCallback(this));

    }

    void refreshBalance() {

        // Queries the balance without showing the waiting dialog. onResume calls this every time
        // the screen resumes.
        AccountCode.getInstance(this.getApplicationContext()).queryBalance(UserManager.getInstance().getUserId(), new BalanceQueryCallback(this));

    }

    /**
     * Starts empty. showChannel sets it to null until a new list is assigned.
     */
    ArrayList<GetCustAlipayAcct> custAcctList = new ArrayList<>();
    BalanceChannelNoAdapter channelNoAdapter;

    /**
     * Does nothing when the list is null or empty, for example right after showChannel.
     */
    void showAccountChannelDialog() {

        if (custAcctList != null && custAcctList.size() > 0) {
            // The first call builds the dialog and its adapter around the custAcctList object
            // present at that moment. Later calls only show the same dialog again.
            if (null == channelNoDialog) {
                channelNoDialog = new PickerDialog(this, R.style.slideDialog);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View contentView = inflater.inflate(R.layout.balance_channel_no_dialog, null);
                Window dialogWindow = channelNoDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = -1000;
                lp.gravity = Gravity.BOTTOM;
                View decorView = dialogWindow.getDecorView();
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                channelNoDialog.onWindowAttributesChanged(lp);
                channelNoDialog.setCanceledOnTouchOutside(true);
                channelNoDialog.setContentView(contentView);

                RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.balance_lv);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                ChannelAccountSelectListener onAccountListener = new ChannelAccountSelectListener(this);

                channelNoAdapter = new BalanceChannelNoAdapter(this, custAcctList, onAccountListener);
                recyclerView.setAdapter(channelNoAdapter);
                TextView cacel = (TextView) contentView.findViewById(R.id.cacel);
                cacel.setOnClickListener(new ChannelAccountCancelListener(this));
            }

            channelNoDialog.show();

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.init(BalanceWithDrawActivity.this);
        setContentWithTitle(R.layout.balance_withdraw_activity, false, R.drawable.icon_return_blk, -1);


        setTitle(true, "余额提现");

        initViews();

        // The channel list loads once per creation, after the views exist.
        loadChannelList();
    }


    @Override
    protected void onResume() {
        // refreshBalance runs before super.onResume, which records the analytics page start.
        refreshBalance();
        super.onResume();
    }


}
