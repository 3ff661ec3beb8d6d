/*
 * Drives the bus-ride card screen for a self-issued account: it fetches the account info, reads
 * its pay conf ("1" shows a balance with recharge, "2" shows a pay channel with orders), and then
 * shows either a QR riding code or an error state with a button. On a normal path, onFirstVisible
 * calls loadAccountInfo, the account body comes back to handleAccountInfo, and initData runs
 * RidingCodeTask to draw the QR code. When key data needs renewing, updateKeySignBody runs
 * instead. The integer state field and the loading flag are inherited. State decides what
 * refreshStateView shows and what lazyLoad does. PayPrefs keeps the pay conf, pay mode and card
 * number between loads so a change of pay conf can be detected.
 */
package com.zt.paymodule.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.ridingcodelib.RidingCode;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultRidingCode;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.BalanceActivity;
import com.zt.paymodule.activity.PayModeActivity;
import com.zt.paymodule.activity.PayOrderActivity;
import com.zt.paymodule.activity.PayWithNoPassActivity;
import com.zt.paymodule.activity.RechargeActivity;
import com.zt.paymodule.activity.TakeVelreDorActivity;
import com.zt.paymodule.activity.WithDrawResultActivity;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.constant.PayConstants;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.util.DensityUtil;
import com.zt.publicmodule.core.util.LocalDataUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.CenterAlignImageSpan;

import app.qrcode.QrCodeBitmap;

import java.util.Date;

@Deprecated
public class SelfGenCardTakeBusFragment extends BaseTakeBusFragment {
    /**
     * State codes kept in the inherited state field. refreshStateView maps each one to message and
     * button texts, and lazyLoad maps each one to an action. This class also uses -1 for "QR code
     * shown" and 0, which loadAccountInfo sets before each request.
     */
    private final int stateNotLogin = 10;
    private final int stateNoPayChannel = 11;
    final int stateQrcodeFail = 12;
    private final int stateNoPayMode = 13;
    private final int stateBalanceNotEnough = 14;
    private final int statePayException = 15;
    private final int stateNoPayOrder = 16;
    final int stateNoAccountInfo = 17;

