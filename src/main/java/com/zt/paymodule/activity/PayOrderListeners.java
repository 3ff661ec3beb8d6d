package com.zt.paymodule.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.ChannelInfoBody;
import com.zt.publicmodule.core.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * PayOrderActivity's answers. The SDK answers on its own thread; each callback hands the answer to
 * the screen's OrderHandler, which updates the screen on the main thread.
 */
class OrderHandler extends Handler {
    static final int CHANNELS = 1, ORDER_SAVED = 2, LOAD_FAILED = 3, SAVE_FAILED = 4;
    private final WeakReference<PayOrderActivity> host;

    OrderHandler(PayOrderActivity host) {
        super(Looper.getMainLooper());
        this.host = new WeakReference<>(host);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        PayOrderActivity activity = host.get();
        if (activity == null || activity.isFinishing()) return;
        activity.waitingDialog.dimiss();
        switch (msg.what) {
            case CHANNELS:
                // The channels come in charge order; the list shows their ids in that order.
                activity.channels = (List<ChannelInfoBody>) msg.obj;
                activity.order.clear();
                for (ChannelInfoBody channel : activity.channels) {
                    try {
                        activity.order.add(Integer.parseInt(channel.getChannelId()));
                    } catch (NumberFormatException ignored) {
                        // a channel without a numeric id has no row
                    }
                }
                activity.refreshOrder();
                break;
            case ORDER_SAVED:
                ToastUtil.show("扣款顺序已保存");
                break;
            case LOAD_FAILED:
                ToastUtil.show((String) msg.obj);
                break;
            case SAVE_FAILED:
                ToastUtil.show((String) msg.obj);
                // The list goes back to the saved order.
                activity.loadChannels();
                break;
        }
    }
}

class ChannelInfoCallback implements OnAccountCodeListener {
    private final PayOrderActivity host;

    ChannelInfoCallback(PayOrderActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.handler.obtainMessage(OrderHandler.CHANNELS, data).sendToTarget();
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.handler.obtainMessage(OrderHandler.LOAD_FAILED, resultMsg).sendToTarget();
    }
}

class ChannelOrderCallback implements OnAccountCodeListener {
    private final PayOrderActivity host;

    ChannelOrderCallback(PayOrderActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.handler.sendEmptyMessage(OrderHandler.ORDER_SAVED);
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.handler.obtainMessage(OrderHandler.SAVE_FAILED, resultMsg).sendToTarget();
    }
}
