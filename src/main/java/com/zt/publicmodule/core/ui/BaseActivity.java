/*
 * Base activity that wraps each screen's layout in a vertical LinearLayout with a title bar above
 * and an AdView below. It wires the title bar's back, save and right-text views to the overridable
 * onPrimaryAction and onSecondaryAction hooks, and routes activity results to callbacks keyed by
 * random request codes. onCreate must run before the layout and callback methods, because it sets
 * the inflater, database helper and pending-results map they use. The activity registers with
 * ActivityStack, reports page start and end to MobclickAgent, and closes its DatabaseHelper on
 * finish or destroy.
 */
package com.zt.publicmodule.core.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zt.publicmodule.R;
import com.zt.publicmodule.activity.result.ActivityResultCallbacks;
import com.zt.publicmodule.activity.stack.ActivityStack;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.util.MemoryUtils;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.widget.AdView;
import com.zt.publicmodule.core.widget.LoadingDialog;

import java.util.List;
import java.util.Random;

@SuppressWarnings("FieldCanBeLocal")
public class BaseActivity extends BaseAppCompatActivity {

    protected LayoutInflater inflater;
    protected String title;
    protected RelativeLayout titleBar;
    protected ImageView titleBackView, titleSaveView;
    protected TextView titleTextView, titleRightTextView;

    /**
     * adView and adEnabledFlag are set only by the layout-wrapping methods. onWindowFocusChanged
     * loads an ad only when adView exists and the flag equals "1".
     */
    protected AdView adView = null;
    protected String adEnabledFlag = null;

    /**
     * Created through getDatabaseHelper2, then closed and nulled in finish and onDestroy.
     * onWindowFocusChanged recreates it if focus returns after it was closed.
     */
    public DatabaseHelper databaseHelper = null;
    public BusDatabase databaseAccessor = null;
    private LoadingDialog loadingDialog;
    /**
     * Maps each outstanding request code to its callback. It is created at the end of onCreate, so
     * startActivityWithCallback and onActivityResult work only after that point.
     */
    private SparseArray<ActivityResultCallbacks.ActivityResultCallback> pendingResults;
    /**
     * Set by setLayoutWithTitleBar before initTitleBar runs, so the right-hand text view starts
     * visible when the caller asks for it.
     */
    private boolean rightTextVisible = false;

    /**
     * Stores the title even when the title views are not bound yet, but updates the screen only
     * when titleTextView was found. The right text and the back icon are only ever made visible
     * here, never hidden.
     */
    private void showTitle(boolean showBackIcon, String title, String rightText) {
        this.title = title;
        if (this.titleTextView == null) {
            return;
        }

        this.titleTextView.setText(this.title);
        if (rightText != null) {
            this.titleRightTextView.setVisibility(View.VISIBLE);
            this.titleRightTextView.setText(rightText);
        }

        if (showBackIcon) {
            this.titleBackView.setVisibility(View.VISIBLE);
        }
    }

    // Picks a random request code that is not already waiting for a result
    private int generateRequestCode() {
        // Draws a value from 1 to 60000, which keeps codes inside the 16-bit range androidx
        // accepts for request codes. If the code is already pending it draws again; for example,
        // drawing 42 while 42 is waiting triggers another draw.
        Random random = new Random();
        int requestCode = random.nextInt(60000) + 1;
        return this.pendingResults.indexOfKey(requestCode) >= 0 ? this.generateRequestCode() : requestCode;
    }

    /**
     * Inflates the layout without a parent and wraps it through setContentLayout with a title bar
     * and no divider. setContentView(int) routes here.
     */
    public void setLayoutWithTitle(int layoutResID, boolean hasActionBar) {
        View customView = this.inflater.inflate(layoutResID, null);
        this.setContentLayout(customView, false, true);
    }

