package com.fenvolin.bus.memodule.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.adapter.NoticeAdapter;
import com.fenvolin.bus.memodule.loader.NoticeListPresenter;
import com.fenvolin.common.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zt.publicmodule.core.net.bean.MsgDetail;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.XListView;
import com.zt.publicmodule.core.net.Envelope;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The message centre's notices of one type from the server, PAGE_SIZE a page. An empty first page
 * shows the screen's "no data" view; a failure is told in a toast.
 */
class NoticeListController extends NoticeListPresenter {
    static final int PAGE_SIZE = 10;
    private final Activity activity;
    private final int type;
    private final Handler main = new Handler(Looper.getMainLooper());

    NoticeListController(Context context, Activity activity, XListView listView, NoticeAdapter adapter, int type, String keyword) {
        super(listView, adapter);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void request(int page) {
        String url = BuildConfig.HOST + "memodule/notice/list?type=" + type + "&page=" + page + "&size=" + PAGE_SIZE;
        new Thread(() -> {
            JsonObject data = null;
            String message = "网络异常，请稍后重试";
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream()) {
                    data = Envelope.read(in).getAsJsonObject();
                } finally {
                    c.disconnect();
                }
            } catch (Envelope.Refused e) {
                message = e.getMessage();
            } catch (Exception e) {
                // the message above
            }
            final JsonObject d = data;
            final String m = message;
            main.post(() -> {
                if (d == null) {
                    ToastUtil.show(m);
                    onFailed();
                    return;
                }
                List<MsgDetail> items = new Gson().fromJson(d.get("list"), new TypeToken<List<MsgDetail>>() {}.getType());
                onPage(page, items, d.get("hasMore").getAsBoolean());
                activity.findViewById(R.id.not_data).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            });
        }).start();
    }
}
