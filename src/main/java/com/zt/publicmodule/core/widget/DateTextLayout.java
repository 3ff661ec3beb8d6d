/*
 * A date row for a list of trip days. Tapping the row opens a DatePickertDailog; the chosen date
 * string is shown in the row and sent to the Handler given at construction, tagged with this row's
 * index. Tapping the minus image passes the row to the OnDeleteLister, which must be set before
 * that tap. Only the two-argument constructor inflates the layout and attaches the listeners; the
 * one-argument constructor leaves the view empty and every field unset.
 */
package com.zt.publicmodule.core.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.publicmodule.R;

/**
 * 包车 行程天数
 */
public class DateTextLayout extends LinearLayout {

    private Context mContext;
    private Handler handler;
    
    private ContextThemeWrapper contextTheme;
    private RelativeLayout useCarDateTwoLinear;
    private TextView useCarDateTwoText;
    private ImageView useCarDateMinus;
    private OnDeleteLister onDeleteLister;
    /**
     * Tells the Handler which row produced a date. Rows that never get setIndex all report 0, so
     * the owner must number its rows for their messages to be told apart.
     */
    private int index = 0;

    public DateTextLayout(Context context) {
        super(context);
    }

    public DateTextLayout(Context context, Handler handler) {
        super(context);
        // initView runs before handler and contextTheme are assigned. This still works because the
        // click listeners read those fields only when tapped, after the constructor has returned.
        initView(context);
        this.mContext = context;
        this.handler = handler;
        // The picker is built on this themed wrapper, so it uses the pickerdialog style rather
        // than the row's own theme.
        contextTheme = new ContextThemeWrapper(context, R.style.pickerdialog);
    }

    private void initView(Context context) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from
                (context).inflate(R.layout.date_text_layout, null);

        useCarDateTwoLinear = (RelativeLayout) linearLayout.findViewById(R.id
                .use_car_date_two_linear);
        useCarDateTwoLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickertDailog(contextTheme, new DatePickertDailog
                        .OnDateTimeListener() {
                    @Override
                    public void onDateSet(String dateStr) {
                        // The row's own text is updated first. The Handler then receives the same
                        // string, so the owner's copy matches what is displayed.
                        useCarDateTwoText.setText(dateStr);
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putInt("index", index);
                        data.putString("date", dateStr);
                        msg.setData(data);
                        // The Message has no what value set, so the receiver must read the "index"
                        // and "date" Bundle entries to tell rows and dates apart.
                        handler.sendMessage(msg);
                    }
                }, 0, System.currentTimeMillis(), "date").show();
            }
        });
        useCarDateTwoText = (TextView) linearLayout.findViewById(R.id.use_car_date_two);
        useCarDateMinus = (ImageView) linearLayout.findViewById(R.id.use_car_date_minus);
        useCarDateMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the lister; the row does not remove itself, so the lister must
                // detach it from its parent.
                DateTextLayout.this.onDeleteLister.onDelete(DateTextLayout.this);
            }
        });
        addView(linearLayout);
    }
    
    public int getIndex() {
        return index;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnDeleteLister(OnDeleteLister lister){
        this.onDeleteLister = lister;
    }
    
    public interface OnDeleteLister{
        public void onDelete(DateTextLayout dateTextLayout);
    }

}