    /**
     * Stacks a status-bar spacer, the title bar, the content and the AdView from top to bottom.
     * The spacer and the title bar are both painted in statusBarColor, so they read as one band
     * under the transparent status bar. Unlike setContentLayout, this path shows the back icon
     * with backResId through initTitleBar.
     */
    public void setLayoutWithTitleBar(int layoutResID, boolean isShowRightText, int backResId, int statusBarColor) {
        LinearLayout.LayoutParams params;
        View customView = this.inflater.inflate(layoutResID, null);
        this.adEnabledFlag = "1";
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.titleBar = (RelativeLayout) this.inflater.inflate(R.layout.titlebar, null);
        titleBar.setBackgroundColor(statusBarColor);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT values.
        params = new LinearLayout.LayoutParams(-1, -2);
        View statusBar = new View(this);
        statusBar.setBackgroundColor(statusBarColor);
        // The spacer matches the status bar height, so the title bar starts just below the
        // transparent status bar that onCreate sets up with ImmersionBar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        contentLayout.addView(statusBar, new LinearLayout.LayoutParams(-1, statusBarHeight));
        contentLayout.addView(this.titleBar, params);
        // Weight 1 lets the content take all the height left after the title bar and the
        // wrap-content AdView.
        params = new LinearLayout.LayoutParams(-1, -1);
        params.weight = 1F;
        customView.setLayoutParams(params);
        contentLayout.addView(customView);
        // An AdView is created and added only when none exists yet, so it lands in the first
        // layout this activity builds.
        if (this.adView == null) {
            this.adView = new AdView(this);
            contentLayout.addView(this.adView, new LinearLayout.LayoutParams(-1, -2));
        }
        super.setContentView(contentLayout);
        // Must be set before initTitleBar, which reads it to decide whether to show the right text
        // view.
        this.rightTextVisible = isShowRightText;
        this.initTitleBar(backResId);
    }

    /**
     * Like setLayoutWithTitle, but lets the caller leave out the title bar. No divider is added.
     */
    public void setLayoutWithFlags(int layoutResID, boolean hasActionBar, boolean showTitle) {
        View customView = this.inflater.inflate(layoutResID, null);
        this.setContentLayout(customView, false, showTitle);
    }

    /**
     * Hook for subclasses. onCreate calls it before super.onCreate and before the inflater and
     * database are set, so an override must not rely on them. onNewIntent calls it again after
     * setIntent.
     */
    protected void handleIntent(Intent intent) {
    }

