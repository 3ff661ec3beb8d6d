/*
 * Base for the pay screens. It wraps a subclass's layout in a vertical column made of a status-bar
 * spacer or title bar, the content, and an ad view, then finds the title bar's views and attaches
 * click listeners given this activity. onCreate must run before any setContent* call, because it
 * sets the inflater; it also opens the database helper, builds the waiting dialog and makes the
 * status bar transparent. The title and right-text setters take effect only after a content call
 * has found the title views. The database helper is shared state: finish and onDestroy close it
 * and set it to null, while getDatabaseHelper and onWindowFocusChanged recreate it on demand.
 */
package com.zt.paymodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zt.paymodule.R;
import com.zt.publicmodule.activity.stack.ActivityStack;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.ui.BaseResourcesActivity;
import com.zt.publicmodule.core.util.MemoryUtils;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.widget.AdView;
import com.zt.publicmodule.core.widget.DialogWaiting;

public class BasePayActivity extends BaseResourcesActivity {

    /**
     * A single-callback hook that subclasses pass to setListener.
     */
    public interface ActionListener {
        public void onAction();
    }

    protected LayoutInflater inflater;

    protected RelativeLayout titleBar;

    protected ImageView backButton;

    protected TextView saveButton, titleView;

    protected TextView rightTextView;

    ActionListener listener;

    protected AdView adView = null;

    /**
     * Both content wrappers set this to "1" before they can create adView, so whenever a wrapper
     * has made the ad view, this flag is already "1".
     */
    protected String adEnabledFlag = null;

    protected DatabaseHelper databaseHelper = null;

    /**
     * Built in onCreate, so subclasses can show it once super.onCreate has returned.
     */
    public DialogWaiting waitingDialog;

    protected BusDatabase dao = null;
    protected String title;
    /**
     * initTitleBar and initTitleBarDefault read this to decide whether the right text starts
     * visible.
     */
    private boolean rightTextVisible = false;


    /**
     * Result code 1 maps to RESULT_OK; any other code is ignored here.
     */
    protected void onResultCode(int resultCode) {
        if (resultCode == 1) // Ok
            setOkResult();
    }

    /**
     * hideTitleBar is inverted into hasTitleBar, and no divider is added.
     */
    public void setContentLayoutRes(int layoutRes, boolean hideTitleBar) {
        View layoutView = inflater.inflate(layoutRes, null);
        wrapContentView(layoutView, false, !hideTitleBar);
    }

    public void setContentLayout(int layoutRes, boolean hasDivider, boolean hasTitleBar) {
        View layoutView = inflater.inflate(layoutRes, null);
        wrapContentView(layoutView, hasDivider, hasTitleBar);
    }

    /**
     * Builds the column in this order: a spacer as tall as the status bar, the title bar, the
     * content, and an ad view. backgroundColor colors both the spacer and the title bar; for
     * example, -1 is opaque white.
     */
    public void setContentWithTitle(int layoutRes,
                                    boolean hasRightText,
                                    int backRes,
                                    int backgroundColor) {
        View childView = inflater.inflate(layoutRes, null);

        adEnabledFlag = "1";

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        titleBar = (RelativeLayout) inflater.inflate(com.zt.publicmodule.R.layout.titlebar_pay, null);
        titleBar.setBackgroundColor(backgroundColor);
        LinearLayout.LayoutParams titlellp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View blackView = new View(this);
        blackView.setBackgroundColor(backgroundColor);
        // The spacer takes the status bar's height so the title bar starts below the transparent
        // status bar set up in onCreate.
        linearLayout.addView(blackView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight(this)));

        linearLayout.addView(titleBar, titlellp);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 lets the content take whatever height the spacer, title bar and ad view leave.
        lp.weight = 1;
        childView.setLayoutParams(lp);
        linearLayout.addView(childView);

        // The ad view is made only once per activity, so a second content call builds a column
        // without it.
        if (null == adView) {
            adView = new AdView(this);

            linearLayout.addView(adView,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }


        // Calls the superclass directly, because this class's own setContentView overrides would
        // wrap the column a second time.
        super.setContentView(linearLayout);
        // Stored before initTitleBar, which reads it.
        rightTextVisible = hasRightText;
        initTitleBar(backRes);
    }

