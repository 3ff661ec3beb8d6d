/*
 * Broadcast receiver for JPush intents that switches on the action string; only the
 * notification-opened action does any work. When a tapped notification's extra JSON has
 * messageType "1001", it opens the custom bus web page at once if the app is in the foreground.
 * Otherwise it sets TaiyuanHomeFragment.pendingUrl and starts the launch intent of a fixed
 * package. The other listed actions, and any unknown action, only break out of the switch.
 */
package com.fenvolin.xiaomaBus.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenvolin.bus.homemodule.fragment.TaiyuanHomeFragment;
import com.zt.paymodule.activity.DingzhiGongjiaoWebActivity;
import com.zt.publicmodule.core.util.UserManager;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPReceiver extends BroadcastReceiver {

    /**
     * Returns true only when a running process whose name equals this app's package name has
     * foreground importance. A null process list, or any lower importance, gives false. Processes
     * whose names differ from the package name, such as ones with a ":suffix", are never counted.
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

    /**
     * Returns without doing anything for a logged-out user. Otherwise it starts the web activity
     * with a fixed address and title. NEW_TASK is needed because a receiver's Context is not an
     * Activity, and EXCLUDE_FROM_RECENTS keeps the page out of the recent-tasks list.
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

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        // When the intent has no action, the whole switch is skipped.
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if (null != action) {

            switch (action) {
                // The registration, message-received, notification-received and connection cases
                // only break and do nothing else.
                case "cn.jpush.android.intent.REGISTRATION": {
                    /**
                     * JPush用户注册成功事件(初始化完成)
                     */
                }
                break;
                case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                    /**
                     * 用户接收SDK消息事件
                     */
                    break;

                case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                    break;

                case "cn.jpush.android.intent.CONNECTION":
                    /**
                     * 长连接状态改变事件
                     */
                    break;

                case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                    /**
                     * 用户点击打开了通知
                     */
                    String messageType = null;
                    // A missing messageType key or malformed JSON throws JSONException, which is
                    // printed and swallowed. messageType then stays null, so neither branch below
                    // treats the message as "1001".
                    try {
                        JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        messageType = jsonObject.getString("messageType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Foreground with "1001" opens the page only if the user is logged in.
                    // Foreground with any other type does nothing at all.
                    if (isAppOnForeground(context)) {//如果是在前台 直接跳转 dzgj Url
                        if (messageType != null && Objects.equals(messageType, "1001")) {
                            joinDZGJWebActivity(context);
                        }
                    } else {
                        // In the background, the launch below happens for every message type; only
                        // the pendingUrl flag depends on "1001".
                        PackageManager pm = context.getPackageManager();
                        if (messageType != null && Objects.equals(messageType, "1001")) {
                            // Writes the static field in memory before the launch intent is
                            // started.
                            TaiyuanHomeFragment.pendingUrl = "true";
                        }
                        // getLaunchIntentForPackage returns null when that package has no launch
                        // activity; then nothing is started, though the flag above stays set.
                        Intent intent2 = pm.getLaunchIntentForPackage("com.fenvolin.taiyuanAndroid0351");
                        if (intent2 != null) {
                            context.startActivity(intent2);
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    }
}