    /**
     * Registers the callback under a fresh code before launching, so onActivityResult can find and
     * remove it when the result arrives.
     */
    public final void startActivityWithCallback(Intent intent, ActivityResultCallbacks.ActivityResultCallback callback) {
        int requestCode = this.generateRequestCode();
        this.pendingResults.put(requestCode, callback);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps customView in a vertical LinearLayout holding, in order, an optional title bar, an
     * optional divider image, the content stretched by weight 1, and the AdView. The title bar is
     * pushed down by the status bar height only when Constant.AppConstants reports a translucent
     * status bar. The method ends with initTitleBarNoBack, so the back icon starts hidden.
     */
    public void setContentLayout(View customView, boolean hasActionBar, boolean showTitle) {
        LinearLayout.LayoutParams params;
        this.adEnabledFlag = "1";
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        if (showTitle) {
            this.titleBar = (RelativeLayout) this.inflater.inflate(R.layout.titlebar, null);
            params = new LinearLayout.LayoutParams(-1, -2);
            if (Constant.AppConstants.hasTranslucentStatusBar()) {
                int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
                params.topMargin = statusBarHeight;
            }
            contentLayout.addView(this.titleBar, params);
        }
        if (hasActionBar) {
            ImageView divider = new ImageView(this);
            divider.setBackgroundResource(R.drawable.title_bar_divider);
            contentLayout.addView(divider, new LinearLayout.LayoutParams(-1, -2));
        }
        params = new LinearLayout.LayoutParams(-1, -1);
        params.weight = 1F;
        customView.setLayoutParams(params);
        contentLayout.addView(customView);
        if (this.adView == null) {
            this.adView = new AdView(this);
            contentLayout.addView(this.adView, new LinearLayout.LayoutParams(-1, -2));
        }
        // Calls super.setContentView directly, because this class's own setContentView overrides
        // route back into these wrapping methods and would loop.
        super.setContentView(contentLayout);
        this.initTitleBarNoBack();
    }

    protected void showTitleWithIcon(String title, int resourceId) {
        this.showTitleWithIconResource(true, title, resourceId);
    }

    protected void showTitleWithRightText(String title, String rightText) {
        this.showTitle(true, title, rightText);
    }

    protected void showTitleWithoutIcon(boolean hasTitle, String title) {
        this.showTitle(hasTitle, title, null);
    }

    /**
     * A resourceId of -1 leaves the save icon as it is, which is invisible after title bar setup.
     * Any other value shows the icon with that image.
     */
    protected void showTitleWithIconResource(boolean showBackIcon, String title, int resourceId) {
        this.title = title;
        if (this.titleTextView == null) {
            return;
        }

        this.titleTextView.setText(this.title);
        if (resourceId != -1) {
            this.titleSaveView.setVisibility(View.VISIBLE);
            this.titleSaveView.setImageResource(resourceId);
        }
        if (showBackIcon) {
            this.titleBackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when the screen is on and a running process named after the app's package
     * has importance 100, the platform's foreground level. A null process list or a dark screen
     * gives false.
     */
    public boolean isAppInForeground(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = ctx.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null) {
            return false;
        }
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        //获取屏幕是否已打开
        if (!pm.isScreenOn()) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo app : info) {
            if (app.processName.equals(packageName) && app.importance == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs onPrimaryAction only for flag 1, which the back icon's click listener passes.
     */
    protected void dispatchPrimaryAction(int flagValue) {
        if (1 == flagValue) {
            this.onPrimaryAction();
        }
    }

    /**
     * Does nothing when showLoading never created a dialog.
     */
    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs onSecondaryAction only for flag 2, which both the save icon and the right-text
     * listeners pass.
     */
    protected void dispatchSecondaryAction(int flagValue) {
        if (2 == flagValue) {
            this.onSecondaryAction();
        }
    }

    protected void setTitleText(String title) {
        this.showTitle(true, title, null);
    }

    /**
     * Looks up the title views by id only when a title bar was inflated. The back icon gets
     * backResId and keeps its layout visibility, while the save icon starts invisible until
     * showTitleWithIconResource shows it.
     */
    protected void initTitleBar(int backResId) {
        if (titleBar != null) {
            this.titleBackView = (ImageView) this.findViewById(R.id.titleBack);
            this.titleSaveView = (ImageView) this.findViewById(R.id.titleSave);
            this.titleTextView = (TextView) this.findViewById(R.id.titleText);
            this.titleRightTextView = (TextView) this.findViewById(R.id.titleRightText);

            if (this.titleTextView != null) {
                // Clears any background the layout gave the title text.
                this.titleTextView.setBackgroundDrawable(null);
            }
            if (this.titleBackView != null) {
                this.titleBackView.setImageResource(backResId);
                this.titleBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.dispatchPrimaryAction(1);
                    }
                });
            }
            if (this.titleSaveView != null) {
                this.titleSaveView.setVisibility(View.INVISIBLE);
                this.titleSaveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.dispatchSecondaryAction(2);
                    }
                });
            }

            titleRightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseActivity.this.dispatchSecondaryAction(2);
                }
            });
            if (rightTextVisible) {
                titleRightTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the layout without any wrapper. initTitleBarNoBack acts here only if an earlier
     * wrapping call already set titleBar.
     */
    protected void setContentViewAndTitle(int layoutResID) {
        super.setContentView(layoutResID);
        this.initTitleBarNoBack();
    }

    /**
     * synchronized so that concurrent callers share one helper instead of each creating its own.
     */
    public synchronized DatabaseHelper getDatabaseHelper2() {
        if (this.databaseHelper == null) {
            this.databaseHelper = DatabaseHelper.newInstance(this);
        }

        return this.databaseHelper;
    }

    /**
     * Unregisters from ActivityStack before finishing and closes the helper right away rather than
     * waiting for onDestroy. Nulling it lets onDestroy's null check skip a second close.
     */
    @Override
    public void finish() {
        ActivityStack.getInstance().onActivityFinish(this);
        super.finish();
        if (this.databaseHelper != null) {
            this.databaseHelper.close();
            this.databaseHelper = null;
        }
    }

    protected void onPrimaryAction() {
    }

    protected void onSecondaryAction() {
    }

    /**
     * Does the same lookups and listener wiring as initTitleBar, but the back icon keeps its
     * layout image and is made invisible. A later showTitle or showTitleWithIconResource call with
     * showBackIcon true makes it visible again.
     */
    protected void initTitleBarNoBack() {
        if (titleBar != null) {
            this.titleBackView = (ImageView) this.findViewById(R.id.titleBack);
            this.titleSaveView = (ImageView) this.findViewById(R.id.titleSave);
            this.titleTextView = (TextView) this.findViewById(R.id.titleText);
            this.titleRightTextView = (TextView) this.findViewById(R.id.titleRightText);

            if (this.titleTextView != null) {
                this.titleTextView.setBackgroundDrawable(null);
            }
            if (this.titleBackView != null) {
                this.titleBackView.setVisibility(View.INVISIBLE);
                this.titleBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.dispatchPrimaryAction(1);
                    }
                });
            }
            if (this.titleSaveView != null) {
                this.titleSaveView.setVisibility(View.INVISIBLE);
                this.titleSaveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.dispatchSecondaryAction(2);
                    }
                });
            }
            titleRightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseActivity.this.dispatchSecondaryAction(2);
                }
            });
            if (rightTextVisible) {
                titleRightTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the dialog once and reuses it on every later call.
     */
    protected void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }

        this.loadingDialog.show();
    }

    /**
     * Looks up and removes the callback before invoking it, so each callback fires at most once.
     * Results for codes registered elsewhere, such as plain startActivityForResult calls, find no
     * callback and are passed over.
     */
    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallbacks.ActivityResultCallback callback = this.pendingResults.get(requestCode);
        this.pendingResults.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Constant.AppConstants.init(this);
        // Feature 1 is the platform's FEATURE_NO_TITLE. Window features must be requested before
        // any content is set, so this call comes before super.onCreate.
        this.requestWindowFeature(1);
        this.handleIntent(this.getIntent());
        super.onCreate(savedInstanceState);
        // Opens the helper through getDatabaseHelper2 and wraps it in a BusDatabase accessor.
        this.databaseHelper = this.getDatabaseHelper2();
        this.databaseAccessor = new BusDatabase(this.databaseHelper);
        this.inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        ActivityStack.getInstance().addActivity(this);
        // Transparent status bar with dark icons. setLayoutWithTitleBar adds a spacer of the
        // status bar height so its title bar sits below it.
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        this.pendingResults = new SparseArray<>();
    }

    @Override
    protected void onDestroy() {
        if (this.databaseHelper != null) {
            this.databaseHelper.close();
            this.databaseHelper = null;
        }
        // Dismisses the loading dialog before the activity is destroyed, since a dialog still
        // showing on a destroyed activity leaks its window.
        dismissLoading();
        loadingDialog = null;
        MemoryUtils.releaseMemory(getApplication());
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent before handleIntent
        // processes it.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported under the class's simple name, matching the name onResume reports
        // at page start.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When focus is gained, reopens the database helper if finish or onDestroy closed it, then
        // loads an ad for this screen when a wrapping layout enabled ads.
        if (hasFocus &&
                this.adView != null) {
            if (this.databaseHelper == null) {
                this.databaseHelper = DatabaseHelper.newInstance(this);
            }

            if (this.adEnabledFlag.equals("1")) {
                this.adView.initAd(this.databaseHelper, "1", this.getClass().getSimpleName());
            }
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView(int) call gets the title bar and ad wrapper; use
        // setContentViewAndTitle for a bare layout.
        this.setLayoutWithTitle(layoutResID, false);
    }

    @Override
    public void setContentView(View customView) {
        // Views passed in directly also get the title bar and ad wrapper.
        this.setContentLayout(customView, false, true);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and shows it in the title bar with the back icon, instead
        // of setting the window title.
        String title = this.getString(titleId);
        this.showTitle(true, title, null);
    }

}
