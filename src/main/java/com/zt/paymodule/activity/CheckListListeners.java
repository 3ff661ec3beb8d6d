package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.info.PaymentOrderInfo;
import com.zt.paymodule.adapter.CheckListAdapter;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.ArrayList;
import java.util.List;

/** Pull to refresh starts again at page 1; loading more asks for the next page while there is one. */
class CheckListRefreshListener implements XListView.IXListViewListener {
    private final CheckListActivity host;

    CheckListRefreshListener(CheckListActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.page = 1;
        host.lastTranSno = null;
        host.hasMore = true;
        host.loadTransactions(true);
    }

    @Override
    public void onLoadMore() {
        if (!host.hasMore) {
            host.listView.stopLoadMore();
            return;
        }
        host.page++;
        host.loadTransactions(false);
    }
}

/** The month picker: the list passes no month to the server, so a choice reloads from page 1. */
class CheckListDateFilterListener implements SlideUpCalendarYMWheelPicker.ISlideUpWheelPickerListener {
    private final CheckListActivity host;

    CheckListDateFilterListener(CheckListActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSelected(String date, int year, int month) {
        new CheckListRefreshListener(host).onRefresh();
    }

    @Override
    public void onFilterCacel() {
    }

    @Override
    public void onCancel() {
    }
}

/**
 * A page of bills (told off the main thread): a refresh drops the bills shown; a full page means
 * there may be more; an empty answer adds nothing.
 */
class CheckListTransactionCallback implements OnAccountCodeListener {
    private final CheckListActivity host;
    private final boolean refresh;

    CheckListTransactionCallback(CheckListActivity host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        List<PaymentOrderInfo> list = (List<PaymentOrderInfo>) data;
        host.runOnUiThread(() -> {
            host.listView.stopRefresh();
            host.listView.stopLoadMore();
            if (refresh) host.orders.clear();
            host.hasMore = list.size() >= host.pageSize;
            if (!list.isEmpty()) {
                host.lastTranSno = list.get(list.size() - 1).getTranSno();
                host.groupOrdersByDate(list);
            } else if (refresh) {
                host.listView.setAdapter(new CheckListAdapter(host, new ArrayList<>()));
            }
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> {
            host.listView.stopRefresh();
            host.listView.stopLoadMore();
            if (host.page > 1) {
                host.page--;
            }
            Toast.makeText(host, resultMsg, Toast.LENGTH_SHORT).show();
        });
    }
}

/** A bill opens its detail with the extras CheckDetailActivity reads. */
class CheckItemClickListener implements AdapterView.OnItemClickListener {
    private final CheckListActivity host;

    CheckItemClickListener(CheckListActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof PaymentOrderInfo)) return;
        PaymentOrderInfo order = (PaymentOrderInfo) item;
        Intent intent = new Intent(host, CheckDetailActivity.class);
        intent.putExtra("tranAmtYuan", order.getTranAmtYuan());
        intent.putExtra("payChannel", order.getPayChannel());
        intent.putExtra("tranDate", order.getTranDate());
        intent.putExtra("tranSno", order.getTranSno());
        intent.putExtra("tranStat", order.getTranStat());
        host.startActivity(intent);
    }
}
