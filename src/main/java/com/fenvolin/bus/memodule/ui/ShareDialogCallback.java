package com.fenvolin.bus.memodule.ui;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.dialog.ShareDialog;
import com.fenvolin.common.BuildConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares the app's page to the chosen WeChat target: the configured share entry, else the app's
 * share page under the app name.
 */
class ShareDialogCallback implements ShareDialog.OnItemClickListener {
    private final AboutWbusActivity activity;

    ShareDialogCallback(AboutWbusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int target) {
        WXWebpageObject page = new WXWebpageObject();
        WXMediaMessage message = new WXMediaMessage(page);
        if (activity.config != null && activity.config.getShareApp() != null) {
            page.webpageUrl = activity.config.getShareApp().getUrl();
            message.title = activity.config.getShareApp().getTitle();
        } else {
            page.webpageUrl = "https://share.example/APP_ID/share.html";
            message.title = activity.getString(R.string.xiaoma_app_name);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        req.scene = target == ShareDialog.MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(activity, BuildConfig.WX_APP_ID, false).sendReq(req);
    }
}
