/*
 * Drives a ride-payment screen: when a user is logged in it shows the ride layout, asks the
 * riding-code SDK whether the user's e-card is open and fetches account info, otherwise it shows
 * the login layout. The listener and callback objects are built with this fragment, and its
 * package-private methods let them switch to a tips layout, refresh issuer data or keys, or load a
 * code. Loading a riding code asks the SDK for one, saves it in PayPrefs and draws it as a QR
 * image. The waiting dialog is shown by checkOpenECard and dismissed on issuer-update failure or
 * at the end of loadRidingCode.
 */
package com.zt.paymodule.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.ridingcodelib.RidingCode;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultRidingCode;
import com.zt.paymodule.R;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.util.MetaDataUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.DialogWaiting;

import app.qrcode.QrCodeBitmap;

@Deprecated
@SuppressLint("ValidFragment")
public class PayFragment extends BaseFragment {

    private TextView tipsContent;


    /**
     * One minute, written as 60 * 1000 milliseconds.
     */
    int timeoutMillis = 60 * 1000;
    private TextView payModeText;
    private TextView exceptionModeText;
    LinearLayout exceptionModeLayout;
    Handler handler = new Handler();
    Runnable refreshRunnable = new RefreshTask(this);
    String payText = "";
    /**
     * Cleared only at the end of loadRidingCode; nothing shown here sets it.
     */
    boolean busy = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    RelativeLayout loginModeLayout;
    RelativeLayout rideModeLayout;
    private RelativeLayout exceptionPayModeLayout;
    private RelativeLayout payModeLayout;
    ImageView payImage;

    private Button applyPayModeButton;

    DialogWaiting waitingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must hold every id looked up below, since each cast and field
        // assumes it exists.
        View view = getViews(inflater, R.layout.pay_fragment, container, false);
        loginModeLayout = (RelativeLayout) view.findViewById(R.id.login_mode);
        rideModeLayout = (RelativeLayout) view.findViewById(R.id.ride_mode);
        exceptionPayModeLayout = (RelativeLayout) view.findViewById(R.id.exception_pay_mode_relative);
        payModeLayout = (RelativeLayout) view.findViewById(R.id.pay_mode_relative);


        exceptionModeLayout = (LinearLayout) view.findViewById(R.id.exception_mode);
        payImage = view.findViewById(R.id.pay);

