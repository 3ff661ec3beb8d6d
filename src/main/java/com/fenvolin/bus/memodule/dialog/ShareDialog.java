package com.fenvolin.bus.memodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvolin.bus.memodule.R;

/** The share targets at the bottom of the screen: WeChat friends or moments; the pick closes it. */
public class ShareDialog extends Dialog {
    public static final int WECHAT = 0;
    public static final int MOMENTS = 1;

    /** The chosen target, WECHAT or MOMENTS. */
    public interface OnItemClickListener {
        void onItemClick(int target);
    }

    private OnItemClickListener listener;

    private ShareDialog(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.me_dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.share_wechat).setOnClickListener(v -> pick(WECHAT));
        findViewById(R.id.share_moment).setOnClickListener(v -> pick(MOMENTS));
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    private void pick(int target) {
        dismiss();
        if (listener != null) {
            listener.onItemClick(target);
        }
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ShareDialog build() {
            ShareDialog dialog = new ShareDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
