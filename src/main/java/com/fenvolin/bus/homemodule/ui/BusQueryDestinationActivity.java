/*
 * Lets the user type a query and filters a database-backed list adapter on every edit, then hands
 * the chosen stop back to the calling screen. Text changes go through queryAdapter's Filter. An
 * item tap resolves the entity id to a BusStop via BusStopDao built with "0351", puts it in a
 * Bundle under "bundleResult", wraps that in the extra "bundle2" and finishes with result code 2.
 * The soft keyboard is forced open in onStart and hidden on cancel, back, selection and list
 * drags.
 */
package com.fenvolin.bus.homemodule.ui;

import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.BusEntitySearchAdapter;
import com.zt.publicmodule.core.Constant.CurrentLocation;
import com.zt.publicmodule.core.util.StatusBarUtil;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.BusStopDao;
import com.zt.publicmodule.core.model.BusEntity;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.ui.BaseActivity;

import java.util.List;

/**
 * ClassName:  BusQueryDestinationActivity
 *
 */

public class BusQueryDestinationActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout searchLayout;
    private TextView cancelButton;
    private EditText searchEdit;
    private ListView resultList;
    private DatabaseHelper dbHelper;
    protected BusEntitySearchAdapter queryAdapter;
    private InputMethodManager inputMethodManager;
    private Drawable clearDrawable;
    List<BusEntity> entities = null;


    /**
     * Pushes the view below the status bar by its height; onCreate applies it only when the status
     * bar is translucent. The new params are LinearLayout params, so the view's parent is expected
     * to be a LinearLayout.
     */
    private void setTopMargin(View view) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.topMargin = StatusBarUtil.getStatusBarHeight(this);
        view.setLayoutParams(param);
    }

    /**
     * Callers get result code 2, not RESULT_OK, and read the stop with
     * getBundleExtra("bundle2").getParcelable("bundleResult"). BusStopDetailActivity is never
     * started here, because setResult only carries the intent back as data.
     */
    protected void onEntitySelected(BusEntity entity) {
        BusStop busStop = new BusStopDao("0351").getBusStop(dbHelper, entity.getId());
        Intent intent = new Intent(this, BusStopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundleResult", busStop);
        intent.putExtra("bundle2", bundle);
        setResult(2, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-alpha animation replaces the default exit;
        // selection, cancel and back all leave through it.
        overridePendingTransition(R.anim.slide_alpha_in, R.anim.slide_alpha_out);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not stay up over the previous screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bus_top_cannel) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_busstop_query_layout, false, false);
        dbHelper = DatabaseHelper.getInstance(this);
        if (CurrentLocation.hasTranslucentStatusBar()) {
            searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
            setTopMargin(searchLayout);
        }

        searchEdit = (EditText) findViewById(R.id.bus_search);
        cancelButton = (TextView) findViewById(R.id.bus_top_cannel);
        cancelButton.setOnClickListener(this);
        resultList = (ListView) findViewById(R.id.bus_listview);

        inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);

        // 初始化 数据库查询 Adapter
        queryAdapter = new BusEntitySearchAdapter(this, dbHelper);
        clearDrawable = getResources().getDrawable(R.drawable.clean_imput);

        resultList.setAdapter(queryAdapter);

        // a tap on the right edge of the search box clears it
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_UP, a finger lifted within the rightmost 50 pixels of the box's
                // on-screen rect clears the text. Raw coordinates match the global rect's screen
                // space. Example: with rect.right 1000, x from 950 to 999 hits, because
                // Rect.contains excludes the right edge.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int eventX = (int) event.getRawX();
                    int eventY = (int) event.getRawY();
                    Rect rect = new Rect();
                    searchEdit.getGlobalVisibleRect(rect);
                    rect.left = rect.right - 50;
                    if (rect.contains(eventX, eventY)) {
                        searchEdit.setText("");
                    }
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement keep working.
                return false;
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing to empty text, runs the adapter's asynchronous
                // filter on the full current text.
                queryAdapter.getFilter().filter(s);
            }
        });

        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging the list hides the keyboard; returning false leaves scrolling to the
                // ListView.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    inputMethodManager.hideSoftInputFromWindow(resultList.getWindowToken(), 0);
                }
                return false;
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while the adapter is empty or has no entity at that position.
                if (!queryAdapter.isEmpty() && queryAdapter.getEntity(position) != null) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    BusQueryDestinationActivity.this.onEntitySelected(queryAdapter.getEntity(position));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the keyboard comes back each time this screen becomes visible again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
