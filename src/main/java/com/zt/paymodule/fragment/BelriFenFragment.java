/*
 * Shows a bus-ride QR code on one face of a flipping card and the linked card's payment details on
 * the other, driven by BelriFenPresenter through the BelriFenView callbacks. Each presenter
 * callback records an outcome in currentState and fills in either the QR layout or the exception
 * layout; the retry button then acts on that recorded state. A Handler runs two timers after every
 * successful code: a 3-second cooldown that re-enables the refresh triggers and a 60-second expiry
 * that requests a fresh code. Loading starts lazily, only once the view exists and the tab is
 * visible to the user, and restarts after the view is destroyed.
 */
package com.zt.paymodule.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.qrcode.QrCodeBitmap;
import com.belrifen.lib.model.body.AccountInfoBody;
import com.belrifen.lib.util.NetworkUtils;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.BelriFenBalanceActivity;
import com.zt.paymodule.activity.BelriFenPayAgentActivity;
import com.zt.paymodule.activity.BelriFenPayModeActivity;
import com.zt.paymodule.activity.BelriFenRechargeActivity;
import com.zt.paymodule.activity.BelriFenTransactionListActivity;
import com.zt.paymodule.activity.RealNameActivity;
import com.zt.paymodule.activity.TakeBusNewActivity;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.paymodule.contract.BelriFenView;
import com.zt.paymodule.contract.Presenter;
import com.zt.paymodule.net.response.BusCard;
import com.zt.paymodule.presenter.BelriFenPresenter;
import com.zt.paymodule.util.BusCardManager;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.net.bean.XiaomaBaseAd;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.DensityUtil;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserCache;
import com.zt.publicmodule.core.widget.CenterAlignImageSpan;
import com.zt.publicmodule.core.widget.DialogWaiting;

/**
 * Bus-code tab: one side shows the card details and the other the QR code, and the container flips
 * between them. It gets its data through the BelriFenView callbacks from BelriFenPresenter.
 */
public class BelriFenFragment extends Fragment implements TakeBusNewActivity.TakeBusTab, BelriFenView {

    private static final String TAG = "BelriFenFragment";

    /**
     * Both flip animator sets target this container, and its camera distance is raised before any
     * flip runs.
     */
    private LinearLayout container;     // 整个容器，用于旋转

    private TextView cardNameText;      // 卡名称TextView
    private TextView cardNoText;        // 卡号TextView
    private TextView payModeText;       // 右上角“支付方式”
    /**
     * Visible only from the end of the first flip half to the end of the second; tapping it starts
     * another flip.
     */
    ImageView translateView;        // 用于执行旋转动画的透明View
    private ImageView openCardPackView;    // 右上角开卡包

    LinearLayout adLayout;          // 顶部AD
    private TextView topAdText;            // AD中文字
    private ImageView closeAdView;         // 关闭AD入口

    LinearLayout exceptionLayout;   // 异常时显示界面，如：二维码生成失败
    private TextView errorMessageText;     // 异常信息，如：二维码生成失败
    private TextView errorTipsText;        // 异常提示
    private Button retryButton;            // 重试
    private TextView refreshCardText;      // 底部刷新卡片

    LinearLayout qrCodeLayout;      // 放二维码的布局
    ImageView qrCodeImage;          // 显示二维码的ImageView
    TextView refreshQrCodeText;     // 底部刷新公交码

    RelativeLayout selfCardDetailLayout;   // 金码显示详情布局
    private TextView cardTitleText;        // 金码显示标题
    private TextView cardDetailText;       // 余额或者其他信息
    private TextView cardTipsText;         // 提示信息

    private LinearLayout tab1Layout;       // 余额或其他信息下面的按钮，tab1
    private ImageView tab1Icon;
    private TextView tab1Text;

    private LinearLayout tab2Layout;       // 余额或其他信息下面的按钮，tab2
    private ImageView tab2Icon;
    private TextView tab2Text;

    private LinearLayout tab3Layout;       // 余额或其他信息下面的按钮，tab3
    private ImageView tab3Icon;
    private TextView tab3Text;

