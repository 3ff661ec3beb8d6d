/*
 * Lists the user's coupon purchase records grouped by day. onCreate registers on EventBus, sets an
 * empty PurchaseRecordAdapter and calls loadRecords. loadRecords requests one page from the coupon
 * API with the user id, filterDate, pageNum and pageSize, and hands the reply to a
 * PurchaseRecordCallback holding this activity. showRecords appends each batch to the shared
 * records list and regroups the whole list into per-day categories. A repay-success event rewrites
 * one record's status and regroups; onDestroy releases the EventBus registration.
 */
package com.zt.paymodule.coupon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.coupon.adpater.PurchaseRecordAdapter;
import com.zt.paymodule.model.PurchaseRecordCategory;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.DialogWaiting;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseRecordActivity extends BaseActivity {
    DialogWaiting waitingDialog;
    XListView listView;
    TextView emptyView;
    private PurchaseRecordAdapter adapter;
    /**
     * pageNum and pageSize go to the API as strings; pageNum starts at 1 and onNewIntent resets it
     * to 1.
     */
    int pageNum=1;
    int pageSize=10;
    String filterDate=null;
    /**
     * Accumulates every record received so far; showRecords rebuilds all categories from this
     * list, not from the latest batch alone.
     */
    ArrayList<PurchaseRecordBody> records=new ArrayList<>();
    boolean hasMore=true;
    private SlideUpCalendarYMWheelPicker calendarPicker;

    public static void start(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, PurchaseRecordActivity.class);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.check_list_activity);
        waitingDialog = DialogWaiting.build(this);
        showTitleWithIconResource(true, getString(R.string.purchase_record),R.drawable.calender_icon);
        listView = (XListView) findViewById(R.id.listView);
        emptyView=(TextView) findViewById(R.id.tv_empty);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new PurchaseRecordListViewListener(this));
        adapter=new PurchaseRecordAdapter(this,new ArrayList<PurchaseRecordCategory>());
        listView.setAdapter(adapter);
        loadRecords(true);

    }

    /**
     * showWaiting decides only whether the blocking dialog opens here; the same flag is passed to
     * the callback along with this activity.
     */
    void loadRecords(boolean showWaiting){
        if (showWaiting) {
            waitingDialog.show();
        }
        CouponApiProvider.getInstance()
                .getApi().purchaseRecord(UserManager.getInstance().getUserId(), filterDate, String.valueOf(pageNum),String.valueOf(pageSize),new PurchaseRecordCallback(this,showWaiting));
    }


    /**
     * Walks the accumulated list once, comparing each record's DateUtil.formatDate(createTime)
     * with the open category. Only neighbouring records with the same formatted date merge, so a
     * date that returns after another date opens a second category. Example: dates A, A, B give
     * A(2) then B(1), while A, B, A give three categories.
     */
    void showRecords(List<PurchaseRecordBody> records){
        ArrayList<PurchaseRecordCategory> categorys=new ArrayList<>();
        this.records.addAll(records);
        if (this.records.isEmpty()) {
            // no purchases (in the month asked for): no day to group under
            adapter.setCategories(categorys);
            return;
        }

        PurchaseRecordCategory pr=new PurchaseRecordCategory(DateUtil.formatDate(this.records.get(0).getCreateTime()));
        // Both branches add the open category when the last index is reached, so a one-record list
        // still yields one category.
        for (int i = 0; i < this.records.size(); i++){
            PurchaseRecordBody record=this.records.get(i);
            if(pr.getmCategoryName().equals(DateUtil.formatDate(record.getCreateTime()))){
                pr.addItem(record);
                if(i==this.records.size()-1) {
                    categorys.add(pr);
                }
            }else{
                categorys.add(pr);
                pr=new PurchaseRecordCategory(DateUtil.formatDate(record.getCreateTime()));
                pr.addItem(record);
                if(i==this.records.size()-1) {
                    categorys.add(pr);
                }
            }
        }
        adapter.setCategories(categorys);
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        listView.setPullLoadEnable(true);
        // Restarts paging from page 1 and reloads with the waiting dialog shown, after re-enabling
        // pull-to-load.
        pageNum=1;
        loadRecords(true);
    }

    @Override
    protected void onSecondaryAction() {
        //查询条件筛选
        calendarPicker = new SlideUpCalendarYMWheelPicker(this, "筛选");
        // The picker opens preset to the current year and month; the choice goes to a
        // CalendarPickerListener that holds this activity.
        calendarPicker.setSelectCurrentYearAndMonth();
        calendarPicker.setiSlideUpWheelPickerListener(new CalendarPickerListener(this));
        super.onSecondaryAction();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//重复支付成功后，更新
    public void handleClientEvent(ClientEvent clientEvent) {
        // Reacts only to the "repay_take_bus_order_suc" message whose payload is a String order
        // number; any other event is ignored.
        if (TextUtils.equals(clientEvent.getMsg(), "repay_take_bus_order_suc")) {
            {//更新购买明细
                if (clientEvent.getObj() instanceof String) {
                    String id = (String) clientEvent.getObj();
                    PurchaseRecordBody prb;
                    // Only the first record with that order number gets the new status text,
                    // because the loop breaks there.
                    for(PurchaseRecordBody pb:records){
                        if(TextUtils.equals(pb.getOrderNo(),id)){
                            prb=pb;
                            prb.setPayStat("购买成功");
                            break;
                        }
                    }
                    // showRecords appends to records, so rebuild from a copy
                    ArrayList<PurchaseRecordBody> current = new ArrayList<>(records);
                    records.clear();
                    showRecords(current);
                }
            }
        }
    }
}
