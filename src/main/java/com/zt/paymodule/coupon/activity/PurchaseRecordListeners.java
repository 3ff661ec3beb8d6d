package com.zt.paymodule.coupon.activity;

import android.view.View;
import android.widget.Toast;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Pull down asks for page 1 again; pulling up asks for the next page. */
class PurchaseRecordListViewListener implements XListView.IXListViewListener {
    private final PurchaseRecordActivity host;

    PurchaseRecordListViewListener(PurchaseRecordActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.pageNum = 1;
        host.loadRecords(true);
    }

    @Override
    public void onLoadMore() {
        host.pageNum++;
        host.loadRecords(false);
    }
}

/** The month picked filters the purchases ("yyyy-MM"); cancel lists every month again. */
class CalendarPickerListener implements SlideUpCalendarYMWheelPicker.ISlideUpWheelPickerListener {
    private final PurchaseRecordActivity host;

    CalendarPickerListener(PurchaseRecordActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSelected(String date, int year, int month) {
        host.filterDate = String.format(Locale.US, "%d-%02d", year, month);
        host.pageNum = 1;
        host.loadRecords(true);
    }

    @Override
    public void onFilterCacel() {
        host.filterDate = null;
        host.pageNum = 1;
        host.loadRecords(true);
    }
}

/**
 * A page of purchases: page 1 replaces the rows, later pages add to them; a page shorter than the
 * page size ends the paging; no purchases at all shows the empty text.
 */
class PurchaseRecordCallback implements Callback<BaseResultBean<ResultInfo<List<PurchaseRecordBody>>>> {
    private final PurchaseRecordActivity host;
    // the flag is not needed here: dismissing the waiting dialog when it was not shown does nothing
    PurchaseRecordCallback(PurchaseRecordActivity host, boolean showWaiting) {
        this.host = host;
    }

    @Override
    public void success(BaseResultBean<ResultInfo<List<PurchaseRecordBody>>> answer, Response response) {
        host.waitingDialog.dismiss();
        host.listView.stopRefresh();
        host.listView.stopLoadMore();
        if (answer == null || !"0000".equals(answer.getResponseCode())) {
            Toast.makeText(host, answer == null ? "查询失败" : answer.getResponseMsg(), Toast.LENGTH_SHORT).show();
            if (host.pageNum > 1) {
                host.pageNum--;
            }
            return;
        }
        List<PurchaseRecordBody> page = answer.getResponseBody() != null && answer.getResponseBody().getResultList() != null
                ? answer.getResponseBody().getResultList() : new ArrayList<>();
        if (host.pageNum == 1) {
            host.records.clear();
        }
        host.hasMore = page.size() >= host.pageSize;
        host.listView.setPullLoadEnable(host.hasMore);
        host.showRecords(page);
        host.emptyView.setVisibility(host.records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failure(RetrofitError error) {
        host.waitingDialog.dismiss();
        host.listView.stopRefresh();
        host.listView.stopLoadMore();
        Toast.makeText(host, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        if (host.pageNum > 1) {
            host.pageNum--;
        }
    }
}
