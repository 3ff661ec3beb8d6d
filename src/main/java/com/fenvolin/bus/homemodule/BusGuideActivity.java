/*
 * Shows the ride guide screen. onCreate inflates the layout and sizes a holder view to the status
 * bar height, so content starts below a transparent status bar with dark icons. initContent then
 * adds the line-plan fragment and wires the back button, whose click finishes the activity.
 */
package com.fenvolin.bus.homemodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.fragment.BusGuideRenteVoFragment;
import com.zt.publicmodule.core.ui.BaseActivity;

/**
 * 乘车引导
 */
public class BusGuideActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private View       statusBarHolder;

    private void initStub() {

    }

    /**
     * Binds the back button and adds the line-plan fragment into fl_ralnoTo.
     */
    private void initContent() {
        backButton = (ImageView) findViewById(R.id.iv_back);

        // The fragment is added only when the container is empty, so a fragment the manager
        // restored after recreation is not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_ralnoTo) == null) {
            BusGuideRenteVoFragment lineFragment = new BusGuideRenteVoFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_ralnoTo, lineFragment)
                    .show(lineFragment)
                    .commit();
        }
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_bus_guide_new, false, false);
        statusBarHolder = (View) findViewById(R.id.statusbar_holder);
        // The cast requires the holder's parent in activity_bus_guide_new to be a LinearLayout;
        // the height set here stands in for the status bar area.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        statusBarHolder.setLayoutParams(layoutParams);
        // The status bar is made transparent below, so this white holder is what shows behind the
        // dark status icons.
        statusBarHolder.setBackgroundColor(0xffffffff);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        initContent();
        initStub();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
