/*
 * Newer self-card fragment that hands view state to a SelfCardData presenter and to
 * CardStateHelper. It fetches account info on lazyLoad, on a login event and on return from
 * request code 1001; each reply goes to a callback class that is given this fragment. Between
 * onCreateView and onDestroyView it is registered on EventBus. On view creation it requests push
 * mode MODE55, sets full window brightness and marks the window secure.
 */
package com.zt.paymodule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.zt.paymodule.activity.SelfCardRealNameActivity;
import com.zt.paymodule.activity.SelfCardReceiveActivity;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.presenter.SelfCardData;
import com.zt.paymodule.util.CardStateHelper;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.common.event.LoginEvent;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.net.api.ModeApi;
import com.zt.publicmodule.core.util.UserManager;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfGenCardTakeBusNewFragment extends BaseTakeBusNewFragment<SelfCardData> {
    AccountInfoBody accountInfo;
    /**
     * Request codes for the activities started here; none of them equals 1001, the code
     * onActivityResult reacts to.
     */
    private final int requestCodeRealName = 10;
    private final int requestCodeReceive = 20;
    private final int requestCodeOther = 30;
    int state = 0;

    public SelfGenCardTakeBusNewFragment() {
        // Card type is set in the constructor, so it is already set before any lifecycle callback
        // runs.
        setCardType("selfCard");
    }

    @Override
    protected SelfCardData createPresenter() {
        return new SelfCardData(this, rootView);
    }

    @Override
    public void lazyLoad() {
        reloadCard();
    }

    private void reloadCard() {
        // Helper state is reset before a new account fetch, so earlier card state is not reused.
        CardStateHelper.reset();
        checkLazyLoad();
    }

    public void checkLazyLoad() {
        // Not logged in: mode 10 is shown and no request is made. Logged in: the presenter is
        // cleared and loading is shown before the request.
        presenter.setState(0);
        if (com.zt.publicmodule.core.util.UserManager.getInstance().isLogin()) {
            Log.d("Zifaka", "getAccountInfo.begin" + new Date().toString());
            presenter.clear();
            presenter.showLoading();
            AccountCode.getInstance(getActivity().getApplicationContext())
                    .getAccountInfo(com.zt.publicmodule.core.util.UserManager.getInstance().getUserId(), new NewCardAccountInfoCallback(this));
        } else {
            presenter.showMode(10);
        }
    }

    final void queryCardSignStatus() {
        BusApiClient.getInstance().queryCardStatus(UserManager.getInstance().getUserId(), new NewCardStatusCallback(this));
    }

    private void subscribePush() {
        ModeApi.getInstance().request("MODE55", new NewCardModeCallback(this));
    }

    /**
     * Unlike checkLazyLoad, this does not reset the state or clear the presenter; forAuth is only
     * handed to NewCardReloadCallback.
     */
    public void loadAccountInfo(boolean forAuth) {
        presenter.showLoading();
        AccountCode.getInstance(getActivity().getApplicationContext())
                .getAccountInfo(com.zt.publicmodule.core.util.UserManager.getInstance().getUserId(), new NewCardReloadCallback(this, forAuth));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden: -1 hands brightness back to the user setting. Shown: 1 forces full brightness,
        // as onCreateView does.
        if (hidden) {
            setWindowBrightness(getActivity(), -1);
        } else {
            setWindowBrightness(getActivity(), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClientEvent(ClientEvent event) {
        if (TextUtils.equals(event.getMsg(), "user_log_out")) {
            // Only a Boolean true payload clears the presenter and all stored pay prefs.
            if (event.getObj() instanceof Boolean && (boolean) event.getObj()) {
                // 用户注销登录，重置支付状态
                presenter.clear();

                PayPrefs.getInstance(getContext()).clear();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        Log.d("SelfGenCardTakeBus", "handleLoginEvent");
        // Every login event runs the full reload, including the CardStateHelper reset.
        lazyLoad();
    }

    public void openReceive() {
        Intent intent = new Intent(getActivity(), SelfCardReceiveActivity.class);
        startActivityForResult(intent, requestCodeReceive);
    }

    public void showProgress() {
        CardStateHelper.showProgress(getActivity(), presenter);
    }

    @Override
    public void loadCard() {
        presenter.resetViews();
        // Views are reset before the helper refreshes them from the presenter.
        CardStateHelper.refresh(getActivity(), presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored pay mode "1" reloads with forAuth true, "2" only queries account info, and any
        // other value does nothing.
        if (requestCode == 1001) {
            if (PayPrefs.getInstance(getActivity()).getPayMode().equals("1")) {
                loadAccountInfo(true);
            } else if (PayPrefs.getInstance(getActivity()).getPayMode().equals("2")) {
                queryAccountInfo();
            }
        }
    }

    public void queryAccountInfo() {
        AccountCode.getInstance(getActivity().getApplicationContext())
                .getAccountInfo(com.zt.publicmodule.core.util.UserManager.getInstance().getUserId(), new NewCardAccountRefreshCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setWindowBrightness(getActivity(), 1);
        // FLAG_SECURE applies to the whole host window and keeps its content out of screenshots
        // and non-secure displays.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // EventBus throws if an already registered subscriber registers again, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        subscribePush();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setWindowBrightness(Activity activity, float brightness) {
        // Sets screenBrightness on the host activity's window.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume skips loadCard; every later resume refreshes the card through
        // loadCard.
        if (firstResume) {
            firstResume = false;
        } else {
            loadCard();
        }
    }

    /**
     * The third-party user id is passed as an extra, and the result returns under
     * requestCodeRealName.
     */
    public void openRealName(String thridUserId) {
        Intent intent = new Intent(getActivity(), SelfCardRealNameActivity.class);
        intent.putExtra("selfCardThridUserId", thridUserId);
        startActivityForResult(intent, requestCodeRealName);
    }

}
