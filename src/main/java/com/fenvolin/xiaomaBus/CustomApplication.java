/*
 * Application entry point that, when the process starts, records the app's key activity class
 * names and package name in a shared config with debug off. It then runs further initialisation
 * only when the stored version code reaches a threshold.
 */
package com.fenvolin.xiaomaBus;

import androidx.multidex.MultiDexApplication;

import com.fenvolin.bus.memodule.ui.PhoneLoginActivity;
import com.fenvolin.xiaomaBus.ui.MainActivity;
import com.fenvolin.xiaomaBus.ui.WelcomeActivity;
import com.zt.paymodule.activity.PayLoginActivity;
import com.zt.paymodule.activity.TakeBusNewActivity;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.util.UserManager;

public class CustomApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Activities are registered by fully qualified class name, so renaming or moving one of
        // these classes updates the string registered here.
        Constant.AppConfig.Builder appRouter = new Constant.AppConfig.Builder();
        appRouter.setPackageName(getPackageName());
        String name1 = MainActivity.class.getName();
        appRouter.setMainActivity(name1);
        String name2 = PhoneLoginActivity.class.getName();
        appRouter.setLoginActivity(name2);
        String name3 = TakeBusNewActivity.class.getName();
        appRouter.setTakeBusActivity(name3);
        String name4 = PayLoginActivity.class.getName();
        appRouter.setPayLoginActivity(name4);
        String name5 = WelcomeActivity.class.getName();
        appRouter.setWelcomeActivity(name5);
        appRouter.setDebug(false);
        // The config holder is initialised before UserManager is queried below.
        Constant.AppContextHolder.init(this, appRouter.build());
        // AppInitializer runs only when UserManager reports a version code of 218 or more. For
        // example, 217 skips it entirely, while 218 runs it.
        if (UserManager.getInstance().getVersionCode() >= 218) {
            new AppInitializer(this).init();
        }


    }
}
