package com.zt.paymodule.activity;

import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.BalanceDetailBody;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.XListView;

/** Pull to refresh reloads the first page; load more asks for the next while there is one. */
class BalanceListRefreshListener implements XListView.IXListViewListener {
    private final BelriFenBalanceListActivity host;

    BalanceListRefreshListener(BelriFenBalanceListActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.page = 1;
        host.loadDetails();
    }

    @Override
    public void onLoadMore() {
        if (host.hasMore) {
            host.page++;
            host.loadDetails();
        } else {
            host.listView.stopLoadMore();
        }
    }
}

/**
 * A page of balance details (answered on the library's thread): the first page replaces the
 * rows, later ones are added; a page shorter than 10 rows is the last.
 */
class BalanceDetailListCallback implements OnAccountCodeListener {
    private final BelriFenBalanceListActivity host;

    BalanceDetailListCallback(BelriFenBalanceListActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, final Object obj) {
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                done();
                BalanceDetailBody body = (BalanceDetailBody) obj;
                if (host.page == 1) {
                    host.details.clear();
                }
                int size = body == null || body.getRechargeInfos() == null ? 0 : body.getRechargeInfos().size();
                if (size > 0) {
                    host.details.addAll(body.getRechargeInfos());
                }
                host.hasMore = size >= 10;
                host.listView.setPullLoadEnable(host.hasMore);
                host.adapter.notifyDataSetChanged();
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
