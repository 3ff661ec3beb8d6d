/*
 * JPush message receiver whose overrides mostly just call the superclass; only
 * onMultiActionClicked adds behaviour. That handler reads messageType from the notification's
 * extra JSON. For "1001", it opens the custom bus web page when the app is in the foreground, or
 * otherwise sets TaiyuanHomeFragment.pendingUrl. In the background it then starts a fixed
 * package's launch intent. The foreground check and page opening repeat the same logic as in
 * MyJPReceiver.
 */
package com.fenvolin.xiaomaBus.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenvolin.bus.homemodule.fragment.TaiyuanHomeFragment;
import com.zt.paymodule.activity.DingzhiGongjiaoWebActivity;
import com.zt.publicmodule.core.util.UserManager;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Returns true only if a process named exactly like the package has foreground importance. A
     * null process list gives false.
     */
    private boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    /**
     * Returns early for a logged-out user. FLAG_ACTIVITY_NEW_TASK is required because the activity
     * is started from a non-Activity Context.
     */
    private void joinDZGJWebActivity(Context context) {

        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }

        Intent intent = new Intent(context, DingzhiGongjiaoWebActivity.class);
        intent.putExtra("dzgj_Url", "https://custom-bus.example:18000/bus/h5/BusServlet");
        intent.putExtra("title", "定制公交");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // The superclass handler runs first, before the extras are read.
        super.onMultiActionClicked(context, intent);
        Bundle bundle = intent.getExtras();

        String messageType = null;
        try {
            // A null bundle or missing extra is tolerated here. It becomes an empty JSONObject,
            // whose getString("messageType") throws JSONException, so messageType ends up null.
            String extra = bundle != null ? bundle.getString("cn.jpush.android.EXTRA") : null;
            JSONObject jsonObject = extra != null ? new JSONObject(extra) : new JSONObject();
            messageType = jsonObject.getString("messageType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Foreground with "1001" opens the page if logged in. Background with "1001" sets the flag
        // and then launches. Background with any other type still launches, but without the flag.
        if (isAppOnForeground(context)) {//如果是在前台 直接跳转 dzgj Url
            if (messageType != null && Objects.equals(messageType, "1001")) {
                joinDZGJWebActivity(context);
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (messageType != null && Objects.equals(messageType, "1001")) {
                TaiyuanHomeFragment.pendingUrl = "true";
            }
            // Null when the package is not installed or has no launch activity; in that case
            // nothing is started.
            Intent intent2 = pm.getLaunchIntentForPackage("com.fenvolin.taiyuanAndroid0351");
            if (intent2 != null) {
                context.startActivity(intent2);
            }

        }


    }
}
