/*
 * Ride record list that fetches the user's transactions ten at a time through AccountCode and
 * shows them in an XListView grouped by day. The shared items list mixes date header strings with
 * PaymentOrderInfo rows. appendItems adds a header whenever a row's day, its first ten characters
 * of tranDate, differs from lastDate. page and endDate set which slice is requested. The refresh
 * listener, date picker listener and TransactionListCallback all receive this activity and work on
 * these fields.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belrifen.lib.AccountCode;
import com.belrifen.lib.model.info.PaymentOrderInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.TransactionAdapter;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.ArrayList;
import java.util.List;

public class BelriFenTransactionListActivity extends BaseActivity {

    final static String TAG = BelriFenTransactionListActivity.class.getSimpleName();
    XListView listView;
    TransactionAdapter transactionAdapter;
    TextView emptyView;
    DialogWaiting waitingDialog;
    private SlideUpCalendarYMWheelPicker datePicker;

    /**
     * One-based page index passed to each request.
     */
    int page = 1;
    /**
     * Adapter data: header strings and transaction rows interleaved in display order. The adapter
     * holds this same list.
     */
    List<Object> items = new ArrayList<>();
    boolean loadMoreEnabled = true;
    /**
     * Day of the last header written, or "" if none yet. It carries across pages, so a day that
     * continues onto the next page gets no second header. Anything that clears items must also
     * reset it.
     */
    String lastDate = "";
    String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.check_list_activity);

        showTitleWithIconResource(true, getString(R.string.take_bus_record), R.drawable.calender_icon);

        waitingDialog = DialogWaiting.build(this);

        emptyView = (TextView) findViewById(R.id.tv_empty);

        listView = (XListView) findViewById(R.id.listView);
        transactionAdapter = new TransactionAdapter(this, items);
        listView.setAdapter(transactionAdapter);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new XListViewRefreshListener(this));

        //加载交易列表
        waitingDialog.show();
        // The dialog is shown before the first request, so the callback is what dismisses it.
        loadTransactions();
    }

    /**
     * Example: lastDate "" and three rows on days A, A, B produce A, row1, row2, B, row3. A later
     * page starting on day B then adds no header before its first row.
     */
    void appendItems(List<PaymentOrderInfo> entities) {
        if (entities == null || entities.size() == 0)
            return;

        if (lastDate.equals("")) {
            // tranDate must have at least ten characters, or substring throws.
            lastDate = entities.get(0).getTranDate().substring(0, 10);
            items.add(lastDate);
        }

        for (PaymentOrderInfo info : entities) {
            String date = info.getTranDate().substring(0, 10);
            if (!date.equals(lastDate)) {
                lastDate = date;
                items.add(lastDate);
            }
            items.add(info);
        }
    }

    @Override
    protected void onSecondaryAction() {
        //选择日期
        datePicker = new SlideUpCalendarYMWheelPicker(BelriFenTransactionListActivity.this, "筛选");
        // The picker opens on the current year and month. The choice goes to DateSelectedListener.
        datePicker.setSelectCurrentYearAndMonth();
        datePicker.setiSlideUpWheelPickerListener(new DateSelectedListener(this));
    }

    /**
     * The page size is fixed at "10", and endDate fills both of the last two filter arguments.
     */
    final void loadTransactions() {
        AccountCode.getInstance(getApplicationContext())
                .getTransactionList(UserManager.getInstance().getUserId(),
                        "", String.valueOf(10), String.valueOf(page), "", endDate,
                        endDate, new TransactionListCallback(this));
    }

}