    private LinearLayout tab4Layout;       // 余额或其他信息下面的按钮，tab4
    private ImageView tab4Icon;
    private TextView tab4Text;

    private Button showQrCodeButton;       // 点击显示二维码界面

    // 以上为初始化view

    // 以下为定义变量

    AnimatorSet rotateFirstAnimator;
    AnimatorSet rotateSecondAnimator;

    /**
     * Null until onAccountInfoLoaded runs; updateCardInfoView shows "0.00" as the balance while it
     * is null.
     */
    private AccountInfoBody accountInfo;    //账户信息
    /**
     * Pay-configuration string; "0" and "6" are the only values the tab handlers act on. It is
     * seeded from UserCache in onCreate and replaced whenever account info loads.
     */
    private String payMode;

    private DialogWaiting waitingDialog;

    /**
     * Together with dataLoaded, this makes the first QR load happen once per created view, and
     * only while the tab is visible; onDestroyView resets both.
     */
    protected boolean viewCreated = false;      // view是否已经加载完成
    protected boolean dataLoaded = false;       // 数据是否已经加载

    // 再次进行支付时根据状态判断下一步动作,0 已生成二维码  1 实名认证  2补缴费  3 生成二维码  4 充值  5 领卡  6 重新加载卡信息
    int currentState = 3;

    /**
     * When false, QR results are not drawn, refreshData does nothing, onQrCodeFailed returns
     * early, and onResume reloads account info behind the loading dialog.
     */
    boolean active = true;

    private boolean firstLoad = true;           // 标识第一次加载界面

    /**
     * onActivityResult tells the two returning screens apart only by these values, so they must
     * stay different.
     */
    private int realNameRequestCode = 0;        // 实名认证RequestCode		与RealNameActivity对应，
    private int rechargeRequestCode = 10;       // 充值RequestCode		与GoldenCodeRechargeActivity对应
    /**
     * Created in onCreateView and used to post expireTask and refreshTask; onDestroyView removes
     * both so neither runs against a discarded view.
     */
    Handler handler;                            // 用于控制重复获取二维码

    /**
     * Created in onCreate with this fragment as its view, before any layout exists.
     */
    Presenter presenter;

    /**
     * Built once by initRefreshTask and reposted 60 seconds after every successful code.
     */
    protected Runnable expireTask;             // 二维码过期后刷新的任务
    protected Runnable refreshTask;            // 刷新冷却结束后恢复可点击的任务

    /**
     * 设置翻转时的镜头距离
     */
    private void setCameraDistance() {
        // The camera distance is density times 1000000, so a density of 3 gives 3,000,000; a large
        // distance keeps the 3D flip from looking distorted.
        int distance = 1000000;
        float scale = getActivity().getResources().getDisplayMetrics().density * distance;
        container.setCameraDistance(scale);
    }

    /**
     * Shared by the real-name and claim-card prompts, so at most one of them is open; each prompt
     * dismisses the previous one, and onDestroyView dismisses whichever is showing.
     */
    private AlertDialog alertDialog;