    public void wrapContentView(View layoutView, boolean hasDivider, boolean hasTitleBar) {

        adEnabledFlag = "1";

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        if (hasTitleBar) {
            titleBar = (RelativeLayout) inflater.inflate(R.layout.titlebar_pay, null);
            LinearLayout.LayoutParams titlellp =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The top margin is added only when the status bar is translucent, which keeps the
            // title bar below it.
            if (AppConstants.hasTranslucentStatusBar())
                titlellp.topMargin = ScreenUtil.getStatusBarHeight(this);

            linearLayout.addView(titleBar, titlellp);
        }

        if (hasDivider) {
            ImageView dividerView = new ImageView(this);
            dividerView.setBackgroundResource(R.drawable.title_bar_divider);
            linearLayout.addView(dividerView,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        layoutView.setLayoutParams(lp);

        linearLayout.addView(layoutView);

        if (null == adView) {
            adView = new AdView(this);

            linearLayout.addView(adView,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }


        super.setContentView(linearLayout);

        // Uses the default listeners and keeps the back icon from the layout.
        initTitleBarDefault();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    protected void setTitle(boolean hasBackButton, String title) {
        setTitleAndSave(hasBackButton, title, null);
    }

    /**
     * The title is stored even when the title views haven't been found yet; in that case nothing
     * is displayed. This method can make the save and back buttons visible but never hides them.
     */
    public void setTitleAndSave(boolean hasBack, String title, String saveText) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);

            if (null != saveText) {
                saveButton.setVisibility(View.VISIBLE);
                saveButton.setText(saveText);
            }

            if (hasBack) {
                backButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitleAndSaveColor(boolean hasBack, String title, String saveText, int color) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);

            if (null != saveText) {
                saveButton.setVisibility(View.VISIBLE);
                saveButton.setText(saveText);
                // color is a resource id, resolved through getColor.
                saveButton.setTextColor(getResources().getColor(color));
            }

            if (hasBack) {
                backButton.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void onSecondaryAction() {

    }

    /**
     * Result code 2 triggers onSecondaryAction, which does nothing unless a subclass overrides it.
     */
    protected void onSecondaryResult(int resultCode) {
        if (resultCode == 2) // Secondary Action
            onSecondaryAction();
    }

    /**
     * The back and save buttons start INVISIBLE, and setTitleAndSave or setSaveBackground can show
     * them. The back icon comes from backRes.
     */
    protected void initTitleBar(int backRes) {
        if (null != titleBar) {
            backButton = (ImageView) findViewById(R.id.titleBack);
            saveButton = (TextView) findViewById(R.id.titleSave);
            titleView = (TextView) findViewById(R.id.titleText);
            rightTextView = (TextView) findViewById(R.id.titleRightText);

            if (null != titleView)
                titleView.setBackgroundDrawable(null);

            if (null != backButton) {
                backButton.setVisibility(View.INVISIBLE);
                backButton.setImageResource(backRes);
                backButton.setOnClickListener(new TitleBackClickListener(this));
            }

            if (null != saveButton) {
                saveButton.setVisibility(View.INVISIBLE);
                saveButton.setOnClickListener(new TitleSaveClickListener(this));
            }

            rightTextView.setOnClickListener(new TitleRightTextClickListener(this));

            if (rightTextVisible)
                rightTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a prior content call, because rightTextView is found while the title bar is set up.
     */
    protected void setRightText(String text) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextVisible = true;
        rightTextView.setText(text);
    }

    /**
     * Clears the text so that only the background image shows.
     */
    public void setSaveBackground(int resId) {
        saveButton.setText("");
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setBackgroundResource(resId);
    }

    protected void setTitleText(String text) {
        setTitleAndSave(true, text, null);
    }

    /**
     * Creates the helper lazily under synchronization and returns the same helper until finish or
     * onDestroy clears it.
     */
    public synchronized DatabaseHelper getDatabaseHelper() {
        if (null == databaseHelper) {
            databaseHelper = DatabaseHelper.newInstance(this);
        }

        return databaseHelper;
    }

    public TextView getSaveButton() {
        return saveButton;
    }

    @Override
    public void finish() {
        // The activity stack is told before the activity finishes. The helper is then closed and
        // set to null, so a later getDatabaseHelper opens a new one.
        ActivityStack.getInstance().onActivityFinish(this);
        super.finish();
        if (null != databaseHelper) {
            databaseHelper.close();
            databaseHelper = null;
        }

    }

    protected void setOkResult() {
        setResult(RESULT_OK);
    }

    protected void initTitleBarDefault() {
        if (null != titleBar) {
            backButton = (ImageView) findViewById(R.id.titleBack);
            saveButton = (TextView) findViewById(R.id.titleSave);
            titleView = (TextView) findViewById(R.id.titleText);
            rightTextView = (TextView) findViewById(R.id.titleRightText);

            if (null != titleView)
                titleView.setBackgroundDrawable(null);

            if (null != backButton) {
                backButton.setVisibility(View.INVISIBLE);
                backButton.setOnClickListener(new DefaultTitleBackClickListener(this));
            }

            if (null != saveButton) {
                saveButton.setVisibility(View.INVISIBLE);
                saveButton.setOnClickListener(new DefaultTitleSaveClickListener(this));
            }

            rightTextView.setOnClickListener(new DefaultTitleRightTextClickListener(this));

            if (rightTextVisible)
                rightTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConstants.init(this);
        // Must come before super.onCreate and before any content is set, because Android requires
        // window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        // dao wraps the helper opened here; closing the helper later doesn't replace dao.
        databaseHelper = getDatabaseHelper();
        dao = new BusDatabase(databaseHelper);

        // Set here so that the setContent* calls subclasses make after super.onCreate can inflate
        // layouts.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        waitingDialog = DialogWaiting.build(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void onDestroy() {
        // The null check avoids a second close when finish has already closed the helper.
        if (null != databaseHelper) {
            databaseHelper.close();
            databaseHelper = null;
        }

        MemoryUtils.releaseMemory(getApplication());
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Ends the analytics page before pausing, the reverse of onResume's start-then-resume
        // order.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {

        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, so initAd may be called several times. A helper closed earlier
        // is reopened first.
        if (hasFocus) {
            if (null != adView) {
                if (null == databaseHelper) {
                    databaseHelper = DatabaseHelper.newInstance(this);
                }

                if (adEnabledFlag.equals("1")) {
                    adView.initAd(databaseHelper, "1", getClass().getSimpleName());
                }
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentLayoutRes(layoutResID, false);
    }

    @Override
    public void setContentView(View view) {
        wrapContentView(view, false, true);
    }

}