    /**
     * Last account body handed to handleAccountInfo; null until then or when the reply body was
     * null, so refreshByLogin and openPayMode check it before use.
     */
    private AccountInfoBody accountInfo;
    /**
     * False until the first handleAccountInfo call in this fragment instance; only after that is
     * the pay conf stored in PayPrefs treated as coming from an earlier load.
     */
    private boolean accountInfoLoaded = false;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        payModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayMode();
            }
        });

        adImage.setImageResource(R.drawable.ic_launcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every openX method that starts an activity for result on this fragment uses 1001, so
        // returning from any of them reruns the whole account load, whatever resultCode is.
        if (requestCode == 1001) {
            this.onFirstVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The riding code is requested only for a non-empty user id. Otherwise the QR failure
        // state is shown, and its button calls initData again through lazyLoad.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            new RidingCodeTask().execute();
        } else {
            hideLoading();
            state = stateQrcodeFail;

            refreshStateView();
        }
    }

    @Override
    protected void onFirstVisible() {
        Log.d("jdoe", "SelfGenCardTakeBusFragment lazyLoad");

        loadAccountInfo();
    }

    // Action of the button shown for the current error state.
    @Override
    protected void lazyLoad() {
        // Case 1000 shows the black-list texts in refreshStateView, and its button opens the web
        // page in setupCameraDistance. A state with no case here, such as -1 or 0, does nothing.
        switch (state) {
            case 1000:
                setupCameraDistance();
                break;
            case stateNoPayChannel:
                openPayWithNoPass();
                break;
            case stateNoPayMode:
                openPayMode();
                break;
            case stateBalanceNotEnough:
                openRecharge();
                break;
            case statePayException:
                openWithDrawResult();
                break;
            case stateNoPayOrder:
                openTakeVelreDor();
                break;
            case stateNoAccountInfo:
                loadAccountInfo();
                break;
            case stateNotLogin:
                launchAlipayAuth();
                break;
            case stateQrcodeFail:
                initData();
                break;
        }
    }

    @Override
    public void onCardRefresh() {
        // Acts only while the inherited loading flag is set and the account uses pay conf "1". The
        // balance reply goes to TakeBusBalanceCallback, which holds this fragment. In every other
        // case this does nothing.
        if (loading) {
            if (accountInfo != null && TextUtils.equals(accountInfo.getPayConf(), "1")) {
                showLoading();

                AccountCode.getInstance(getActivity()
                        .getApplicationContext()).queryBalance(UserManager.getInstance().getUserId(), new TakeBusBalanceCallback(this));
            }
        }
    }

    private void loadAccountInfo() {
        // Clears the previous state code before the new request so an old error code is not
        // carried into this load.
        state = 0;
        if (com.zt.publicmodule.core.util.UserManager.getInstance().isLogin()) {
            Log.d("Zifaka", "getAccountInfo.begin" + new Date().toString());
            showLoading();
            // The reply is delivered to TakeBusAccountInfoCallback, which is given this fragment.
            AccountCode.getInstance(getActivity().getApplicationContext())
                    .getAccountInfo(com.zt.publicmodule.core.util.UserManager.getInstance().getUserId(), new TakeBusAccountInfoCallback(this));
        } else {
            // Without a login no request is made; the not-login state is shown straight away.
            state = stateNotLogin;
            refreshStateView();
        }

    }

    /**
     * Decides the next step from a fresh account body. Example: on the first load with pay conf
     * "1" and paymentStat not "2", lastPayConf is null, so initData runs. On a later load where
     * PayPrefs holds "1" and the body now has "2" with agentChannel "1", lastPayConf "1" differs,
     * so updateKeySignBody runs instead of initData.
     */
    void handleAccountInfo(AccountInfoBody body) {
        // Pay conf stored by the previous load; there is none on the first load.
        String lastPayConf;
        if (!accountInfoLoaded) {
            lastPayConf = null;
        } else {
            lastPayConf = PayPrefs.getInstance(Constant.AppContextHolder.getContext()).getPayConf();
        }
        accountInfo = body;
        accountInfoLoaded = true;
        // Card name, number and balance or channel views are filled before any branch, so they
        // show the new body even when an error state follows.
        refreshByLogin();
        String payConf;
        // A null body is handled like an empty pay conf, so it leads to the no-pay-mode state.
        if (accountInfo != null) {
            payConf = accountInfo.getPayConf();
        } else {
            payConf = "";
        }
        // Empty conf and mode are stored so that the next load sees an empty lastPayConf, which
        // skips the key update there.
        if (TextUtils.isEmpty(payConf)) {
            hideLoading();
            state = stateNoPayMode;
            refreshStateView();
            PayPrefs.getInstance(Constant.AppContextHolder.getContext()).setPayConf("");
            PayPrefs.getInstance(Constant.AppContextHolder.getContext()).setPayMode("");
        } else {
            showPayConfMode(payConf);
            PayPrefs.getInstance(Constant.AppContextHolder.getContext()).setPayConf(payConf);
            // body is non-null here because a non-empty payConf can only come from a non-null
            // accountInfo.
            PayPrefs.getInstance(Constant.AppContextHolder.getContext()).setEcardNo(body.getEcardNo());
            PayPrefs.getInstance(Constant.AppContextHolder.getContext()).setPayMode(payConf);
            if ("1".equals(payConf)) {
                // paymentStat "2" shows the pay-exception state and stops before any QR code is
                // made.
                if ("2".equals(accountInfo.getPaymentStat())) {
                    hideLoading();
                    state = statePayException;
                    refreshStateView();
                    return;
                }
                // Key data is renewed only when an earlier load stored a non-empty conf that
                // differs from the new one.
                if (!TextUtils.isEmpty(lastPayConf) && !TextUtils.equals(lastPayConf, accountInfo.getPayConf())) {
                    updateKeySignBody();
                    return;
                }
            } else {
                // A conf other than "1" or "2" stops here without changing state or hiding the
                // loading view.
                if (!"2".equals(payConf)) {
                    return;
                }
                // Agent channel "0" under pay conf "2" shows the no-pay-channel state instead of a
                // QR code.
                if ("0".equals(accountInfo.getAgentChannel())) {
                    hideLoading();
                    setStateNoPayChannel();
                    return;
                }
                if (!TextUtils.isEmpty(lastPayConf) && !TextUtils.equals(lastPayConf, accountInfo.getPayConf())) {
                    updateKeySignBody();
                    return;
                }
            }
            // Reached for conf "1" or "2" when there is no payment exception, no missing channel
            // and no conf change.
            initData();
        }
    }

    /**
     * Opens the balance screen; request code 1001 reloads the account on return.
     */
    final void openBalance() {
        Intent intent = new Intent(getActivity(), BalanceActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Opens recharge; used by the balance-not-enough state and by the footer in balance mode.
     */
    final void openRecharge() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        startActivityForResult(intent, 1001);
    }

    final void openPayMode() {
        Intent intent = new Intent(getActivity(), PayModeActivity.class);
        // accountInfo may still be null here (a null account body shows the no-pay-mode state,
        // whose button calls this method); the card number is then sent as null.
        intent.putExtra("ecardNo", accountInfo != null ? accountInfo.getEcardNo() : null);
        startActivityForResult(intent, 1001);
    }

    /**
     * Started on the hosting activity, not on this fragment, so the result goes to the activity's
     * onActivityResult.
     */
    final void openPayWithNoPass() {
        Intent intent = new Intent(getActivity(), PayWithNoPassActivity.class);
        getActivity().startActivityForResult(intent, 1001);
    }

    /**
     * Like openPayWithNoPass, the result goes to the hosting activity.
     */
    final void openPayOrder() {
        Intent intent = new Intent(getActivity(), PayOrderActivity.class);
        getActivity().startActivityForResult(intent, 1001);
    }

    private void openTakeVelreDor() {
        // Started through the activity's static helper with no request code, so no reload follows
        // the return.
        TakeVelreDorActivity.start(getActivity());
    }

    /**
     * Opened from the pay-exception state, with both flags set to true.
     */
    private void openWithDrawResult() {
        Intent intent = new Intent(getActivity(), WithDrawResultActivity.class);
        intent.putExtra("isApplied", true);
        intent.putExtra("isFromRide", true);
        startActivityForResult(intent, 1001);
    }

    private void setStateNoPayChannel() {
        state = stateNoPayChannel;
        refreshStateView();
    }

    private void showBalance() {
        // Needs a non-null accountInfo; its only caller, refreshByLogin, checks that first.
        String balance = accountInfo.getBalance();
        showBalanceView(balance);
    }

    /**
     * The pay-mode label is made visible for any conf, but text and backgrounds change only for
     * "1" or "2".
     */
    private void showPayConfMode(String payConf) {

        payModeText.setVisibility(View.VISIBLE);
        if ("1".equals(payConf)) {
            payModeText.setText(R.string.take_bus_mode_store);

            payModeText.setBackgroundResource(R.drawable.bg_change_pay_mode_recharge);
            topContent.setBackgroundResource(R.drawable.bg_take_bus_card_recharge);
        } else if ("2".equals(payConf)) {
            payModeText.setText(R.string.take_bus_mode_after_pay);

            payModeText.setBackgroundResource(R.drawable.bg_change_pay_mode_pay);
            topContent.setBackgroundResource(R.drawable.bg_take_bus_card_pay);
        }
    }


    /**
     * A null body leaves the card views as they were; conf "1" shows the balance, "2" shows the
     * pay channel.
     */
    protected void refreshByLogin() {
        if (accountInfo != null) {
            cardNameText.setText(getString(R.string.take_bus_card_name, getString(R.string.app_city_name)));
            cardNoText.setText(getString(R.string.take_bus_card_no, accountInfo.getEcardNo()));
            if (TextUtils.equals(accountInfo.getPayConf(), "1")) {
                showBalance();
            } else if (TextUtils.equals(accountInfo.getPayConf(), "2")) {
                showPayChannel();
            }
        }
    }

    /**
     * Returns the sign body stored under KEY_SIGN_BODY, which updateKeySignBody passes on to the
     * riding-code library.
     */
    String checkLazyLoad() {
        return LocalDataUtil.read(getContext(), PayConstants.KEY_SIGN_BODY);
    }

    /**
     * Switches the card area to balance mode: cardContainer becomes INVISIBLE, so it keeps its
     * space. The footer opens recharge, and the bottom and card layouts open the balance screen.
     * Listeners are replaced on every call, so they follow whichever mode was shown last.
     */
    final void showBalanceView(String balance) {
        topAdText.setText(R.string.take_bus_card_balance);
        payModeLabel.setText(R.string.take_bus_self_card_balance_tips);

        footerLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        cardLayout.setVisibility(View.VISIBLE);
        cardContainer.setVisibility(View.INVISIBLE);

        backgroundImage.setImageResource(R.drawable.ic_take_bus_recharge);
        cardTitleText.setText(R.string.take_bus_self_card_recharge);
        statusImage.setImageResource(R.drawable.ic_take_bus_balance_detail);
        cardSubText.setText(R.string.take_bus_self_card_balance_detail);
        bannerImage.setImageResource(R.drawable.ic_take_bus_card_des);
        payTipText.setText(R.string.take_bus_self_card_card_des);

        logoImage.setImageResource(R.drawable.ic_take_bus_auto_recharge);
        payHintText.setText(R.string.take_bus_self_card_auto_recharge);
        payModeHint.setTextSize(30f);
        payModeHint.setText(balance);
        payModeHint.setCompoundDrawables(null, null, null, null);

        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecharge();
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalance();
            }
        });

        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalance();
            }
        });
    }

    /**
     * Switches the card area to pay-channel mode. Agent channel "1" or "2" picks an icon, "0" or
     * empty shows the no-channel text, and the three layouts open the order or no-pass screens.
     */
    private void showPayChannel() {
        topAdText.setText(R.string.take_bus_card_channel);
        payModeLabel.setText(R.string.take_bus_self_card_pay_mmode_tips);

        backgroundImage.setImageResource(R.drawable.ic_take_bus_pay_channel);
        cardTitleText.setText(R.string.take_bus_self_card_pay_channel);
        statusImage.setImageResource(R.drawable.ic_take_bus_pay_order);
        cardSubText.setText(R.string.take_bus_self_card_pay_order);
        bannerImage.setImageResource(R.drawable.ic_take_bus_card_des);
        payTipText.setText(R.string.take_bus_self_card_card_des);

        payModeHint.setTextSize(17f);
        String agentChannel = accountInfo.getAgentChannel();
        // Only the empty or "0" branch also changes actionButton; an unknown non-zero channel
        // shows the no-channel text but leaves the button text alone.
        if (!TextUtils.isEmpty(agentChannel) && !TextUtils.equals("0", agentChannel)) {
            if ("1".equals(agentChannel)) {
                SpannableString spannableString = new SpannableString(getString(R.string.take_bus_card_pay_chanel_apli));
                Drawable d = getResources().getDrawable(R.drawable.ali_pay_icon);

                d.setBounds(0, 0, DensityUtil.dpToPx(getActivity(), 27), DensityUtil.dpToPx(getActivity(), 27));   //设置边界
                CenterAlignImageSpan span = new CenterAlignImageSpan(d);

                // The 27dp icon replaces the first character of the string; the span covers index
                // 0 up to 1.
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                payModeHint.setText(spannableString);
            } else if ("2".equals(agentChannel)) {
                SpannableString spannableString = new SpannableString(getString(R.string.take_bus_card_pay_chanel_wx));
                Drawable d = getResources().getDrawable(R.drawable.wx_pay_icon);
                d.setBounds(0, 0, DensityUtil.dpToPx(getActivity(), 27), DensityUtil.dpToPx(getActivity(), 27));   //设置边界
                CenterAlignImageSpan span = new CenterAlignImageSpan(d);

                spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                payModeHint.setText(spannableString);
            } else {
                payModeHint.setText(R.string.take_bus_self_card_no_channel);
            }

        } else {
            payModeHint.setText(R.string.take_bus_self_card_no_channel);
            actionButton.setText(R.string.take_bus_no_pay_chanel_btn);
        }

        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayOrder();
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayWithNoPass();
            }
        });

        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayOrder();
            }
        });
    }

    /**
     * While loading, the QR and exception layouts are not swapped; only texts change, so the
     * layout stays as it was until a later call. When not loading, any state other than -1 shows
     * the exception layout, even a code with no case, such as 0.
     */
    final void refreshStateView() {
        if (!loading && state != -1) {
            qrcodeLayout.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.VISIBLE);
        }
        // Reset on every call because the pay-exception case hides the label.
        payModeLabel.setVisibility(View.VISIBLE);
        switch (state) {
            case -1:
                if (!loading) {
                    exceptionLayout.setVisibility(View.GONE);
                    qrcodeLayout.setVisibility(View.VISIBLE);
                }
                actionButton.setText(R.string.take_bus_self_card_qrcode_take_bus);
                break;
            case 1000:
                errMsgText.setText(R.string.take_bus_black_list_msg);
                errMsgTipsText.setVisibility(View.VISIBLE);
                errMsgTipsText.setText(R.string.take_bus_black_list_msg_tips);

                retryButton.setText(R.string.take_bus_black_list_mode_btn);
                actionButton.setText(R.string.take_bus_self_card_qrcode_take_bus);
                break;
            case stateNotLogin:
                errMsgText.setText(R.string.take_bus_not_login_msg);
                retryButton.setText(R.string.take_bus_not_login_btn);
                break;
            case stateNoAccountInfo:
                errMsgText.setText(R.string.take_bus_card_no_account_info);
                retryButton.setText(R.string.take_bus_card_account_info_retry);
                actionButton.setText(R.string.take_bus_card_account_info_retry);
                break;
            case stateNoPayChannel:
                errMsgText.setText(R.string.take_bus_no_pay_chanel_msg);
                errMsgTipsText.setVisibility(View.VISIBLE);
                errMsgTipsText.setText(R.string.take_bus_no_pay_chanel_msg_tips);
                retryButton.setText(R.string.take_bus_no_pay_chanel_btn);
                break;
            case stateQrcodeFail:
                errMsgText.setText(R.string.take_bus_qrcode_fail_msg);
                retryButton.setText(R.string.take_bus_qrcode_fail_btn);
                break;
            case stateNoPayMode:
                errMsgText.setText(R.string.take_bus_no_pay_mode_msg);
                errMsgTipsText.setVisibility(View.VISIBLE);
                errMsgTipsText.setText(R.string.take_bus_no_pay_mode_msg_tips);
                retryButton.setText(R.string.take_bus_no_pay_mode_btn);
                break;
            case stateBalanceNotEnough:
                errMsgText.setText(R.string.take_bus_balance_not_enough_msg);
                errMsgTipsText.setVisibility(View.VISIBLE);
                errMsgTipsText.setText(R.string.take_bus_balance_not_enough_msg_tips);
                retryButton.setText(R.string.recharge_rightnow);
                actionButton.setText(R.string.recharge_rightnow);
                break;
            case statePayException:
                payModeHint.setText(R.string.pay_exception_three);
                payModeLabel.setVisibility(View.GONE);
                errMsgText.setText(R.string.pay_exception_three);
                retryButton.setText(R.string.check_progress);
                actionButton.setText(R.string.check_progress);
                break;
            case stateNoPayOrder:
                errMsgText.setText(R.string.take_bus_had_no_pay_order);
                errMsgTipsText.setVisibility(View.VISIBLE);
                errMsgTipsText.setText(R.string.take_bus_had_no_pay_order_tips);
                retryButton.setText(R.string.take_bus_had_no_pay_order_btn);
                break;
            default:
        }
    }

    /**
     * Calls updateCardIssuerSignBodyData synchronously on the calling thread and reads its result
     * directly. With an empty user id it does nothing.
     */
    final void checkCardIssuerSign() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            Log.d("Zifaka", "updateCardIssuerSignBodyData.begin" + new Date().toString());
            ResultDataInfo info = RidingCode.getInstance(getActivity().getApplicationContext()).updateCardIssuerSignBodyData(com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
            Log.d("Zifaka", "updateCardIssuerSignBodyData.end" + new Date().toString());
            // selfAuth is sent only for result code "00000" with a non-empty sign body. Result
            // code "00003" shows the QR failure state; every other result does nothing here.
            if ("00003".equals(info.getResultCode())) {
                hideLoading();
                state = stateQrcodeFail;
                refreshStateView();
                return;
            }
            if (!TextUtils.isEmpty(info.getResultCode()) && "00000".equals(info.getResultCode())
                    && !TextUtils.isEmpty(info.getSignBodyData())) {
                Log.d("Zifaka", "selfAuth.begin" + new Date().toString());
                // The auth reply goes to TakeBusSelfAuthCallback, together with the sign-body
                // result.
                BusApiClient.getInstance().selfAuth(info.getSignBodyData(), new TakeBusSelfAuthCallback(this, info));
            }
        }

    }

    /**
     * doInBackground runs off the main thread; onPostExecute runs on the main thread and updates
     * the views.
     */
    class RidingCodeTask extends AsyncTask<Object, Object, ResultRidingCode> {

        @Override
        protected void onPostExecute(ResultRidingCode result) {
            // If the host activity is gone or finishing, the view updates are skipped.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            // Result code "00010" renews the key data instead of drawing a code.
            if (result.getResultCode().equals("00010")) {
                updateKeySignBody();
                return;
            }
            String ridingCode = result.getRidingCode();
            if (!TextUtils.isEmpty(ridingCode)) {
                hideLoading();
                // The code is saved to PayPrefs before the 220x220 QR bitmap is built from it.
                PayPrefs.getInstance(getActivity()).saveRidingCode(ridingCode);
                BitmapDrawable db = new BitmapDrawable(getResources(), QrCodeBitmap.createQrBitmap(
                        ridingCode,
                        220,
                        220,
                        null, 1
                ));

                qrcodeImage.setImageDrawable(db);

                // -1 makes refreshStateView show the QR layout (when not loading) and the take-bus
                // button text.
                state = -1;
                refreshStateView();
            } else {
                // An empty riding code also leads to a key-data renewal.
                updateKeySignBody();

            }
        }

        @Override
        protected ResultRidingCode doInBackground(Object... params) {
            return RidingCode.getInstance(getActivity().getApplicationContext()).riseRidingCode(UserManager.getInstance().getUserId());

        }

    }

    /**
     * Skips showLoading when the waiting dialog is already up, so no second one is opened. It
     * sends the stored sign body first, then asks for key data; the reply goes to
     * TakeBusKeyUpdateCallback. With an empty user id it does nothing.
     */
    private void updateKeySignBody() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            if (!dialogWaiting.isShowing()) {
                showLoading();
            }
            Log.d("Zifaka", "updateKeySignBodyData.begin" + new Date().toString());
            RidingCode.getInstance(getActivity().getApplicationContext()).updateKeySignBodyData(UserManager.getInstance()
                    .getUserId(), checkLazyLoad());
            RidingCode.getInstance(getActivity()).updateKeyData(new TakeBusKeyUpdateCallback(this));
        }
    }

    /**
     * Opens the web activity with title and url extras; it is started without a request code, so
     * no reload follows.
     */
    public void setupCameraDistance() {
        Intent intent2 = new Intent(getActivity(), XiaomaWebActivity.class);
        intent2.putExtra("title", "意见反馈");
        intent2.putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
        startActivity(intent2);
    }
}
