/*
 * Lists the user's payment bills grouped into date sections. The first page loads when the screen
 * is created, and both the pull-load listener and the month filter opened from the title's
 * secondary action hold this activity. Each reply goes to a callback that is told whether it came
 * from a refresh. groupOrdersByDate appends a page to orders and rebuilds the whole sectioned list
 * with a new adapter.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.info.PaymentOrderInfo;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.CheckListAdapter;
import com.zt.paymodule.model.Category;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CheckListActivity extends BasePayActivity {
    int page = 1;
    int pageSize  = 20;
    /**
     * Starts null and is sent as both of the last two string filters of getTransactionList.
     */
    String lastTranSno = null;
    ArrayList<PaymentOrderInfo> orders = new ArrayList<>();
    boolean hasMore = true;
    XListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_list_activity);
        setSaveBackground(R.drawable.calender_icon);
        setTitle(true, "支付账单");
        listView = findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new CheckListRefreshListener(this));

        loadTransactions(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onSecondaryAction() {
        // The picker is created anew on each tap and preset to the current year and month before
        // the base class handles the action.
        calendarPicker = new SlideUpCalendarYMWheelPicker(this, "筛选");
        calendarPicker.setSelectCurrentYearAndMonth();
        calendarPicker.setiSlideUpWheelPickerListener(new CheckListDateFilterListener(this));
        super.onSecondaryAction();
    }

    private SlideUpCalendarYMWheelPicker calendarPicker;

    void loadTransactions(final boolean refresh){
        AccountCode.getInstance(getApplicationContext()).getTransactionList(UserManager.getInstance().getUserId(), String.valueOf(page), String.valueOf(pageSize), null, lastTranSno, lastTranSno, new CheckListTransactionCallback(this, refresh));
    }

    /**
     * Relies on orders holding at least one item, since the first section is named from
     * orders.get(0). Sections follow runs of adjacent orders with the same formatted date: dates
     * A, A, B give section A with two orders and then B with one, while a date that reappears
     * later opens a new section.
     */
    void groupOrdersByDate(List<PaymentOrderInfo> list){
        ArrayList<Category> cats = new ArrayList<>();
        orders.addAll(list);
        Category cat = new Category(DateUtil.formatDate(orders.get(0).getTranDate()));
        for (int i = 0; i < orders.size(); i++) {
            PaymentOrderInfo order = orders.get(i);
            if(cat.getmCategoryName().equals(DateUtil.formatDate(order.getTranDate()))){
                cat.addItem(order);
                // The last index adds the open section, since no later item would close it.
                if(i == orders.size() -1){
                    cats.add(cat);
                }
            } else {
                cats.add(cat);
                cat = new Category(DateUtil.formatDate(order.getTranDate()));
                cat.addItem(order);
                if(i == orders.size() -1){
                    cats.add(cat);
                }
            }
        }
        listView.setAdapter(new CheckListAdapter(CheckListActivity.this, cats));
        listView.setOnItemClickListener(new CheckItemClickListener(this));
    }

}
