/*
 * Keeps every screen built on this AppCompatActivity at font scale 1. getResources checks the
 * current configuration on each call and, when fontScale differs from 1, overwrites it with a
 * default Configuration. onConfigurationChanged triggers that reset for a changed scale before
 * handing the change to the superclass.
 */
package com.zt.publicmodule.core.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 防止系统更改fontScale
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
}