        // Non-cancelable, so it stays up until code here or a callback dismisses it.
        waitingDialog = DialogWaiting.build(getActivity());
        waitingDialog.setCancelable(false);
        bindViews(view);
        // Runs after payImage is assigned, because bindListeners sets a listener on it directly.
        bindListeners(view);
        return view;
    }


    @Override
    public void onResume() {
        // Re-checks login state on every resume, so returning from a login screen switches the
        // layout and starts the e-card and account requests again.
        updateView();
        super.onResume();
    }

    void bindViews(View view) {
        tipsContent = (TextView) view.findViewById(R.id.tips_content);
        applyPayModeButton = (Button) view.findViewById(R.id.apply_pay_mode);
        exceptionModeText = (TextView) view.findViewById(R.id.exception_mode_textView);
        payModeText = (TextView) view.findViewById(R.id.pay_mode_textView);
    }

    void bindListeners(View view) {
        view.findViewById(R.id.login).setOnClickListener(new LoginClickListener(this));
        view.findViewById(R.id.card_relativelayout).setOnClickListener(new CardClickListener(this));
        view.findViewById(R.id.exception_card_layout).setOnClickListener(new ExceptionCardClickListener(this));
        view.findViewById(R.id.apply_pay_mode).setOnClickListener(new ApplyPayModeClickListener(this));
        payImage.setOnClickListener(new PayImageClickListener(this));

    }

    private void fetchAccountInfo() {
        AccountCode.getInstance(getActivity().getApplicationContext())
                .getAccountInfo(UserManager.getInstance().getUserId(), new AccountInfoCallback(this));

    }

    /**
     * Replaces both the login and ride layouts with the exception layout. The three ints are
     * resource ids: a drawable, the tip text and the button label.
     */
    void showTips(int icon, int tipsId, int buttonId) {
        loginModeLayout.setVisibility(View.GONE);
        rideModeLayout.setVisibility(View.GONE);

        exceptionModeLayout.setVisibility(View.VISIBLE);


        updatePayModeText();

        tipsContent.setText(tipsId);
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tipsContent.setCompoundDrawables(null, drawable, null, null);

        applyPayModeButton.setText(buttonId);
    }

    void checkOpenECard(String openId) {
        // Shown before the asynchronous check, so the user waits until a later step dismisses it.
        waitingDialog.show();
        RidingCode.getInstance(getActivity()).judgeOpenECard(openId, new OpenECardCallback(this));
    }

    /**
     * Signs the body with a private key read from the application's manifest metadata, using the
     * application context rather than the fragment's activity.
     */
    String signData(String bodyData) {
        return RidingCode.getInstance(Constant.AppContextHolder.getContext().getApplicationContext())
                .sign(bodyData, MetaDataUtil.getMetaData(Constant.AppContextHolder.getContext().getApplicationContext(),
                        "com.xiaoma.TQR.v2.SDK.channel.privatekey"));
    }

    String getPublicKey() {
        return MetaDataUtil.getMetaData(Constant.AppContextHolder.getContext().getApplicationContext(),
                "com.xiaoma.TQR.v2.SDK.PUBLICKEY");
    }

    void updateView() {
        if (UserManager.getInstance().isLogin()) {
            loginModeLayout.setVisibility(View.GONE);
            rideModeLayout.setVisibility(View.VISIBLE);
            exceptionModeLayout.setVisibility(View.GONE);
            checkOpenECard(UserManager.getInstance().getUserId());
            fetchAccountInfo();
        } else {
            loginModeLayout.setVisibility(View.VISIBLE);
            rideModeLayout.setVisibility(View.GONE);
            exceptionModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pay-mode labels show only once a riding code has been cached. A mode of "2" gives the
     * post-pay label and "1" the stored-value label. Any other value leaves the previous text in
     * place.
     */
    void updatePayModeText() {
        if (!TextUtils.isEmpty(PayPrefs.getInstance(getActivity()).getRidingCode())) {
            payModeLayout.setVisibility(View.VISIBLE);
            exceptionPayModeLayout.setVisibility(View.VISIBLE);
            exceptionModeText.setVisibility(View.VISIBLE);
            payModeText.setVisibility(View.VISIBLE);
            if (PayPrefs.getInstance(getActivity()).getPayMode().equals("2")) {
                exceptionModeText.setText("后付");
                payModeText.setText("后付");
            } else if (PayPrefs.getInstance(getActivity()).getPayMode().equals("1")) {
                exceptionModeText.setText("储值");
                payModeText.setText("储值");
            }
        } else {
            payModeLayout.setVisibility(View.GONE);
            payModeText.setVisibility(View.GONE);
            exceptionPayModeLayout.setVisibility(View.GONE);
        }




    }

    void updateCardIssuer() {
        // Does nothing without a user id, so the waiting dialog is not dismissed on that path.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            ResultDataInfo info = RidingCode.getInstance(getActivity())
                    .updateCardIssuerSignBodyData(UserManager.getInstance().getUserId());
            // Any code other than "00000", or a missing sign body, ends the update here and
            // dismisses the dialog.
            if (TextUtils.isEmpty(info.getResultCode()) ||
                    !"00000".equals(info.getResultCode())
                    || TextUtils.isEmpty(info.getSignBodyData())) {
                //更新认证中心信息失败
                waitingDialog.dismiss();
                return;
            }
            if ("00003".equals(info.getResultCode())) {
                waitingDialog.dismiss();
                return;
            }

            //更新本地秘钥信息
            RidingCode.getInstance(getActivity())
                    .updateCardIssuerData(info.getSignParamData(), signData(info.getSignBodyData()),
                            getPublicKey(), new CardIssuerCallback(this));
        }
    }

    void updateKey() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            // Builds the key-update sign body from the user id and public key, then requests the
            // new key data, which returns through KeyDataCallback.
            RidingCode.getInstance(getActivity()).updateKeySignBodyData(UserManager.getInstance().getUserId(),
                    getPublicKey());
            RidingCode.getInstance(getActivity()).updateKeyData(new KeyDataCallback(this));
        }
    }


    /**
     * Last code returned by the SDK. It may be empty when generation fails.
     */
    String ridingCode;

    /**
     * Synchronized on the fragment, so two callers cannot generate and draw codes at the same
     * time.
     */
    synchronized void loadRidingCode() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            ResultRidingCode result = RidingCode.getInstance(getActivity())
                    .riseRidingCode(UserManager.getInstance().getUserId());
            ridingCode = result.getRidingCode();
            // Result code "00010" starts a key update instead of showing a code. This early return
            // leaves the dialog up and busy unchanged.
            if (result.getResultCode().equals("00010"))
            {
                updateKey();
                return;
            }

            if (!TextUtils.isEmpty(ridingCode)) {
                PayPrefs.getInstance(getActivity()).saveRidingCode(ridingCode);
                // Draws the code as a 220 by 220 QR bitmap. An empty code keeps the previous image
                // and the cached value.
                BitmapDrawable drawable = new BitmapDrawable(QrCodeBitmap.createQrBitmap(ridingCode, 220, 220, null, 1));
                payImage.setImageDrawable(drawable);
            }
        }
        // Reached after a drawn code, an empty code, or no user id. Each of these dismisses the
        // dialog and clears busy.
        waitingDialog.dismiss();
        busy = false;
    }


}
