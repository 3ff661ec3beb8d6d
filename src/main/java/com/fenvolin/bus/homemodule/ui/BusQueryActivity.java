/*
 * Search screen for bus lines and stations: the caller passes a search type through the "type"
 * extra, which picks the input hint and whether stored search history is loaded. While the input
 * is empty, each resume reloads history into the shared BusQueryAdapter. showEmptyState switches
 * between the list and an empty-state image and text. Text entry, touches, the back button and the
 * clear-history dialog are wired to separate listener classes that receive this activity.
 */
package com.fenvolin.bus.homemodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.BusQueryAdapter;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.BusEntity;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.RoundCornerDialog;

import java.util.List;

public class BusQueryActivity extends BaseActivity {
    BusQueryAdapter resultAdapter;
    int searchType;
    String keyword;
    EditText searchInput;
    Drawable clearIcon;
    RoundCornerDialog clearHistoryDialog;
    private RecyclerView resultList;
    private ImageView emptyImage;
    private TextView emptyText;
    private int hintResId;
    private View statusBarHolder;
    boolean searchEnabled = false;
    private RelativeLayout feedbackLayout;

    /**
     * The "type" key must match the one read in initViews; 1 and 2 get their own hints, and any
     * other value, such as the 3 sent from the collection screen, is treated as a combined search.
     */
    public static void launch(Activity activity, int searchType) {
        Intent intent = new Intent(activity, BusQueryActivity.class);
        intent.putExtra("type", searchType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndTitle(R.layout.activity_bus_query);
        // The placeholder view is sized to the status bar height so content starts below the
        // transparent status bar; the cast requires the placeholder's parent in the layout to be a
        // ConstraintLayout.
        statusBarHolder = findViewById(R.id.statusbar_holder);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) statusBarHolder.getLayoutParams();
        lp.height = ImmersionBar.getStatusBarHeight(this);
        statusBarHolder.setLayoutParams(lp);
        statusBarHolder.setBackgroundColor(Color.WHITE);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        databaseHelper = DatabaseHelper.newInstance(this);
        initViews();
    }

    private void initViews() {
        // When the extra is missing the type falls back to 3, which takes the default branch
        // below.
        searchType = getIntent().getIntExtra("type", 3);
        switch (searchType) {
            case 1:
                hintResId = R.string.search_bus_line_tips;
                break;
            case 2:
                hintResId = R.string.search_station_tips;
                break;
            default:
                hintResId = R.string.search_all_tips;
                break;
        }
        findViewById(R.id.titleBack).setOnClickListener(new BackClickListener(this));
        feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
        searchInput = (EditText) findViewById(R.id.bus_search);
        searchInput.setHint(hintResId);
        clearIcon = getResources().getDrawable(R.drawable.clean_imput);
        applyInputFilter(searchInput);
        resultList = (RecyclerView) findViewById(R.id.rv_bus_search_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new BusQueryAdapter(this);
        resultList.setAdapter(resultAdapter);
        emptyImage = (ImageView) findViewById(R.id.iv_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        // Listeners are attached only after the adapter and empty-state views exist, since the
        // listener classes receive this activity and may reach those fields.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnTouchListener(new SearchTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded only while the box is empty, so returning to the screen with a query
        // typed keeps the current results instead of overwriting them with history.
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            loadHistory();
        }
    }

    final void loadHistory() {
        List<BusEntity> historyEntityData = null;
        // Types 1 and 2 never read history, so they always end in state 12; only the combined type
        // queries the database.
        if ((searchType == 1 ||
                searchType == 2)) {
            historyEntityData = null;
        } else {
            historyEntityData = PoiInfoDao.queryBusHistory(databaseHelper, "0351");
        }
        // A null or empty list gives state 12 (no history) and anything else gives 13 (show the
        // list); the adapter receives the list even when it is null.
        showEmptyState((historyEntityData == null || historyEntityData.isEmpty()) ? 12 : 13);
        resultAdapter.setHistory(historyEntityData);
    }

    public void applyInputFilter(EditText searchInput) {
        // setFilters replaces any filters already on the field, so this leaves the input with
        // exactly one filter.
        searchInput.setFilters(new InputFilter[]{new SearchInputFilter(this)});
    }

    // 11: no search results, 12: no history, 13: show the result list
    public void showEmptyState(int state) {
        // Values other than 11, 12 and 13 change no visibility.
        switch (state) {
            case 11:
                resultList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.drawable.img_empty_query_data);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(R.string.empty_query_data_tips);
                break;
            case 12:
                resultList.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.drawable.img_empty_query_history_data);
                emptyText.setVisibility(View.VISIBLE);
                // The no-history text reuses the hint chosen in initViews, so it matches the
                // search type.
                emptyText.setText(hintResId);
                break;
            case 13:
                resultList.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                break;
        }
    }

    public String generateRequestCode() {
        return keyword;
    }

    public void showClearHistoryDialog() {
        // The dialog is built once and reused, so its text and click listeners are set up only on
        // the first call.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new RoundCornerDialog(this, R.layout.dialog_common_confirm);
            TextView content = (TextView) clearHistoryDialog.getContentView().findViewById(R.id.tv_content);
            content.setText("是否删除全部历史记录？");
            clearHistoryDialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
            TextView confirmBtn = (TextView) clearHistoryDialog.getContentView().findViewById(R.id.tv_confirm);
            confirmBtn.setText(R.string.delete);
            confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        }
        clearHistoryDialog.show();
    }

}
