package com.zt.paymodule.activity;

import android.view.View;
import android.widget.Toast;

import com.fenvolin.code.model.TakeVelreDor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A page of ride records for TakeVelreDorActivity: rows are added and regrouped by date; a page
 * shorter than the page size ends the paging; no rows at all shows the empty text.
 */
class RecordLoadCallback implements Callback<String> {
    private final TakeVelreDorActivity host;
    private final boolean refresh;

    RecordLoadCallback(TakeVelreDorActivity host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void success(String body, Response response) {
        host.waitingDialog.dismiss();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
            String message = answer.has("msg") ? answer.getAsJsonObject("msg").get("message").getAsString() : "查询失败";
            Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
            if (host.pageIndex > 1) {
                host.pageIndex--;
            }
            return;
        }
        List<TakeVelreDor> page = answer.has("data") && answer.get("data").isJsonArray()
                ? new Gson().fromJson(answer.get("data"), new TypeToken<List<TakeVelreDor>>() { }.getType())
                : java.util.Collections.<TakeVelreDor>emptyList();
        host.hasMore = page.size() >= host.pageSize;
        host.listView.setPullLoadEnable(host.hasMore);
        if (!page.isEmpty()) {
            host.groupByDate(page);
        } else if (refresh) {
            // a new query that found nothing: the rows of the last one go
            android.widget.ListAdapter adapter = host.listView.getAdapter();
            if (adapter instanceof android.widget.HeaderViewListAdapter) {
                adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            ((com.zt.paymodule.adapter.TakeVelreDorAdapter) adapter).setData(new java.util.ArrayList<>());
        }
        host.emptyView.setVisibility(host.records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failure(RetrofitError error) {
        host.waitingDialog.dismiss();
        Toast.makeText(host, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        if (host.pageIndex > 1) {
            host.pageIndex--;
        }
    }
}
