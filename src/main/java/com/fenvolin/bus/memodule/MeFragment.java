/*
 * The "me" tab, showing the login name, avatar and e-card number, and routing taps to account,
 * settings, sharing and card pages. Login state is re-read from UserManager on resume and on login
 * or logout events from EventBus. The card number is re-read from PayPrefs on resume and whenever
 * the tab is shown again. Registration with EventBus happens in onCreate and again in
 * onCreateView, each guarded by isRegistered. onDestroyView unregisters, so a recreated view
 * subscribes again. The view fields are only set in onCreateView, and the methods that write to
 * them rely on that having run.
 */
package com.fenvolin.bus.memodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.memodule.ui.UserInfoActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.zt.paymodule.utils.PayPrefs;
import com.zt.publicmodule.common.event.LoginEvent;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.net.request.RequestManager;
import com.zt.publicmodule.core.net.bean.LoginInfo;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.util.permission.request.PermissionRequest;
import com.zt.publicmodule.core.widget.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */
@SuppressLint("ValidFragment")
public class MeFragment extends BaseFragment {

    private TextView loginNameView;
    private RoundedImageView avatarView;
    /**
     * Refreshed from UserManager on every refreshLoginInfo call, not kept across logins.
     */
    private LoginInfo.LoginAccountEntity loginAccount;
    private LinearLayout otherFunctionsLayout;
    /**
     * Public so outside code can reach the placeholder that onCreateView sizes to the status bar
     * height.
     */
    public View statusBarPlaceholder;

    LinearLayout bannerContainer;
    ImageView firstImageView;
    ImageView secondImageView;
    TextView cardNoView;

    /**
     * Any messages or callbacks posted here are dropped in onDestroyView, so nothing runs against
     * a destroyed view.
     */
    Handler handler = new Handler();

    /**
     * Asks the account-code library for the current user's account info. The reply goes to
     * AccountInfoCallback, which holds this fragment.
     */
    private void loadAccountInfo() {
        AccountCode.getInstance(getActivity().getApplicationContext())
                .getAccountInfo(UserManager.getInstance().getUserId(), new AccountInfoCallback(this));
    }

    /**
     * Logged-in users go to the user info page. Anyone else is sent into the login flow instead.
     */
    final void openUserInfo() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            startActivity(intent);
        } else {
            LoginNavigator.launch(getActivity());
        }
    }

    /**
     * Asks for storage permission with request code 2, using the share-rationale text. The outcome
     * is handled by PermissionCallback.
     */
    final void requestStoragePermission() {
        PermissionRequest.with(requireActivity())
                .request(getString(R.string.privacy_storage_app_share), 2,
                        new PermissionCallback(this));
    }

    /**
     * 请求配置
     */
    private void requestConfig() {
        // Fetches the config keyed "MODE64" once, when the fragment is created. The reply goes to
        // ConfigCallback.
        RequestManager.getInstance().request("MODE64", new ConfigCallback(this));
    }

    /**
     * Needs a non-null login account from UserManager and an inflated view. The nickname wins only
     * when it is non-null and non-empty: a nickname of "" with login name "user1" shows "user1".
     * The avatar is loaded even when logged out, with ic_login as the fallback image.
     */
    private void refreshLoginInfo() {
        loginAccount = UserManager.getInstance().getLoginAccount();
        String loginName = loginAccount.getLoginName();
        String nickName = loginAccount.getNickName();
        if (UserManager.getInstance().isLogin()) {
            loginNameView.setText(nickName != null && nickName.length() > 0 ? nickName : loginName);
        } else {
            loginNameView.setText("未登录");
        }
        ImageLoader.load(this, loginAccount.getAvatar(), avatarView, R.drawable.ic_login);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClientEvent(ClientEvent event) {
        // Reacts only to a "user_log_out" message whose payload is Boolean true. Any other client
        // event is ignored.
        if (TextUtils.equals(event.getMsg(), "user_log_out") && event.getObj() instanceof Boolean) {
            if ((Boolean) event.getObj()) {
                refreshLoginInfo();
                cardNoView.setText("");
                // Clears the stored pay data, so the card number stays blank on later resumes
                // until new account info is saved.
                PayPrefs.getInstance(getContext()).clear();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        // Login state is redrawn first, then account info is requested again for the newly
        // logged-in user.
        refreshLoginInfo();
        loadAccountInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = getViews(inflater, R.layout.fragment_me_new, container, false);
        this.otherFunctionsLayout = views.findViewById(R.id.ly_other_functions);
        this.statusBarPlaceholder = views.findViewById(R.id.statsubar_placeholder);
        // The cast requires the placeholder's parent to be a ConstraintLayout. Any other parent
        // type throws ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBarPlaceholder.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        statusBarPlaceholder.setLayoutParams(layoutParams);
        cardNoView = views.findViewById(R.id.tv_card_no);
        views.findViewById(R.id.me_about).setOnClickListener(new AboutClickListener(this));
        views.findViewById(R.id.rl_setting).setOnClickListener(new SettingClickListener(this));

        views.findViewById(R.id.msg_center).setOnClickListener(new MessageCenterClickListener(this));

        // The same name view is both a click target and the label that refreshLoginInfo writes
        // into.
        views.findViewById(R.id.tv_login_name).setOnClickListener(new LoginNameClickListener(this));
        views.findViewById(R.id.rl_share).setOnClickListener(new ShareAppClickListener(this));

        views.findViewById(R.id.rl_contact_me).setOnClickListener(new ContactMeClickListener(this));

        views.findViewById(R.id.ll_bus_records).setOnClickListener(new BusRecordsClickListener(this));
        views.findViewById(R.id.ll_balance_detail).setOnClickListener(new BalanceDetailClickListener(this));
        views.findViewById(R.id.ll_deposit_balance).setOnClickListener(new DepositBalanceClickListener(this));
        views.findViewById(R.id.iv_card_details).setOnClickListener(new CardDetailsClickListener(this));

        this.avatarView = views.findViewById(R.id.iv_me_icon);
        avatarView.setOnClickListener(new AvatarClickListener(this));
        this.loginNameView = views.findViewById(R.id.tv_login_name);
        this.bannerContainer = views.findViewById(R.id.ll_banner_container);
        this.firstImageView = views.findViewById(R.id.iv_frist_view);
        this.secondImageView = views.findViewById(R.id.iv_second_view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return views;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show switching between tabs does not trigger onResume, so the card number is
        // re-read here each time the tab becomes visible.
        if (!hidden) {
            AccountInfoBody accountInfo = PayPrefs.getInstance(getContext())
                    .getAccountInfo();
            if (accountInfo != null) {
                // The + "" turns the card number into text whatever its declared type.
                cardNoView.setText(accountInfo.getEcardNo() + "");
            } else {
                cardNoView.setText("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login name, avatar and card number are all redrawn on every resume, because another
        // screen may have changed them.
        refreshLoginInfo();
        AccountInfoBody accountInfo = PayPrefs.getInstance(getContext())
                .getAccountInfo();
        if (accountInfo != null) {
            cardNoView.setText(accountInfo.getEcardNo() + "");
        } else {
            cardNoView.setText("");
        }
    }
}
