package com.zt.paymodule.activity;

import android.view.View;

import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.PaymentOrderBody;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpCalendarYMWheelPicker;

import java.util.Locale;

/** Pull to refresh starts the list again from page 1; load more asks for the next page while there is one. */
class XListViewRefreshListener implements XListView.IXListViewListener {
    private final BelriFenTransactionListActivity host;

    XListViewRefreshListener(BelriFenTransactionListActivity host) {
        this.host = host;
    }

    /** The list again from page 1 (of the month filtered, if any). */
    static void restart(BelriFenTransactionListActivity host) {
        host.page = 1;
        host.items.clear();
        host.lastDate = "";
        host.transactionAdapter.notifyDataSetChanged();
        host.waitingDialog.show();
        host.loadTransactions();
    }

    @Override
    public void onRefresh() {
        XListViewRefreshListener.restart(host);
    }

    @Override
    public void onLoadMore() {
        if (host.loadMoreEnabled) {
            host.page++;
            host.loadTransactions();
        } else {
            host.listView.stopLoadMore();
        }
    }
}

/**
 * A page of ride charges (answered on the library's thread): its rows go under their day's
 * header; a page shorter than 10 rows is the last; no rows at all shows the empty text.
 */
class TransactionListCallback implements OnAccountCodeListener {
    private final BelriFenTransactionListActivity host;

    TransactionListCallback(BelriFenTransactionListActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, final Object obj) {
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                done();
                PaymentOrderBody body = (PaymentOrderBody) obj;
                int size = body == null || body.getTranInfos() == null ? 0 : body.getTranInfos().size();
                if (size > 0) {
                    host.appendItems(body.getTranInfos());
                }
                host.loadMoreEnabled = size >= 10;
                host.listView.setPullLoadEnable(host.loadMoreEnabled);
                host.transactionAdapter.notifyDataSetChanged();
                host.emptyView.setVisibility(host.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onFail(String errorCode, final String msg) {
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                done();
                if (host.page > 1) {
                    host.page--;
                }
                ToastUtil.show(msg);
            }
        });
    }

    private void done() {
        host.waitingDialog.dismiss();
        host.listView.stopRefresh();
        host.listView.stopLoadMore();
    }
}

/** The month filter: a picked month ("yyyy-MM") filters the charges, cancel shows all again. */
class DateSelectedListener implements SlideUpCalendarYMWheelPicker.ISlideUpWheelPickerListener {
    private final BelriFenTransactionListActivity host;

    DateSelectedListener(BelriFenTransactionListActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSelected(String date, int year, int month) {
        host.endDate = String.format(Locale.ROOT, "%d-%02d", year, month);
        XListViewRefreshListener.restart(host);
    }

    @Override
    public void onFilterCacel() {
        host.endDate = "";
        XListViewRefreshListener.restart(host);
    }
}
