/*
 * Hosts the app's three bottom tabs: home, a middle tab and the personal page, each a fragment
 * that FragmentTabSwitcher shows when its RadioButton is tapped. The middle tab is a coupon
 * fragment when AdCache.isCouponMode() is true and a self-generated-card ride code fragment
 * otherwise. Both cases hold three fragments, so indices 0, size()-2 and size()-1 mean home,
 * middle and personal. onCreate builds the list, picks the first tab from saved state or the
 * launch intent, then starts the update check, the background database load and the location
 * permission flow. Later intents switch tabs by name, and a second back press while the exit flag
 * is set ends the process.
 */
package com.fenvolin.xiaomaBus.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.fragment.TaiyuanHomeFragment;
import com.fenvolin.bus.memodule.MeFragment;
import com.fenvolin.bus.memodule.update.UpdateChecker;
import com.fenvolin.taiyuanAndroid0351.R;
import com.zt.paymodule.activity.XiaomaCouponFragment;
import com.zt.paymodule.fragment.AliInsideTakeBusNewFragment;
import com.zt.paymodule.fragment.SelfGenCardTakeBusNewFragment;
import com.zt.paymodule.manager.BusCardManager;
import com.zt.publicmodule.app.manager.ActivityStack;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.ui.tab.FragmentTabSwitcher;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.LogUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.util.permission.PermissionChecker;
import com.zt.publicmodule.core.util.permission.request.PermissionRequest;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页主界面，通过底部RadioButton切换首页、乘车码/优惠券和我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every MainActivity instance shares it; the first back press sets it, and while it
     * stays true the next back press exits the app.
     */
    static boolean exitPending = false;
    /**
     * Holds three fragments in tab order once onCreate finishes, matching the order of tabButtons.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<RadioButton> tabButtons;
    private RadioButton homeTabButton;
    private RadioButton takeBusTabButton;
    private RadioButton mineTabButton;

    private FragmentTabSwitcher tabSwitcher;
    /**
     * False only after a first, non-repeated BACK or HOME press; onPause uses it to decide whether
     * to warn that the screen was covered.
     */
    private boolean keyInteractive = false;
    /**
     * Set from onNewIntent and reset to an empty string once handled.
     */
    private String pendingTabName;   // 待切换的tab名字
    /**
     * Registered in onCreate, then unregistered and set to null in onDestroy, so the two calls
     * must stay paired.
     */
    private AliInsideTakeBusNewFragment.AuthTokenInvalidReceiver authTokenInvalidReceiver;
    /**
     * Created on the first back press and reused for later ones; cancelled and cleared in
     * onDestroy.
     */
    private Timer exitTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentLayout because Android refuses window features
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //将activity加入栈
        ActivityStack.getInstance().addActivity(this);

        //注册阿里token失效广播接收
        authTokenInvalidReceiver = new AliInsideTakeBusNewFragment.AuthTokenInvalidReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(authTokenInvalidReceiver,
                new IntentFilter("com.alipay.android.phone.inside.LOGIN_TOKEN_INVALID"));

        setContentLayout(R.layout.fragment_main, false, false);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

        // Bus card data is preloaded only for logged-in users, and no callback is passed, so this
        // activity does not wait on it.
        if (UserManager.getInstance().isLoggedIn()) {
            BusCardManager.getInstance().preload((BusCardManager.LoadCallback) null);
        }
        // Buttons are added in the same order as the fragments, so selectTab uses one index for
        // both.
        tabButtons = new ArrayList<>();
        homeTabButton = (RadioButton) findViewById(R.id.btn_home_page);
        homeTabButton.setOnClickListener(this);
        takeBusTabButton = (RadioButton) findViewById(R.id.btn_take_bus);
        takeBusTabButton.setOnClickListener(this);
        mineTabButton = (RadioButton) findViewById(R.id.btn_mine);
        mineTabButton.setOnClickListener(this);
        tabButtons.add(homeTabButton);
        tabButtons.add(takeBusTabButton);
        tabButtons.add(mineTabButton);

        // Defaults to the home tab; after a restart it is the value onSaveInstanceState stored
        // under "index".
        int index = 0;
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index");
        }

        BaseFragment fragment;
        // Each fragment is looked up by its class's simple name as tag, so one restored by the
        // FragmentManager is reused; a new instance is made only when the lookup returns null.
        fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TaiyuanHomeFragment.class.getSimpleName());


        // Only the middle tab differs between the two modes; home comes first, and MeFragment is
        // added after the branch.
        if (AdCache.isCouponMode()) {
            //1.首页
            if (fragment == null) {
                fragment = new TaiyuanHomeFragment();
            }
            this.fragments.add(fragment);
            //2.优惠券
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(XiaomaCouponFragment.class.getSimpleName());
            if (fragment == null) {
                fragment = new XiaomaCouponFragment();
            }
            this.fragments.add(fragment);
            //3.我的
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName());
            if (fragment == null) {
                fragment = new MeFragment();
            }
        } else {
            //1.首页
            if (fragment == null) {
                fragment = new TaiyuanHomeFragment();
            }
            this.fragments.add(fragment);
            //2.自生卡乘车码
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(SelfGenCardTakeBusNewFragment.class.getSimpleName());
            if (fragment == null) {
                fragment = new SelfGenCardTakeBusNewFragment();
            }
            this.fragments.add(fragment);
            //3.我的
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName());
            if (fragment == null) {
                fragment = new MeFragment();
            }

        }
        // Adds MeFragment for both branches, making the list three long.
        this.fragments.add(fragment);

        // The switcher gets the finished list and shows fragments in R.id.tab_content, so every
        // fragment must be added before this point.
        tabSwitcher = new FragmentTabSwitcher(this, fragments, R.id.tab_content);

        // A takeBus extra of "true" opens index 1 (size 3 minus 2). Any other non-null value
        // selects no tab here, and the saved index is used only when the extra is absent.
        if (getIntent().getStringExtra("takeBus") != null) {
            if (getIntent().getStringExtra("takeBus").equals("true")) {
                selectTab(fragments.size() - 2);
            }
        } else {
            selectTab(index);
        }
        logResourceName();
        // These start only after the first tab has been selected.
        initMeModule();
        loadDatabaseAsync();
        checkPermissions();
    }

    /**
     * Builds an automatic update checker and reports its result to MainUpdateListener, which is
     * given this activity.
     */
    private void initMeModule() {
        UpdateChecker.Builder builder = new UpdateChecker.Builder(MainActivity.this);
        builder.setAutoCheck(true);
        UpdateChecker checker = builder.build();
        checker.setListener(new MainUpdateListener(this));
        checker.check();
    }

    private void logResourceName() {
        String resourceName = getResources().getResourceName(R.drawable.yw_1222_0c33);
    }

    /**
     * Each call starts a new LocationHelper whose results go to MainLocationListener, which is
     * given this activity.
     */
    final void startLocating() {
        new LocationHelper(new MainLocationListener(this)).start();
    }

    /**
     * The singleton helper is created from the application context rather than this activity.
     * MainDbLoadTask starts with it, and MainDbLoadedConsumer receives the outcome together with
     * this activity.
     */
    private void loadDatabaseAsync() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        d.a.b_2.a(new MainDbLoadTask(this, dbHelper))
                .b(d.a.f.b_2.a())
                .a(d.a.a.b.b_2.a())
                .c(new MainDbLoadedConsumer(this));
    }

    // 按名称切换到指定tab
    private void selectTabByName() {
        // A null or empty name means nothing is pending.
        if (TextUtils.isEmpty(pendingTabName))
            return;

        // With three fragments, tab_usercenter selects index 2 and tab_take_bus index 1; unknown
        // names select nothing.
        if (pendingTabName.equals("tab_home")) {
            selectTab(0); //首页
        }else if(pendingTabName.equals("tab_usercenter")){
            selectTab(fragments.size() - 1); //个人中心
        }else if(pendingTabName.equals("tab_take_bus")){
            selectTab(fragments.size() - 2); //自生卡乘车码
        }

        // Cleared so the same name is not acted on twice.
        pendingTabName = "";
    }

    private void checkPermissions() {
        // Only on the first request: the flag is cleared before asking, and the rationale string,
        // request code 3 and LocationPermissionCallback go to PermissionRequest. The method then
        // returns without checking location this time.
        if (UserManager.getInstance().isFirstLocationRequest()) {
            UserManager.getInstance().setFirstLocationRequest(false);
            PermissionRequest.with(this)
                    .request(getString(R.string.privacy_location_nearby),
                            3,
                            new LocationPermissionCallback(this));
            return;
        }
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // Locating starts only when the permission is granted and system location is switched on;
        // otherwise nothing happens.
        if (PermissionChecker.hasLocationPermission(this) && PermissionChecker.isLocationEnabled(this)) {
            startLocating();
        }
    }

    /**
     * 切换Tab
     */
    public void selectTab(int index) {
        // Only the button at index is checked and all others are unchecked. An index outside 0..2
        // leaves every button unchecked before the switcher is called.
        for (int i = 0; i < tabButtons.size(); i++) {
            RadioButton button = tabButtons.get(i);
            if (i == index) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
        }
        tabSwitcher.switchTo(index);
    }


    @Override
    public void finish() {
        super.finish();
        // Removes this activity from ActivityStack after finishing, pairing with addActivity in
        // onCreate.
        ActivityStack.getInstance().popActivity(this);
    }

    @Override
    public Resources getResources() {
        // A non-default font scale, such as 1.3 from system settings, is undone by replacing the
        // whole configuration with defaults, so text keeps its designed size. A scale of exactly 1
        // leaves the resources untouched.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the home fragment at index 0 receives results, whichever tab is showing.
        BaseFragment fragment = fragments.get(0);
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        // Lets this window draw the system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // The first press sets the flag, shows a toast and schedules ExitFlagResetTask on
        // exitTimer for 2000 ms later. A press while exitPending is still true calls exitApp and
        // then ends the process with System.exit(0).
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            if (exitTimer == null) {
                exitTimer = new Timer();
            }
            exitTimer.schedule(new ExitFlagResetTask(this), 2000);
        } else {
            LogUtil.debug("", "-------onBackPressed-----onDestroy-------");
            // 添加关闭流程
            ActivityStack.getInstance().exitApp((Context) this);
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The middle button reaches index 1 in both modes, through selectTakeBusTab in coupon
        // mode.
        switch (v.getId()) {
            case R.id.btn_home_page://首页
                selectTab(0);
                break;
            case R.id.btn_take_bus://乘车码
                if (AdCache.isCouponMode()) {
                    selectTakeBusTab();
                } else {
                    selectTab(fragments.size() - 2);
                }


                break;
            case R.id.btn_mine://我的
                selectTab(fragments.size() - 1);
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the same font-scale reset before the framework handles the
        // new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        LogUtil.debug("", "-------MainActivity-----onDestroy-------");
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // The null check and reset keep the receiver from being unregistered twice.
        if (authTokenInvalidReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(authTokenInvalidReceiver);
            authTokenInvalidReceiver = null;
        }
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
        // Pairs with addActivity in onCreate.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * A first BACK press (repeat count 0) sets keyInteractive to false. MENU, or a held BACK with
     * repeat count above 0, sets it to true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键、Home键首次按下时不提示界面被覆盖
        keyInteractive = (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) || event.getRepeatCount() != 0;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent returns this newer intent from here on.
        setIntent(intent);
        pendingTabName = intent.getStringExtra("navigate_tab_name");
        selectTabByName();
    }

    @Override
    protected void onPause() {
        // The warning appears only when the app has left the foreground and the last key was not a
        // first BACK or HOME press.
        if (!isAppInForeground(this)) {
            if (keyInteractive) {
                Context applicationContext = getApplicationContext();
                Toast.makeText(applicationContext, "您的应用界面被覆盖，请确认环境是否安全", Toast.LENGTH_SHORT).show();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "index", the key onCreate reads back.
        int index = tabSwitcher.getCurrentIndex();
        outState.putInt("index", index);
    }

    private void selectTakeBusTab() {
        // Index 1 holds the coupon fragment in coupon mode.
        selectTab(1);//切换到乘车码
    }

}
