/*
 * An alert dialog that shows either a date picker (type "date") or a 24-hour time picker. On
 * confirm it formats the choice and passes it to OnDateTimeListener.onDateSet, as "yyyy-MM-dd" for
 * dates or "HH:mm" for times. In date mode the earliest selectable day is today plus one or two
 * days, depending on how now compares with 17:00 on the day given by dateTime. The cancel button
 * only closes the dialog.
 */
package com.zt.publicmodule.core.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 可选择年月日 ，时分的DatePickerDialog
 *
 *
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
@SuppressWarnings("deprecation")
public class DatePickertDailog extends AlertDialog implements
        DialogInterface.OnClickListener {
    private OnDateTimeListener mCallback;
    private SimpleDateFormat formatDateTime, formatDate, formatTime;
    // "date" selects date mode and any other value selects time mode; a null type throws when
    // initView calls equals.
    private String type;
    private Context context;
    
    private DatePicker  mDatePicker;
    private TimePicker  mTimePicker;

    public DatePickertDailog(Context context, OnDateTimeListener mCallback,
                             int themeResId, long dateTime, String type) {
        super(context, themeResId);
        this.context = context;
        this.mCallback = mCallback;
        this.type = type;
        this.formatDate = new SimpleDateFormat("yyyy-MM-dd");
        this.formatTime = new SimpleDateFormat("HH:mm");
        // Used only to parse the 17:00 mark built in initView.
        this.formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Both buttons route to this class's onClick; AlertDialog then dismisses the dialog
        // itself.
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", this);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", this);
        View view = initView(context, dateTime);
        if (view == null) {
            return;
        }
        setView(view);
    }

    /**
     * 初始化视图
     *
     * @param dateTime 默认显示的时间 ，毫秒
     */
    private View initView(Context context, long dateTime) {
        Calendar calendar = Calendar.getInstance();
        // dateTime, in ms since the epoch, supplies the day for the 17:00 mark in date mode and
        // the initial hour and minute in time mode.
        calendar.setTimeInMillis(dateTime);

        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.date_picker_layout, null);
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker1);
        mTimePicker = (TimePicker) view.findViewById(R.id.timePicker1);
        if (type.equals("date")) {
            // Calendar months are 0-based, so 1 is added: month index 2 becomes "3". The
            // single-digit parts still parse with yyyy-MM-dd because SimpleDateFormat parsing is
            // lenient about digit count.
            String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)+1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            String dateTimeStr = date + " 17:00:00";
            try {
                Date parseDate = formatDateTime.parse(dateTimeStr);
                Date notCarTime = new Date();
                // A positive compare of now against the 17:00 mark sets the minimum selectable
                // date two days ahead; otherwise it is one day ahead.
                if (DateTimeUtil.compare(notCarTime, parseDate) > 0) {
                    // 设置可选的起始时间
                    Calendar minCalendar = Calendar.getInstance();
                    minCalendar.add(Calendar.DAY_OF_YEAR, 2);
                    mDatePicker.setVisibility(View.VISIBLE);
                    mDatePicker.setMinDate(minCalendar.getTimeInMillis());
                } else {
                    Calendar minCalendar = Calendar.getInstance();
                    minCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    mDatePicker.setVisibility(View.VISIBLE);
                    mDatePicker.setMinDate(minCalendar.getTimeInMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only the picker for the chosen mode is made visible here.
            mTimePicker.setVisibility(View.VISIBLE);
            mTimePicker.setIs24HourView(true);
            mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
        return view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                Calendar calendar = Calendar.getInstance();
                if (type.equals("date")) {
                    if (mDatePicker == null) break;
                    // The picker's month is 0-based like Calendar's, so it is passed unchanged.
                    // The hour and minute keep the current time, but only the date part is
                    // formatted.
                    calendar.set(mDatePicker.getYear(),
                            mDatePicker.getMonth() ,
                            mDatePicker.getDayOfMonth());
                    mCallback.onDateSet(formatDate.format(calendar.getTimeInMillis()));
                } else {
                	if (mTimePicker == null) break;
                    // The date parts come from mDatePicker and the hour and minute from
                    // mTimePicker, and only HH:mm reaches the listener.
                    calendar.set(mDatePicker.getYear(),
                            mDatePicker.getMonth() ,
                            mDatePicker.getDayOfMonth(),mTimePicker.getCurrentHour(),mTimePicker.getCurrentMinute());
                    mCallback.onDateSet(formatTime.format(calendar.getTimeInMillis()));
                }
                break;
        }
    }

    public interface OnDateTimeListener {
        void onDateSet(String time);
    }

}