    private void showRealNameDialog() {
        // The prompt appears only while the tab is visible; the exception layout still shows the
        // state either way.
        if (!getUserVisibleHint()) {
            return;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage("请先完成实名认证")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        // The dialog is dismissed first, then RealNameActivity starts; its outcome
                        // comes back through onActivityResult with realNameRequestCode.
                        openRealNameActivity();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Same pattern as the real-name prompt, but confirming asks the presenter to claim the card
     * instead of opening a screen.
     */
    private void showClaimCardDialog() {
        if (!getUserVisibleHint()) {
            return;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage("请先领取乘车卡")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        presenter.claimCard();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * 处理公交卡状态
     */
    final void handleStateAction() {
        // Acts on the state set by the latest presenter callback. For example,
        // onInsufficientBalance sets 4, so the retry button opens recharge for a result, and that
        // result restarts the presenter. State 0 and any unlisted value do nothing.
        switch (currentState) {
            case 1:
                // 未实名认证
                openRealNameActivity();
                break;
            case 2:
                // 欠费
                startActivity(new Intent(getActivity(), BelriFenTransactionListActivity.class));
                break;
            case 3:
                //生码失败
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtil.show("网络未连接");
                } //无网络时，提示网络未连接
                // 重新生码
                showLoading();
                presenter.refreshQrCode();
                break;
            case 4:
                // 充值
                startActivityForResult(new Intent(getActivity(), BelriFenRechargeActivity.class), rechargeRequestCode);
                break;
            case 5:
                // 领卡
                presenter.claimCard();
                break;
            case 6:
                // 重新加载卡信息
                presenter.reloadCardInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Only the first half is started here; its listener starts the second half.
     */
    final void startRotation() {
        rotateFirstAnimator.start();
    }

    /**
     * Handles tab1. Stored-value mode ("0") opens recharge and waits for its result; mode "6"
     * opens the pay-agent page; any other value is only logged.
     */
    final void openPayPage() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.show("网络未连接");
            return;
        } //无网络时，提示网络未连接
        // payMode must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (payMode) {
            case "0":
                startActivityForResult(new Intent(getActivity(), BelriFenRechargeActivity.class), rechargeRequestCode);
                break;
            case "6":
                startActivity(new Intent(getActivity(), BelriFenPayAgentActivity.class));
                break;
            default:
                Log.e(TAG, "mCurrentPayMode is null");
                break;
        }
    }

    /**
     * Used by both tab2 and the top-right card-pack icon. The balance passed on is whatever text
     * updateCardInfoView last wrote into cardDetailText.
     */
    final void openBalancePage() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.show("网络未连接");
            return;//无网络时，提示网络未连接
        }
        if (payMode.equals("0")) {
            Intent intent2 = new Intent(getActivity(), BelriFenBalanceActivity.class);
            intent2.putExtra("balance", cardDetailText.getText().toString());
            startActivity(intent2);
        } else {
            Toast.makeText(getActivity(), "暂不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the card description page in the in-app web activity under the title shown.
     */
    final void openCardDescription() {
        XiaomaWebActivity.start(getActivity(), "卡片说明", "https://h.buscard.example//allapp/cardExp.html?appKey=YOUR_APP_KEY&channel=4");
    }

    /**
     * Requires a network connection, like the pay and balance pages.
     */
    final void openPayModePage() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.show("网络未连接");
            return;
        }//无网络时，提示网络未连接
        startActivity(new Intent(getActivity(), BelriFenPayModeActivity.class));
    }

    /**
     * 设置顶部AD相关内容
     */
    private void setupAdView() {
        // 添加关闭事件
        closeAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the ad only for the current view; setupAdView runs again on the next
                // onCreateView and restores the click handling.
                adLayout.setVisibility(View.GONE);
            }
        });

        // With no cached ad response at all, the ad layout keeps its visibility from the layout
        // file; it is hidden only when a response exists but has no take-bus ad.
        if (AdCache.getAdResponse() != null) {
            final XiaomaBaseAd ad = AdCache.getAdResponse().getTakeBusCardAd();
            if (ad != null) {
                topAdText.setText(ad.getTitle());
                // 添加点击事件
                adLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XiaomaWebActivity.start(getActivity(), ad.getTitle(), ad.getDetailUrl());
                    }
                });
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化翻转
     */
    private void initAnimators() {
        // The animator resources must have a set at their root, because the result is cast to
        // AnimatorSet.
        rotateFirstAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.take_bus_rotate_fir);
        rotateSecondAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.take_bus_rotate_sec);

        rotateFirstAnimator.setTarget(container);
        rotateSecondAnimator.setTarget(container);

        rotateFirstAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 前半段翻转结束后继续后半段翻转
                translateView.setVisibility(View.VISIBLE);
                rotateSecondAnimator.start();
            }
        });
        rotateSecondAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                translateView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns early once the task exists, so repeated successful loads reuse one Runnable; that
     * lets removeCallbacks find and cancel the earlier posting.
     */
    private void initRefreshTask() {
        if (expireTask != null) {
            return;
        }
        expireTask = new Runnable() {
            @Override
            public void run() {
                // refreshData only acts in state 0, so an expired code is replaced only if the
                // last outcome was a successful code.
                refreshData();
            }
        };
    }

    private void refreshCardView() {
        updateCardInfoView();
    }

    /**
     * Called from both onCreateView and setUserVisibleHint, because either may come first. If the
     * tab becomes visible before the view exists, this returns early and the later onCreateView
     * call does the load; after that, dataLoaded blocks repeats.
     */
    private void loadIfVisible() {
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!dataLoaded) {
                startQrCodeLoading();
            }
            dataLoaded = true;
        }
    }

    /**
     * The presenter's callbacks are expected to hide the loading dialog shown here.
     */
    private void startQrCodeLoading() {
        showLoading();
        presenter.start();
    }

    /**
     * Disables both refresh triggers and shows "refreshed" until refreshTask restores them after
     * the interval. onQrCodeLoaded passes 3000, so taps within 3 seconds of a new code are
     * ignored.
     */
    protected void startRefreshCooldown(int interval) {
        qrCodeImage.setClickable(false);
        refreshQrCodeText.setClickable(false);
        refreshQrCodeText.setText("已刷新");
        if (handler != null) {
            handler.postDelayed(refreshTask, interval);
        }
    }

    /**
     * Caches the pay configuration and balance in UserCache before redrawing, because
     * updateCardInfoView reads the pay configuration back from UserCache rather than from
     * accountInfo.
     */
    @Override
    public void onAccountInfoLoaded(AccountInfoBody accountInfo) {
        if (!active) {
            hideLoading();
        }
        this.accountInfo = accountInfo;

        String payConf = this.accountInfo.getPayConf();
        UserCache.getInstance().setPayConf(payConf);                  // 缓存扣款方式
        UserCache.getInstance().setBalance(this.accountInfo.getBalance());   // 缓存余额
        // Keeps the tab click handlers in step with the newly loaded configuration.
        payMode = payConf;
        refreshCardView();
    }

    /**
     * Marks state 0 even when inactive, so timed refreshes keep running. The code is drawn as a
     * 220x220 bitmap.
     */
    @Override
    public void onQrCodeLoaded(String qrCode) {
        hideLoading();
        currentState = 0;
        if (active) {
            exceptionLayout.setVisibility(View.GONE);
            qrCodeImage.setImageBitmap(QrCodeBitmap.createQrBitmap(qrCode, 220, 220, null, 1));
            qrCodeLayout.setVisibility(View.VISIBLE);
        }
        startRefreshCooldown(3000);
        initRefreshTask();
        if (expireTask != null) {
            // The pending expiry is removed before the new one is posted, so only one is ever
            // queued. A code loaded at 0 s and refreshed by hand at 10 s expires at 70 s, not 60
            // s.
            handler.removeCallbacks(expireTask);
            handler.postDelayed(expireTask, 60000L);
        }
    }

    @Override
    public void hideLoading() {
        waitingDialog.dismiss();
    }

    @Override
    public void refreshData() {
        Log.d(TAG, "refreshQrCode");
        if (currentState == 0 && active) {
            presenter.refreshQrCode();
        }
    }

    @Override
    public void showLoading() {
        waitingDialog.show();
    }

    /**
     * State 3 makes the retry button request a new code.
     */
    @Override
    public void onQrCodeFailed() {
        hideLoading();
        if (!active) {
            return;
        }
        currentState = 3;
        exceptionLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);
        errorMessageText.setText("生成公交码失败，请重试");
        errorTipsText.setText("请检查网络状态");
        errorTipsText.setVisibility(View.VISIBLE);
        retryButton.setText("重新生码");
    }

    /**
     * State 2 makes the retry button open the transaction list so the failed order can be paid.
     */
    @Override
    public void onUnpaidFee() {
        hideLoading();
        currentState = 2;
        exceptionLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);
        errorMessageText.setText("交易存在欠费情况");
        errorTipsText.setText("扫码乘车请先重新支付失败订单");
        errorTipsText.setVisibility(View.VISIBLE);
        retryButton.setText("去支付");
    }

    /**
     * State 5 makes the retry button claim the card, and the claim prompt is also shown if the tab
     * is visible.
     */
    @Override
    public void onCardNotClaimed() {
        hideLoading();
        currentState = 5;
        exceptionLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);
        errorMessageText.setText("请先领取金码卡");
        errorTipsText.setText("用户未领取金码卡");
        errorTipsText.setVisibility(View.VISIBLE);
        retryButton.setText("去领卡");
        showClaimCardDialog();
    }

    /**
     * State 4 makes the retry button open recharge for a result.
     */
    @Override
    public void onInsufficientBalance() {
        hideLoading();
        currentState = 4;
        exceptionLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);
        errorMessageText.setText("余额不足");
        errorTipsText.setText("用户余额不足5元，无法生成二维码，请先充值");
        errorTipsText.setVisibility(View.VISIBLE);
        retryButton.setText("去充值");
    }

    /**
     * State 1 makes the retry button open real-name verification, and the prompt is also shown if
     * the tab is visible.
     */
    @Override
    public void onNotRealNamed() {
        hideLoading();
        currentState = 1;
        exceptionLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);
        errorMessageText.setText("扫码乘车请先登记实名");
        errorTipsText.setText("用户未登记实名");
        errorTipsText.setVisibility(View.VISIBLE);
        retryButton.setText("实名认证");
        showRealNameDialog();
    }

    /**
     * The last code stored in UserCache goes through onQrCodeLoaded, so it gets the same cooldown
     * and 60-second expiry. If it is null or empty, only the loading dialog is hidden and the
     * views stay as they were.
     */
    @Override
    public void showCachedQrCode() {
        hideLoading();
        String qrCode = UserCache.getInstance().getQrCode();        //获取上次生成的码
        if (!TextUtils.isEmpty(qrCode)) {
            onQrCodeLoaded(qrCode);
        }
    }

    @Override
    public String getCardNo2() {
        return null;
    }

    /**
     * Draws the card face from the pay configuration in UserCache. "0" shows the balance and the
     * recharge, balance-detail and card-description tabs; "6" shows the deduction channel with an
     * icon plus the channel, order and description tabs. Any other value leaves those views as
     * they were. Tab4 is set up in every case, and payConf must be non-null for equals to be
     * called.
     */
    @Override
    public void updateCardInfoView() {
        String payConf = UserCache.getInstance().getPayConf();
        String balance = accountInfo != null ? accountInfo.getBalance() : "0.00";
        payModeText.setVisibility(View.VISIBLE);
        payModeText.setText(R.string.take_bus_mode_store);
        payModeText.setBackgroundResource(R.drawable.bg_change_pay_mode_recharge);
        if (payConf.equals("0")) {
            cardNameText.setText(Constant.AppContextHolder.getContext().getString(R.string.card_name));
            // The card number is shown only when BusCardManager holds at least one card, and the
            // first card in the list is used.
            if (BusCardManager.getInstance().getBusCards().size() > 0) {
                cardNoText.setText(getString(R.string.take_bus_card_no, ((BusCard) BusCardManager.getInstance().getBusCards().get(0)).getCardNo()));
            }

            cardTitleText.setText(R.string.take_bus_card_balance);
            cardTipsText.setText(R.string.take_bus_self_card_balance_tips);
            cardDetailText.setText(balance);

            tab1Icon.setImageResource(R.drawable.ic_take_bus_recharge);
            tab1Text.setText(R.string.take_bus_self_card_recharge);

            tab2Icon.setImageResource(R.drawable.ic_take_bus_balance_detail);
            tab2Text.setText(R.string.take_bus_self_card_balance_detail);

            tab3Icon.setImageResource(R.drawable.ic_take_bus_card_des);
            tab3Text.setText(R.string.take_bus_self_card_card_des);
        } else if (payConf.equals("6")) {
            cardNameText.setText(Constant.AppContextHolder.getContext().getString(R.string.card_name));
            cardTitleText.setText("扣款渠道");
            // The two leading spaces matter: the image span replaces the first character, covering
            // index 0 to 1, and the second space separates the icon from the text.
            SpannableString spannableString = new SpannableString("  招行一网通");
            Drawable d = getResources().getDrawable(R.drawable.channelid_4);
            // The icon is drawn as a 27 dp square, converted to pixels for this screen.
            d.setBounds(0, 0, DensityUtil.dpToPx(getActivity(), 27f), DensityUtil.dpToPx(getActivity(), 27f));//设置宽高
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardDetailText.setText(spannableString);
            cardTipsText.setText("系统将根据您的扣款渠道进行自动扣款");
            tab1Icon.setImageResource(R.drawable.ic_take_bus_pay_channel);
            tab1Text.setText(R.string.take_bus_self_card_pay_channel);

            tab2Icon.setImageResource(R.drawable.ic_take_bus_pay_order);
            tab2Text.setText(R.string.take_bus_self_card_pay_order);

            tab3Icon.setImageResource(R.drawable.ic_take_bus_card_des);
            tab3Text.setText(R.string.take_bus_self_card_card_des);
        }
        tab4Icon.setImageResource(R.drawable.ic_golden_code_pay_mode);
        tab4Text.setText("扣款模式");
        tab4Layout.setVisibility(View.VISIBLE);
    }

    /**
     * Used both by the real-name prompt's confirm button and by the retry button in state 1.
     */
    public void openRealNameActivity() {
        startActivityForResult(new Intent(getActivity(), RealNameActivity.class), realNameRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Real-name success is recognised only when the result code equals
        // RealNameActivity.requestCode; in that case a new code is requested, and any other result
        // only shows a failure toast.
        if (requestCode == realNameRequestCode) {
            if (resultCode == RealNameActivity.requestCode) {
                ToastUtil.show("实名认证成功");
                // 重新生成二维码
                presenter.refreshQrCode();
            } else {
                ToastUtil.show("实名认证失败");
            }
        } else if (requestCode == rechargeRequestCode) {
            // Any return from recharge, including a cancelled one, restarts the presenter so the
            // balance and code reload.
            presenter.start();
        }
    }

    /**
     * refreshTask and the presenter are created here, before any view exists, so they are ready
     * when the first presenter callbacks and timers arrive.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshTask = new Runnable() {
            @Override
            public void run() {
                qrCodeImage.setClickable(true);
                refreshQrCodeText.setClickable(true);
                refreshQrCodeText.setText("刷新乘车码");
            }
        };
        presenter = new BelriFenPresenter(this);
        payMode = UserCache.getInstance().getPayConf();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The waiting dialog is built first, because loadIfVisible at the end of this method may
        // show it straight away.
        waitingDialog = DialogWaiting.build(getActivity());

        View view = inflater.inflate(R.layout.fragment_golden_code, container, false);

        this.container = (LinearLayout) view.findViewById(R.id.ll_container);
        this.cardNameText = (TextView) view.findViewById(R.id.tv_card_name);
        this.cardNoText = (TextView) view.findViewById(R.id.tv_card_no);
        this.payModeText = (TextView) view.findViewById(R.id.tv_pay_mode);
        this.translateView = (ImageView) view.findViewById(R.id.iv_translate_view);
        this.translateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRotation();
            }
        });
        this.openCardPackView = (ImageView) view.findViewById(R.id.iv_open_card_pack);
        this.openCardPackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalancePage();
            }
        });

        this.exceptionLayout = (LinearLayout) view.findViewById(R.id.rl_take_bus_exception);
        this.errorMessageText = (TextView) view.findViewById(R.id.tv_err_msg);
        this.errorTipsText = (TextView) view.findViewById(R.id.tv_err_msg_tips);
        this.retryButton = (Button) view.findViewById(R.id.btn_retry);
        // The retry button's action depends entirely on currentState at the moment it is tapped.
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调接口刷新二维码或者刷新信息
                handleStateAction();
            }
        });
        this.refreshCardText = (TextView) view.findViewById(R.id.tv_refresh_card);

        this.qrCodeLayout = (LinearLayout) view.findViewById(R.id.rl_take_bus_qrcode);
        this.qrCodeImage = (ImageView) view.findViewById(R.id.iv_qrcode);
        this.refreshQrCodeText = (TextView) view.findViewById(R.id.tv_refresh_qrcode);
        // Both refresh triggers go through refreshData and are disabled together during the
        // cooldown.
        this.refreshQrCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        this.qrCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        this.selfCardDetailLayout = (RelativeLayout) view.findViewById(R.id.rl_self_card_detail);
        this.cardTitleText = (TextView) view.findViewById(R.id.tv_card_title);
        this.cardDetailText = (TextView) view.findViewById(R.id.tv_card_detail);
        this.cardTipsText = (TextView) view.findViewById(R.id.tv_card_tips);

        this.tab1Layout = (LinearLayout) view.findViewById(R.id.ll_tab1);
        this.tab1Icon = (ImageView) view.findViewById(R.id.iv_tab1);
        this.tab1Text = (TextView) view.findViewById(R.id.tv_tab1);
        this.tab1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayPage();
            }
        });

        this.tab2Layout = (LinearLayout) view.findViewById(R.id.ll_tab2);
        this.tab2Icon = (ImageView) view.findViewById(R.id.iv_tab2);
        this.tab2Text = (TextView) view.findViewById(R.id.tv_tab2);
        this.tab2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalancePage();
            }
        });

        this.tab3Layout = (LinearLayout) view.findViewById(R.id.ll_tab3);
        this.tab3Icon = (ImageView) view.findViewById(R.id.iv_tab3);
        this.tab3Text = (TextView) view.findViewById(R.id.tv_tab3);
        this.tab3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCardDescription();
            }
        });
        this.tab4Layout = (LinearLayout) view.findViewById(R.id.ll_tab4);
        this.tab4Icon = (ImageView) view.findViewById(R.id.iv_tab4);
        this.tab4Text = (TextView) view.findViewById(R.id.tv_tab4);
        this.tab4Layout.setVisibility(View.VISIBLE);
        this.tab4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayModePage();
            }
        });

        this.showQrCodeButton = (Button) view.findViewById(R.id.btn_show_qrcode);
        this.showQrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the card and starts a fresh load on top of any lazy load that already ran.
                startRotation();
                startQrCodeLoading();
                firstLoad = false;
            }
        });
        // The animators and camera distance need container and translateView, which are bound
        // above.
        initAnimators();
        setCameraDistance();

        this.adLayout = (LinearLayout) view.findViewById(R.id.ll_ad);
        this.topAdText = (TextView) view.findViewById(R.id.tv_top_ad);
        this.closeAdView = (ImageView) view.findViewById(R.id.iv_take_bus_close_ad);

        setupAdView();
        // Draws the card face from the cached pay configuration before any account info has
        // arrived.
        refreshCardView();
        // The handler must exist before loading begins, because onQrCodeLoaded posts to it without
        // a null check.
        handler = new Handler();

        // This flag is set just before the lazy-load check, since loadIfVisible returns early
        // without it.
        viewCreated = true;
        loadIfVisible();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Resetting the flags makes a re-created view load again. Removing the tasks stops them
        // from touching discarded views, and the shared prompt is dismissed with the view.
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
        if (handler != null) {
            handler.removeCallbacks(expireTask);
            handler.removeCallbacks(refreshTask);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When inactive, each return to the foreground reloads account info behind the loading
        // dialog instead of refreshing the code.
        if (!active) {
            showLoading();
            presenter.loadAccountInfo(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the lazy first load when the tab becomes visible; if the view has not been
        // created yet, onCreateView will do it instead.
        loadIfVisible();
    }
}
