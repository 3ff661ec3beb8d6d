/*
 * Searches bus lines and stops. With an empty box it lists saved search history; typing sends one
 * SearchRequestManager request and then narrows its results locally. The first non-empty edit sets
 * searchPending and sends the request. Until clearing the box or a failed request resets it, later
 * edits only run filterResults over allSearchResults, the lines and stops of the last accepted
 * response, and activeSearchCallback drops responses from earlier requests. Tapping a line or stop
 * records it with SearchHistoryDao and opens its detail screen, while the list footer shows or
 * clears the history.
 */
package com.fenvolin.bus.homemodule.ui;

import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.BusSearchResultAdapter;
import com.fenvolin.bus.homemodule.core.net.bean.SearchResponse;
import com.fenvolin.bus.homemodule.core.net.SearchRequestManager;
import com.fenvolin.bus.homemodule.utils.LineNavigator;
import com.zt.publicmodule.core.Constant.CurrentLocation;
import com.zt.publicmodule.core.util.StatusBarUtil;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.SearchHistoryDao;
import com.zt.publicmodule.core.model.BusEntity;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.net.NetResponseError;
import com.zt.publicmodule.core.net.NetCallback;
import com.zt.publicmodule.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusQueryOldActivity extends BaseActivity implements View.OnClickListener {
    private List<BusEntity> historyEntities = null;
    private RelativeLayout searchLayout;
    private RelativeLayout historyLayout;
    private TextView cancelButton;
    private TextView historyEmptyText;
    private EditText searchEdit;
    private ListView resultList;
    private DatabaseHelper dbHelper;
    protected BusSearchResultAdapter queryAdapter;
    private InputMethodManager inputMethodManager;
    private View historyFooter;
    private Drawable clearDrawable;
    /**
     * True from the first non-empty edit until the box is cleared or a request fails; while true,
     * edits filter locally instead of sending requests.
     */
    private boolean searchPending = false;
    private List<Object> lineAndStopResults;
    /**
     * Latest trimmed text, read by the search callback so a late response is filtered against what
     * has been typed since.
     */
    private String currentKeyword = null;
    private SearchResponse searchResponse;
    /**
     * Lines then stops from the last accepted response, the source for every local filter pass;
     * null until a response arrives.
     */
    private List<Object> allSearchResults;
    /**
     * Callback of the most recent request; onSuccess of any older callback compares unequal to it
     * and returns.
     */
    private NetCallback<SearchResponse> activeSearchCallback;


    private void setTopMargin(View view) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.topMargin = StatusBarUtil.getStatusBarHeight(this);
        view.setLayoutParams(param);
    }


    /**
     * Keeps each line or stop whose name contains filerWords, ignoring case by upper-casing both
     * sides, in response order with lines first. Example: "k1" keeps line "K15" but not "15". With
     * no stored results it returns without touching the adapter or the history views.
     */
    private void filterResults(String filerWords) {
        List<Object> searchResults = new ArrayList<>();

        if (allSearchResults != null && allSearchResults.size() > 0) {
            historyLayout.setVisibility(View.GONE);
            historyEmptyText.setVisibility(View.GONE);
            for (Object item : allSearchResults) {
                if (item instanceof BusLine) {
                    if (((BusLine) item).getLineName().toUpperCase().contains(filerWords.toUpperCase())) {
                        searchResults.add(item);
                    }
                } else if (item instanceof BusStop) {
                    if (((BusStop) item).getStopName().toUpperCase().contains(filerWords.toUpperCase())) {
                        searchResults.add(item);
                    }

                }
            }
            // Replaces the adapter contents rather than appending to them.
            queryAdapter.clearData();
            queryAdapter.addData(searchResults);
            queryAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns early while the footer label is still unset. Non-blank text makes the footer
     * INVISIBLE. With blank text, showHistory true shows the header and labels the footer as clear
     * history with clicks enabled, while false hides the header, shows the no-history label and
     * disables the footer.
     */
    private void updateHistoryVisibility(boolean showHistory) {
        if (historyEmptyText == null) {
            return;
        }
        if (!searchEdit.getText().toString().trim().equals("")) {
            historyFooter.setVisibility(View.INVISIBLE);
            return;
        }
        historyFooter.setVisibility(View.VISIBLE);

        if (showHistory) {
            historyLayout.setVisibility(View.VISIBLE);
            historyEmptyText.setVisibility(View.VISIBLE);
            historyEmptyText.setText("清除历史记录");
            historyFooter.setEnabled(true);
        } else {
            historyLayout.setVisibility(View.GONE);
            historyEmptyText.setVisibility(View.VISIBLE);
            historyEmptyText.setText("暂无历史记录");
            historyFooter.setEnabled(false);
        }
    }

    /**
     * Rebuilds the list from the stored history for "0351". A BusEntity whose type() is true
     * becomes a BusLine (id, end, start, name); otherwise it becomes a BusStop (id, name). The
     * adapter thus holds the same model types as search results, and onResultClicked handles both.
     */
    void loadHistory() {
        queryAdapter.clearData();
        List<BusEntity> entities = SearchHistoryDao.getHistory(dbHelper, "0351");
        if (entities != null && entities.size() > 0) {
            List<Object> objects = new ArrayList<>();

            for (BusEntity busEntity : entities) {
                Object model;

                if (busEntity.type()) {
                    model = new BusLine();
                    ((BusLine) model).setLineId(busEntity.getId());
                    ((BusLine) model).setEndStop(busEntity.getEndName());
                    ((BusLine) model).setStartStop(busEntity.getStartName());
                    ((BusLine) model).setLineName(busEntity.getName());
                } else {
                    model = new BusStop();
                    ((BusStop) model).setStopId(busEntity.getId());
                    ((BusStop) model).setStopName(busEntity.getName());
                }

                objects.add(model);
            }
            queryAdapter.addData(objects);
        }
        // With blank text, the header and footer follow whether any history exists and the clear
        // icon is removed. Otherwise the clear icon is shown and updateHistoryVisibility only
        // hides the footer.
        if (searchEdit.getText().toString().trim().equals("")) {
            if (entities != null && entities.size() > 0) {
                updateHistoryVisibility(true);
            } else {
                updateHistoryVisibility(false);
            }
            searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            searchEdit.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, clearDrawable, null);
            updateHistoryVisibility(true);
        }
    }

    /**
     * The filter turns an inserted source equal to a single space into empty text and returns null
     * to accept all other input; setFilters replaces any filters already on the EditText.
     */
    public void disableSpaceInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.equals(" ") ? "" : null;
            }
        }});
    }

    /**
     * Opens the tapped item's detail and records it in history with queryTimes 0. A line goes to
     * LineNavigator.openLineDetail with an empty string and two zeros, then is saved with type
     * true, both end stops and its direction. A stop is copied into a new BusStop with
     * coordinates, name and id, saved with type false, then sent to BusStopDetailActivity under
     * "busStop".
     */
    protected void onResultClicked(Object object) {
        // Replaces the helper taken in onCreate with the base activity's helper before saving.
        this.dbHelper = this.getDatabaseHelper();
        if (object instanceof BusLine) {
            BusLine data = (BusLine) object;
            LineNavigator.openLineDetail(this, data.getLineId(), "", 0, 0, dbHelper);

            BusEntity entity = new BusEntity();
            entity.setCityCode("0351");
            entity.setEndName(data.getEndStop());
            entity.setId(data.getLineId());
            entity.setQueryTimes(0);
            entity.setType(true);
            entity.setName(data.getLineName());
            entity.setLineName(data.getLineName());
            entity.setStartName(data.getStartStop());
            entity.setDirection(data.getDirection());

            SearchHistoryDao.saveHistory(this.dbHelper, "0351", entity);
        } else if (object instanceof BusStop) {
            BusStop data = (BusStop) object;
            BusStop toStop = new BusStop();
            toStop.setJingdu(Double.valueOf(data.getLongitude()));
            toStop.setWeidu(Double.valueOf(data.getLatitude()));
            toStop.setStopName(data.getStopName());
            toStop.setStopId(data.getStopId());

            BusEntity entity = new BusEntity();
            entity.setCityCode("0351");
            entity.setId(data.getStopId());
            entity.setQueryTimes(0);
            entity.setType(false);
            entity.setName(data.getStopName());

            SearchHistoryDao.saveHistory(this.dbHelper, "0351", entity);
            Intent intent = new Intent(BusQueryOldActivity.this, BusStopDetailActivity.class);
            intent.putExtra("busStop", toStop);
            startActivity(intent);
        }
    }

    /**
     * Empties the list and hides the history header and label; the footer keeps its state until
     * updateHistoryVisibility changes it.
     */
    void hideHistory() {
        queryAdapter.clearData();
        historyLayout.setVisibility(View.GONE);
        historyEmptyText.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_alpha_in, R.anim.slide_alpha_out);
    }

    @Override
    public void onBackPressed() {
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
        setContentLayout(R.layout.activity_busline_query_layout, false, false);
        dbHelper = DatabaseHelper.getInstance(this);
        if (CurrentLocation.hasTranslucentStatusBar()) {
            searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
            setTopMargin(searchLayout);
        }
        historyLayout = (RelativeLayout) findViewById(R.id.serach_history_tag);
        searchEdit = (EditText) findViewById(R.id.bus_search);
        searchEdit.setHint("站点\\线路");
        cancelButton = (TextView) findViewById(R.id.bus_top_cannel);
        cancelButton.setOnClickListener(this);
        resultList = (ListView) findViewById(R.id.bus_listview);
        inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        queryAdapter = new BusSearchResultAdapter(this, dbHelper);
        clearDrawable = getResources().getDrawable(R.drawable.clean_imput);
        // Inflated without a parent and added as the list footer; its clean_history label doubles
        // as the history status text.
        historyFooter = getLayoutInflater().inflate(R.layout.foot_trans_history, null);
        historyEmptyText = (TextView) historyFooter.findViewById(R.id.clean_history);
        // Shows the "clear data" toast before the delete, whatever its outcome; only a successful
        // delete empties the list and switches the footer to the no-history state.
        historyFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BusQueryOldActivity.this, "清除数据", Toast.LENGTH_SHORT).show();
                boolean isDeleteSuccess = SearchHistoryDao.clearHistory(dbHelper);
                if (isDeleteSuccess) {
                    queryAdapter.clearData();
                    updateHistoryVisibility(false);
                }
            }
        });
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        resultList.addFooterView(historyFooter);
        resultList.setAdapter(queryAdapter);
        // a tap on the right edge of the search box clears it
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int eventX = (int) event.getRawX();
                    int eventY = (int) event.getRawY();
                    Rect rect = new Rect();
                    searchEdit.getGlobalVisibleRect(rect);
                    // Uses the same 50-pixel right-edge band as the destination search screen, and
                    // also resets searchPending so the next typed text sends a fresh request.
                    rect.left = rect.right - 50;
                    if (rect.contains(eventX, eventY)) {
                        searchEdit.setText("");
                        searchPending = false;
                    }
                }
                return false;
            }
        });
        disableSpaceInput(searchEdit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated before any branch so an in-flight callback filters against the newest
                // text.
                currentKeyword = s.toString().trim();
                // An empty box leaves search mode and shows history again, so the next character
                // starts a new request.
                if (TextUtils.isEmpty(s)) {
                    searchPending = false;
                    loadHistory();
                } else {
                    hideHistory();
                    // A request was already sent for an earlier prefix, so its results are only
                    // narrowed. Example: typing "1" sends a request, and "12" then filters the
                    // response for "1".
                    if (searchPending) {
                        if (TextUtils.isEmpty(s.toString())) {
                            return;
                        }
                        filterResults(s.toString());

                    } else {
                        // Set before sending, so edits made while the request runs filter instead
                        // of sending again.
                        searchPending = true;

                        NetCallback<SearchResponse> netCallback = new NetCallback<SearchResponse>(BusQueryOldActivity.this, true) {

                            @Override
                            protected void onSuccess(SearchResponse response) {
                                // Drops the response of a request that a newer one has replaced.
                                if (this != activeSearchCallback) {
                                    return;
                                }
                                searchResponse = response;
                                lineAndStopResults = new ArrayList<Object>();
                                allSearchResults = new ArrayList<Object>();
                                for (BusLine item : searchResponse.getSearchedLineList()) {
                                    lineAndStopResults.add(item);
                                    allSearchResults.add(item);
                                }
                                for (BusStop item : searchResponse.getSearchedStationList()) {
                                    lineAndStopResults.add(item);
                                    allSearchResults.add(item);
                                }
                                // Filters with the latest keyword, not the request text; if the
                                // box has since been cleared, the history on screen is left alone.
                                if (!TextUtils.isEmpty(currentKeyword)) {
                                    filterResults(currentKeyword);
                                }
                            }

                            @Override
                            public void onFailure(NetResponseError netResponseError) {
                                // Clearing searchPending on failure or error makes the next edit
                                // send the request again.
                                searchPending = false;
                                super.onFailure(netResponseError);
                            }

                            @Override
                            protected void onError(NetResponseError netResponseError, String message) {
                                searchPending = false;
                                super.onError(netResponseError, message);
                            }
                        };
                        // Recorded before search() is called so the identity check in onSuccess
                        // matches this callback.
                        activeSearchCallback = netCallback;
                        SearchRequestManager.getInstance().search(s.toString(), netCallback);
                        searchEdit.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, clearDrawable, null);
                    }
                }
            }
        });

        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    inputMethodManager.hideSoftInputFromWindow(resultList.getWindowToken(), 0);
                }
                return false;
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's data list directly; null entries are skipped.
                if (!queryAdapter.isEmpty()) {
                    Object object = queryAdapter.getData().get(position);
                    if (object != null) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        BusQueryOldActivity.this.onResultClicked(object);
                    }
                }
            }
        });

        findViewById(R.id.titleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fills the list with history, since the box starts empty.
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forces the keyboard open each time the screen starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
