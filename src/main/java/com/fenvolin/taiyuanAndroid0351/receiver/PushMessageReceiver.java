/*
 * Handles JPush callbacks for the app. The arrival, open and custom-message callbacks only pass
 * through to the base receiver. The multi-action click path reads a message type from the push
 * extras JSON and checks whether the app is in the foreground by scanning the running process
 * list. When the app is in the background it starts the app's launch activity; when it is in the
 * foreground, a type of "1001" opens a web page through SchemeUtils, but only for a logged-in
 * user.
 */
package com.fenvolin.taiyuanAndroid0351.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.utils.SchemeUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Bundle bundle = intent.getExtras();
        String messageType;
        try {
            // A missing extras bundle or a missing EXTRA string leaves messageType null, which
            // means no page is opened later; malformed JSON or a missing "messageType" key throws
            // JSONException and also ends in null.
            String extra = bundle != null ? bundle.getString("cn.jpush.android.EXTRA") : null;
            messageType = extra != null ? new JSONObject(extra).getString("messageType") : null;
        } catch (JSONException e) {
            e.printStackTrace();
            messageType = null;
        }
        // In the background branch messageType is ignored, so a "1001" click while backgrounded
        // only brings the app up and does not open the page.
        if (!isAppInForeground(context)) {
            PackageManager packageManager = context.getPackageManager();
            Intent intentStart = packageManager.getLaunchIntentForPackage("com.fenvolin.taiyuanAndroid0351");
            if (intentStart != null) {
                context.startActivity(intentStart);
            }
        } else {
            if (messageType != null) {
                if (messageType.equals("1001")) {
                    openCustomBusPage(context);
                }
            }
        }
    }

    public final void openCustomBusPage(Context context) {
        // A user who is not logged in gets no page and no prompt; the method just returns.
        if (!UserInfoManager.INSTANCE.isLogin()) {
            return;
        }
        // The page title is the value built by addWebTitle and passed along with the URL and the
        // flag.
        SchemeUtils.startCommonJump("https://custombus.example:18000/bus/h5/AppServlet", true, SchemeUtils.INSTANCE.addWebTitle("定制公交"));
    }

    public final boolean isAppInForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);//获取系统服务
        String mPackageNamer = context.getApplicationContext().getPackageName();//获取当前app的包名

        //获取 运行中的App进程列表
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = mActivityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, and that case is treated as not in the
        // foreground.
        if (appProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            // A match needs both an exact process name equal to the package name and
            // IMPORTANCE_FOREGROUND, so a process in any other importance state, or one whose name
            // carries a ":suffix", counts as background.
            if (appProcess.processName.equals(mPackageNamer) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
