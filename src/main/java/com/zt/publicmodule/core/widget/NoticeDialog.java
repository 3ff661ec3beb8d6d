/*
 * Static helpers for user notices. The alert and confirm methods build AlertDialogs titled with
 * R.string.prompt, the show methods display a centred text toast, and systemShow shows an
 * image-only toast that mHandler cancels 800 ms later. mToast and mHandler are static, so each
 * systemShow call shares one toast and restarts the hide timer left by the previous call.
 */
package com.zt.publicmodule.core.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zt.publicmodule.R;

/**
 * 提示
 */
public class NoticeDialog {

    private static Toast mToast;
    private static final int MESSAGE_HIDE_TOAST = 1;

    public static void alert(Context context, int resId) {
        // With a null listener, the OK button only closes the dialog.
        alert(context, context.getResources().getString(resId), null);
    }

    /**
     * Unlike the resource-id overload, this one shows a toast, not a dialog.
     */
    public static void alert(Context context, String content) {
        show(context, content);
    }

    public static void alert(Context context, String content, DialogInterface.OnClickListener onClickListener) {
        Resources res = context.getResources();
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(res.getString(R.string.prompt))
                .setMessage(content).setPositiveButton(res.getString(R.string.ok), onClickListener).create();
        dialog.show();
    }

    public static void alert(Context context, String content, boolean cancelable,
            DialogInterface.OnClickListener onClickListener) {
        Resources res = context.getResources();
        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(res.getString(R.string.prompt))
                .setMessage(content).setPositiveButton(res.getString(R.string.ok), onClickListener).create();
        // Outside touches never close this dialog; whether Back closes it depends on cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public static void confirm(Context context, String content, DialogInterface.OnClickListener onClickListener,
                               DialogInterface.OnClickListener cancel) {
        Resources res = context.getResources();
        // The dialog is shown as it is built; each button calls its own listener, or just closes
        // when that listener is null.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(res.getString(R.string.prompt))
                .setMessage(content).setPositiveButton(res.getString(R.string.ok), onClickListener)
                .setNegativeButton(res.getString(R.string.cancel), cancel).show();
    }

    public static void show(Context context, String message) {
        NoticeDialog.show(context, message, false);
    }

    public static void show(Context context, String message, boolean longDuration){
        // Skips a null context and an Activity that is finishing, so no toast is raised for a
        // closing screen.
        if(null == context)
            return;
        if(context instanceof Activity){
            if(((Activity)context).isFinishing())return;
        }


        Toast toast = new Toast(context);
        if (longDuration) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // The toast sits 100 px below the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 100);
        RelativeLayout layout = new RelativeLayout(context);
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        TextView tv = new TextView(context);
        tv.setTextColor(0xff000000);
        tv.setTextSize(16);
        tv.setText(message);
        tv.setBackgroundResource(R.drawable.toast_bg);
        tv.setGravity(Gravity.CENTER);
        // The side padding leaves 40 px of space around the text's toast_bg background.
        layout.setPadding(40, 0, 40, 0);
        layout.addView(tv);
        toast.setView(layout);
        toast.show();
    }

    public static void systemShow(Context context, String message, int resultCode) {
        if (null == context)
            return;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }
        if (mToast == null)
            mToast = new Toast(context);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        RelativeLayout layout = new RelativeLayout(context);
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        // A resultCode of 0 shows refresh_success; any other value shows refresh_fail.
        layout.setBackgroundResource(resultCode == 0 ? R.drawable.refresh_success : R.drawable.refresh_fail);
        mToast.setView(layout);
        mToast.show();

        Message msg = new Message();
        msg.what = MESSAGE_HIDE_TOAST;
        // Clearing the pending hide first restarts the timer. For example, calls at 0 ms and 500
        // ms hide the toast at 1300 ms, not at 800 ms.
        mHandler.removeMessages(MESSAGE_HIDE_TOAST);
        msg = mHandler.obtainMessage(MESSAGE_HIDE_TOAST);
        mHandler.sendMessageDelayed(msg, 800);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first initialises
     * NoticeDialog, and the hide message runs on that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case MESSAGE_HIDE_TOAST:

                    if (mToast != null)
                        mToast.cancel();
                    break;

                default:
                    break;
            }
        }
    };
}
