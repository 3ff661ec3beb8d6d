package com.fenvolin.bus.memodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.net.bean.MsgDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The message centre's notices: title, date and summary a row. */
public class NoticeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MsgDetail> items = new ArrayList<>();

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    /** The first page replaces the list; later pages are added below. */
    public void setData(List<MsgDetail> page, boolean first) {
        if (first) {
            items.clear();
        }
        items.addAll(page);
        notifyDataSetChanged();
    }

    /** The notice at a list position, or null for a position that holds none (the footer). */
    public Object getItemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MsgDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_me_notice, parent, false);
        }
        MsgDetail item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_notice_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_notice_timestamp)).setText(item.getCreateTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.getCreateTime())));
        ((TextView) convertView.findViewById(R.id.tv_notice_desc)).setText(item.getDescription());
        return convertView;
    }
}
