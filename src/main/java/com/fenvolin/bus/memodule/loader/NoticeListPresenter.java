package com.fenvolin.bus.memodule.loader;

import com.fenvolin.bus.memodule.adapter.NoticeAdapter;
import com.zt.publicmodule.core.net.bean.MsgDetail;
import com.zt.publicmodule.core.widget.XListView;

import java.util.List;

/**
 * Pages of notices for a list: a refresh asks for page 1, "more" for the page after the last one
 * shown; the footer stays while the server has more.
 */
public abstract class NoticeListPresenter implements XListView.IXListViewListener {
    protected final XListView listView;
    protected final NoticeAdapter adapter;
    private int page;

    protected NoticeListPresenter(XListView listView, NoticeAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    public void refresh() {
        request(1);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        request(page + 1);
    }

    /** Asks the server for one page; the answer goes to onPage or onFailed. */
    protected abstract void request(int page);

    protected void onPage(int page, List<MsgDetail> items, boolean hasMore) {
        this.page = page;
        adapter.setData(items, page == 1);
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setPullLoadEnable(hasMore);
    }

    protected void onFailed() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }
}
