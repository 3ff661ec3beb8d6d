/*
 * Shows the user's bus ride records as a paged list grouped under date headings, with an optional
 * month filter. Each page request goes through BusApiClient with the current pageIndex and
 * filterDate, and RecordLoadCallback handles the reply. groupByDate rebuilds the whole grouped
 * list from every record loaded so far. A refresh or a filter change resets paging and clears the
 * records, while load-more only moves to the next page. The activity also listens on EventBus, so
 * a payment finished in the detail screen can mark one row paid in place.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zt.paymodule.R;
import com.zt.paymodule.adapter.TakeVelreDorAdapter;
import com.zt.paymodule.net.BusApiClient;
import com.fenvolin.code.model.TakeVelreDor;
import com.fenvolin.code.model.TakeVelreDorCategory;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.widget.DialogWaiting;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 乘车记录列表
 */
public class TakeVelreDorActivity extends BaseActivity {

    XListView listView;
    DialogWaiting    waitingDialog;
    TextView         emptyView;
    /**
     * Page number starting at 1 that is sent with each request; it goes back to 1 on refresh or a
     * filter change and goes up by one on load-more.
     */
    int              pageIndex   = 1;
    int              pageSize    = 10;
    /**
     * Month string from the picker, or null for no filter; every page request sends it.
     */
    String           filterDate  = null;
    /**
     * Holds every record loaded so far across pages; groupByDate appends to it and then regroups
     * all of it.
     */
    ArrayList<TakeVelreDor> records  = new ArrayList<>();
    boolean          hasMore     = true;
    private TakeVelreDorAdapter adapter;
    private SlideUpCalendarYMWheelPicker calendarPicker;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TakeVelreDorActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so handleClientEvent gets events only while
        // the activity exists.
        EventBus.getDefault().register(this);

        setLayoutWithTitleBar(R.layout.check_list_activity, false, R.drawable.icon_return_blk, -1);

        waitingDialog = DialogWaiting.build(this);
        showTitleWithIconResource(true, getString(R.string.take_bus_record), R.drawable.calender_icon);
        listView = (XListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Starting again at page 1 with an empty list stops the first page from being
                // appended after old rows.
                pageIndex = 1;
                records.clear();
                listView.stopRefresh();
                listView.stopLoadMore();
                loadRecords(true);
            }

            @Override
            public void onLoadMore() {
                // The records are kept here, so the next page is appended and grouped together
                // with the earlier pages.
                pageIndex++;
                listView.stopLoadMore();
                listView.stopRefresh();
                loadRecords(false);
            }
        });

        // The adapter starts empty; groupByDate replaces its data once records arrive.
        adapter = new TakeVelreDorAdapter(this, new ArrayList<TakeVelreDorCategory>());
        listView.setAdapter(adapter);
        loadRecords(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the waiting dialog and requests page pageIndex with the current filter; the refresh
     * flag is handed on to RecordLoadCallback.
     */
    void loadRecords(final boolean refresh) {
        waitingDialog.show();

        BusApiClient.getInstance().queryTakeBusRecords(pageIndex, filterDate, new RecordLoadCallback(this, refresh));
    }

    /**
     * Expects records to be sorted by date and non-empty, because it reads records.get(0) first.
     * It walks the list once, starts a new category whenever the formatted date changes, and adds
     * the last category at the end. For dates A, A, B: A gets two rows; at B the A category is
     * added and B is started; B is last, so it is added too, giving [A(2), B(1)]. If the dates
     * were not sorted, one day would be split across several headings.
     */
    void groupByDate(List<TakeVelreDor> _records) {
        ArrayList<TakeVelreDorCategory> categories = new ArrayList<>();
        // Skips the append when called with records itself, as handleClientEvent does; otherwise
        // every row would be doubled.
        if (_records != records) {
            records.addAll(_records);
        }
        TakeVelreDorCategory category = new TakeVelreDorCategory(DateUtil.formatDate(records.get(0).getActualOrderTime()));
        for (int i = 0; i < records.size(); i++) {
            TakeVelreDor record = records.get(i);
            if (category.getmCategoryName().equals(DateUtil.formatDate(record.getActualOrderTime()))) {
                category.addItem(record);
                if (i == records.size() - 1) {
                    categories.add(category);
                }
            } else {
                categories.add(category);
                category = new TakeVelreDorCategory(DateUtil.formatDate(record.getActualOrderTime()));
                category.addItem(record);
                if (i == records.size() - 1) {
                    categories.add(category);
                }
            }
        }

        adapter.setData(categories);
    }

    @Override
    protected void onSecondaryAction() {
        // A new picker is built on every tap and starts at the current year and month.
        calendarPicker = new SlideUpCalendarYMWheelPicker(this, "筛选");
        calendarPicker.setSelectCurrentYearAndMonth();
        calendarPicker.setiSlideUpWheelPickerListener(new SlideUpCalendarYMWheelPicker.ISlideUpWheelPickerListener() {
            @Override
            public void onDateSelected(String income_data, int year, int month) {
                // Picking a month and cancelling both reset paging and reload page 1; the only
                // difference is whether filterDate is set or cleared.
                filterDate = income_data;
                pageIndex = 1;
                records.clear();
                listView.stopRefresh();
                listView.stopLoadMore();
                loadRecords(true);
            }

            @Override
            public void onFilterCacel() {
                filterDate = null;
                pageIndex = 1;
                records.clear();
                listView.stopRefresh();
                listView.stopLoadMore();
                loadRecords(true);
            }
        });
        super.onSecondaryAction();
    }

    /**
     * 处理支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClientEvent(ClientEvent event) {
        // Matches the event posted by TakeVelreDorDetailActivity.onSuccess. The matching record
        // is marked as status 100 (shown as paid) without fetching again.
        if (TextUtils.equals(event.getMsg(), "repay_take_bus_order_suc") && event.getObj() instanceof String) {
            String tradeNo = (String) event.getObj();
            for (TakeVelreDor record : records) {
                if (TextUtils.equals(record.getOutTradeNo(), tradeNo)) {
                    record.setStatus(100);
                    break;
                }
            }
            // Regroups the existing records without a new request, so the changed status shows at
            // once.
            groupByDate(records);
        }

    }


}
