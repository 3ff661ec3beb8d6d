/*
 * Lists messages in a pull-to-refresh XListView backed by NoticeAdapter, with NoticeListController
 * registered as the list's listener. onCreate wires up the adapter and controller, starts the
 * first refresh and records the current time as the notice read time. Tapping a row opens
 * NoticeDetailActivity with that row's title and URL, but only when the URL starts with "http".
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.adapter.NoticeAdapter;
import com.fenvolin.bus.memodule.loader.NoticeListPresenter;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.net.bean.MsgDetail;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.XListView;

import java.util.Date;

public class NoticeActivity extends BaseActivity {

    private XListView listView;

    private LinearLayout emptyView;

    private NoticeAdapter adapter;

    private NoticeListPresenter listController;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.xlistview, false, R.drawable.icon_return_blk, -1);
        setTitleText("消息中心");
        listView = findViewById(R.id.xListView);
        emptyView = findViewById(R.id.not_data);
        listView.setOnItemClickListener(new NoticeItemClickListener());
        adapter = new NoticeAdapter(this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // Given the list and adapter it works on, and registered as the list listener so that
        // pull-to-refresh and load-more gestures reach it.
        listController = new NoticeListController(this,this,listView,adapter, AppConstants.NOTICE_LIST_TYPE,"");
        listView.setXListViewListener(listController);
        listController.refresh();
        // Stores the current epoch milliseconds through AdCache as the moment messages were last
        // viewed.
        AdCache.saveNoticeReadTime(Long.valueOf(new Date().getTime()));
    }

    class NoticeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Positions where the adapter has no item are ignored.
            if(adapter.getItemAt(position) == null){
                return;
            }
            String url = ((MsgDetail)adapter.getItemAt(position)).getDetailUrl();
            if(TextUtils.isEmpty(url) || !url.startsWith("http")){
                return;
            } else {
                Intent intent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
                intent.putExtra("title",((MsgDetail)adapter.getItemAt(position)).getTitle());
                intent.putExtra("url",((MsgDetail)adapter.getItemAt(position)).getDetailUrl());
                startActivity(intent);
            }
        }
    }
}
