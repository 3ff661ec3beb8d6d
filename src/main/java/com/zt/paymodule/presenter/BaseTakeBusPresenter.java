package com.zt.paymodule.presenter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zt.paymodule.R;
import com.zt.publicmodule.core.widget.DialogWaiting;

/**
 * The views of a ride-code tab (fragment_take_bus_new) and its state: -1 while the code is shown,
 * 0 while it loads, or the tab's error state, whose message and button the subclass gives.
 */
public abstract class BaseTakeBusPresenter {
    protected final Fragment fragment;
    protected final View rootView;
    protected final TextView cardNameText, cardNoText, payModeText, walletText, walletActionText;
    protected final View qrcodeLayout, exceptionLayout;
    protected final ImageView qrcodeImage;
    protected final TextView errMsgText, errMsgTipsText;
    protected final Button retryButton;
    private final DialogWaiting dialogWaiting;
    protected int state = -1;
    private boolean loading = false;

    protected BaseTakeBusPresenter(Fragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        cardNameText = rootView.findViewById(R.id.tv_card_name);
        cardNoText = rootView.findViewById(R.id.tv_card_no);
        payModeText = rootView.findViewById(R.id.tv_pay_mode);
        walletText = rootView.findViewById(R.id.tv_wallet);
        walletActionText = rootView.findViewById(R.id.tv_wallet_action);
        qrcodeLayout = rootView.findViewById(R.id.rl_take_bus_qrcode);
        qrcodeImage = rootView.findViewById(R.id.iv_qrcode);
        exceptionLayout = rootView.findViewById(R.id.rl_take_bus_exception);
        errMsgText = rootView.findViewById(R.id.tv_err_msg);
        errMsgTipsText = rootView.findViewById(R.id.tv_err_msg_tips);
        retryButton = rootView.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(v -> onRetry());
        dialogWaiting = DialogWaiting.build(fragment.getContext());
    }

    /** The action of the error state's button. */
    protected abstract void onRetry();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLoading() {
        return loading;
    }

    public void showLoading() {
        loading = true;
        if (!dialogWaiting.isShowing()) {
            dialogWaiting.show();
        }
    }

    public void hideLoading() {
        loading = false;
        dialogWaiting.dimiss();
    }

    /** The code as a QR image; the tab's state becomes -1. */
    public void showQrCode(String code) {
        hideLoading();
        int size = fragment.getResources().getDimensionPixelSize(R.dimen.take_bus_qrcode_size);
        qrcodeImage.setImageDrawable(new BitmapDrawable(fragment.getResources(),
                app.qrcode.QrCodeBitmap.createQrBitmap(code, size, size, null, 0)));
        qrcodeImage.setTag(code);
        state = -1;
        exceptionLayout.setVisibility(View.GONE);
        qrcodeLayout.setVisibility(View.VISIBLE);
    }

    /** An error state: its message, optional tips and the button's text. */
    protected void showError(int state, String message, String tips, String button) {
        hideLoading();
        this.state = state;
        qrcodeLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.VISIBLE);
        errMsgText.setText(message);
        errMsgTipsText.setVisibility(tips == null ? View.GONE : View.VISIBLE);
        errMsgTipsText.setText(tips);
        retryButton.setText(button);
    }

    /** The code is dropped before a new one is made. */
    public void resetQrCode() {
        qrcodeImage.setImageDrawable(null);
        qrcodeImage.setTag(null);
    }

    public void release() {
        dialogWaiting.dimiss();
    }
}
