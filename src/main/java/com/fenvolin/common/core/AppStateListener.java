/*
 * Callbacks for app-level lifecycle changes: an activity going to the background, an activity
 * returning to the foreground, and the app about to exit.
 */
package com.fenvolin.common.core;

import android.app.Activity;

public interface AppStateListener {

    /**
     * activity 从前台开到后台
     */
    void onAppBackground(Activity activity);

    /**
     * activity 从后台开到前台
     *
     */

    void onAppForeground(Activity activity);

    /**
     * app 即将退出
     */
    void onAppPreExit();

}
