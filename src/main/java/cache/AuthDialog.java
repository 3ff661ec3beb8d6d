package cache;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.SdkConfig;
import com.fenvolin.common.base.BaseApp;
import callbacks.ResultCallback;
import model.AccessToken;
import model.CachedToken;
import model.ReportedCachedToken;
import util.StringUtils;

/**
 * The SDK's own auth page for a number token from the cache server: shows the masked number with
 * login, other-login and cancel. autoDismiss closes it after login, otherLoginDismiss after
 * other-login (the flags AldaVioManager passes in).
 */
public class AuthDialog {
    private final boolean autoDismiss;
    private final boolean otherLoginDismiss;
    private final ResultCallback<AccessToken> callback;
    private final AldaVioManager.DismissCallback dismissCallback;
    private AlertDialog dialog;

    public AuthDialog(boolean autoDismiss, boolean otherLoginDismiss, ResultCallback<AccessToken> callback,
                      AldaVioManager.DismissCallback dismissCallback) {
        this.autoDismiss = autoDismiss;
        this.otherLoginDismiss = otherLoginDismiss;
        this.callback = callback;
        this.dismissCallback = dismissCallback;
    }

    /** Shown on the main thread (verify runs on a worker thread). */
    public void show(Context context, Object unused) {
        new Handler(Looper.getMainLooper()).post(() -> create(context));
    }

    private void create(Context context) {
        CachedToken cached = SdkConfig.getInstance().getReporter();
        String phone = cached instanceof ReportedCachedToken ? ((ReportedCachedToken) cached).phone : "";
        // A dialog needs an activity's window: the top screen, else (no app screens) the given context.
        Activity top = BaseApp.Companion.getBaseApp() == null ? null : BaseApp.Companion.getBaseApp().getTopActivity();
        dialog = new AlertDialog.Builder(top != null ? top : context)
                .setTitle("本机号码登录")
                .setMessage(phone)
                .setCancelable(false)
                .setPositiveButton("一键登录", null)
                .setNeutralButton("其他账号登录", null)
                .setNegativeButton("取消", (d, w) -> {
                    StringUtils.sendFailure(6119150, "User cancel grant", callback);
                    dismiss();
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            callback.onSuccess(new AccessToken(cached == null ? null : cached.getToken(), phone,
                    SdkConfig.getInstance().getOperator()));
            if (autoDismiss) dismiss();
        });
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
            StringUtils.sendFailure(6119152, "User request other login", callback);
            if (otherLoginDismiss) dismiss();
        });
    }

    public void restore() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public void dismiss() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            dismissCallback.onClose();
        });
    }
}
