/*
 * Drives the "aliCard" ride-code tab. On first visibility it checks the login state and the first
 * cached bus card's status, then either shows a status screen or asks for a QR code with the
 * cached auth token and user id. The QR, card-receive and auth requests each build a model and
 * pass it to startAlipayAuth, which runs an AuthRunnable on a thread pool once Alipay is found
 * installed. Card-list, card-info and disable calls go through BusApiClient with callback objects
 * that hold this fragment, and dialog buttons route to listener objects the same way.
 */
package com.zt.paymodule.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;
import com.alipay.android.phone.inside.api.result.ResultCode;
import com.zt.paymodule.R;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.util.AlipayInstallChecker;
import com.zt.paymodule.util.BusCardManager;
import com.zt.paymodule.model.XiaomaBusAuthModel;
import com.zt.paymodule.model.XiaomaBusGenModel;
import com.zt.paymodule.model.XiaomaBusReceiveCardModel;
import com.zt.paymodule.net.request.RefundCardRequestBody;
import com.zt.paymodule.net.response.BusCard;
import com.zt.paymodule.presenter.AliCardData;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.net.bean.UserBaseInfo;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliInsideTakeBusNewFragment extends BaseTakeBusNewFragment<AliCardData> {

    /**
     * Cached pool, so each request gets an idle or new thread and the UI thread is not blocked.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Holds whatever setCardNo is given, and is null until then.
     */
    String cardNo = null;

    /**
     * The card type set here is what getCardNo2 in the base class returns.
     */
    public AliInsideTakeBusNewFragment() {
        setCardType("aliCard");
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // returning from the login page
        if (requestCode == 1001) {
            // Only request code 1001 reruns the card-state check, and other results are ignored.
            lazyLoad();
        }
    }

    @Override
    protected AliCardData createPresenter() {
        return new AliCardData(this,this.rootView);
    }

    @Override
    public void lazyLoad() {
        Log.d("nick","AliInsideTakeBusFragment lazyLoad");
        refreshCardState();
    }

    @Override
    public void loadCard() {
        presenter.resetQrCode();
        UserBaseInfo info = UserManager.getInstance().getUserInfo();
        requestQrCode(info.getAuthToken(), info.getUserId());
    }

    public void loadCardList(){
        // The loading view shown here is left for CardQueryCallback to handle, since it gets this
        // fragment.
        presenter.showLoading();
        BusApiClient.getInstance().queryCardList(new CardQueryCallback(this));
    }



    /**
     * If Alipay is missing, the loading view is hidden, a toast and an error message are shown,
     * and nothing is submitted. Otherwise the model goes to an AuthRunnable on the executor.
     */
    private <M extends BaseOpenAuthModel, T extends ResultCode> void startAlipayAuth(M model) {
        Log.d("executebegin",new Date().toString());
        if (!AlipayInstallChecker.isAlipayInstalled(getActivity())) {
            presenter.hideLoading();
            ToastUtil.show(getString(R.string.take_bus_card_no_alipay));
            presenter.showErrorMessage(getString(R.string.take_bus_card_no_alipay));
            return;
        }
        executor.execute(new AuthRunnable(this, model));
    }


    public void receiveCard(String cardNo, String deviceId) {
        XiaomaBusReceiveCardModel model = new XiaomaBusReceiveCardModel(cardNo,deviceId);
        startAlipayAuth(model);
    }

    public void requestQrCode(String authToken, String userId) {
        // The loading view appears only when the presenter asks for it and this tab is the one the
        // user sees, so a QR request from a hidden tab shows no dialog.
        if (presenter.needShowLoading() && getUserVisibleHint()) {
            presenter.showLoading();
        }
        startAlipayAuth(new XiaomaBusGenModel(authToken, userId));
    }


    /**
     * Cancel goes to CancelDialogListener, and Confirm goes to ConfirmDialogListener along with
     * the card number.
     */
    final void showConfirmDialog(String msg, String cardNoReceive) {

        new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setNegativeButton(R.string.cancel,new CancelDialogListener(this))
        .setPositiveButton(R.string.confirm,new ConfirmDialogListener(this,cardNoReceive))
        .create().show();
    }

    public void requestAuth(String authCode) {
        // Pairs the auth code with this device's JPush registration ID, taken from the application
        // context.
        XiaomaBusAuthModel authModel = new
                XiaomaBusAuthModel(authCode, JPushInterface.getRegistrationID(AppContextHolder.getContext().getApplicationContext()));
        startAlipayAuth(authModel);
    }

    public void setCardNo(String deviceId) {
        cardNo = deviceId;
    }

    public void fetchCardInfo(String deviceId) {
        presenter.showLoading();
        // The card info for the device id is delivered to GenQrCallback.
        BusApiClient.getInstance().getCardInfo(deviceId,new GenQrCallback(this));
    }

    /**
     * If either value is empty, status 11 is shown instead of a request. For example, once
     * AuthTokenInvalidReceiver has blanked both values, the next check lands here and shows 11.
     */
    public void authWithCachedUser() {
        UserBaseInfo info = UserManager.getInstance().getUserInfo();
        String authToken = info.getAuthToken();
        String userId = info.getUserId();
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(userId)) {
            presenter.showStatus(11);
        } else {
            requestQrCode(authToken, userId);
        }
    }

    final void showAuthHintDialog(String cardNoReceive) {
        // Does nothing while the tab is not visible, so a background result cannot pop this
        // dialog.
        if (!getUserVisibleHint()) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("请先获取支付宝授权")
                .setNegativeButton(R.string.cancel, new AuthCancelListener(this))
        .setPositiveButton(R.string.confirm,new AuthConfirmListener(this,cardNoReceive))
        .create().show();
    }

    public void disableCard() {
        presenter.showLoading();
        // Sends the DISABLE status, and CardDisableCallback handles the reply.
        BusApiClient.getInstance().updateCardStatus(RefundCardRequestBody.DISABLE,new CardDisableCallback(this));
    }


    final void refreshCardState() {
        // Resets the step to 0, then picks a status. Logged out gives 10. Only the first cached
        // card's status is checked: 3 gives 17 and 2 gives 16. Any other status, or a null or
        // empty list, falls through to authWithCachedUser.
        presenter.setCurrentStep(0);

        if (!UserManager.getInstance().isLogin()) {
            presenter.showStatus(10);
        }else{
            List<BusCard> cardList = BusCardManager.getInstance().getBusCards();
            if (cardList != null && cardList.size() > 0) {
                if (cardList.get(0).getCardStatus() == 3) {
                    presenter.showStatus(17);
                } else if (cardList.get(0).getCardStatus() == 2) {
                    presenter.showStatus(16);
                }else{
                    authWithCachedUser();
                }
            } else {
                authWithCachedUser();
            }
        }
        // Runs on every branch, so the view reflects whichever status was just set.
        presenter.refreshView();
    }

    /**
     * Blanks the stored user id and auth token and saves them. Later card-state checks then show
     * status 11 rather than request a QR code.
     */
    public static class AuthTokenInvalidReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserBaseInfo info = UserManager.getInstance().getUserInfo();
            info.setUserId("");
            info.setAuthToken("");
            UserManager.getInstance().saveUserInfo(info);
        }
    }
}
