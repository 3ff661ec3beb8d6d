/*
 * Shows a bottom-anchored slide-up dialog with two wheels, one for years and one for months, and
 * reports the pair picked through a ResultCallback. The constructor builds and shows the dialog at
 * once through initView. The wheel listeners keep yearIndex and monthIndex up to date, and the
 * confirm button reads both indexes against yearList and monthList. setYears and setMonths replace
 * a list and its wheel data together, so an index always refers to the list the user sees. The
 * caller may move both wheels to today with selectCurrentDate, and sets the receiver with
 * setListener.
 */
package com.fenvolin.code.widget.wheelpicker;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.callback.ResultCallback;
import dialog.SlideDialog;

import com.fenvolin.code.R;
import com.fenvolin.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @功能:年月选择器
 */
public class YearMonthPickerDialog {
    /**
     * Year labels as plain digit strings. A wheel's positions match this list's indexes.
     */
    public List<String> yearList;
    public List<String> monthList;
    /**
     * Index into yearList. Only the year wheel's listener and selectCurrentDate change it. It
     * starts at 0, the first year.
     */
    public int yearIndex = 0;
    public int monthIndex = 0;
    public WheelPicker yearWheel;
    public WheelPicker monthWheel;
    public SlideDialog dialog;
    public TextView sureView, cancelView, titleView;
    public Context context;
    public ResultCallback listener;

    /**
     * initView must run before the title is set, because it assigns titleView. The dialog is
     * therefore already showing when the title text arrives.
     */
    public YearMonthPickerDialog(Context context, String title) {
        this.context = context;
        initView();
        titleView.setText(title);
    }

    /**
     * 获取月份集合
     */
    public List<String> buildMonths() {
        List<String> months = new ArrayList<>();
        // Builds twelve labels, "1" to "12", with no leading zero, so selectCurrentDate can find a
        // month with String.valueOf.
        for (int i = 1; i < 13; i++) {
            months.add(i + "");
        }
        return months;
    }

    /**
     * 获取年份集合
     */
    public List<String> buildYears() {
        List<String> years = new ArrayList<>();
        // Runs from 2018 up to and including the year DateUtil returns. A current year of 2020
        // gives "2018", "2019", "2020". A year before 2018 gives an empty list.
        for (int i = 2018; i <= DateUtil.getCurrentYear(); i++) {
            years.add(i + "");
        }
        return years;
    }

    public void initView() {
        dialog = new SlideDialog(context, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slide_up_calendar_ym_picker, null);
        //撑满屏幕宽度
        view.setMinimumWidth(10000);
        titleView = view.findViewById(R.id.title);
        sureView = view.findViewById(R.id.sure);
        cancelView = view.findViewById(R.id.cacel);
        yearWheel = view.findViewById(R.id.wheel_picker);
        yearWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int pos) {
                // The confirm button reads this stored position, not the wheel, when it builds the
                // result.
                yearIndex = pos;
            }
        });
        yearWheel.setItemSpace(dp2px(context, 15f));
        monthWheel = view.findViewById(R.id.wheel_picker2);
        monthWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int pos) {
                monthIndex = pos;
                String year = yearList.get(yearIndex);
                String month = monthList.get(monthIndex);
            }
        });
        monthWheel.setItemSpace(dp2px(context, 15f));
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, in both the confirm path and the
                // cancel path.
                dialog.cancel();
                if (listener != null) {
                    // The year and month labels are joined with nothing between them. Year "2019"
                    // with month "3" gives "20193", and with month "12" gives "201912". The int
                    // argument is always 0.
                    listener.onResult(yearList.get(yearIndex) + monthList.get(monthIndex) + "", 0);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        //设置数据
        setYears(buildYears());
        setMonths(buildMonths());
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        // 获取窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // 设置显示的坐标值
        params.y = -1000;
        // 靠底部显示
        params.gravity = Gravity.BOTTOM;
        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 选中当前日期
     */
    public void selectCurrentDate() {
        // The month is 0-based in Calendar, so one is added to match the labels: March gives 2 + 1
        // = 3, which is "3".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // indexOf gives -1 when the year is not in yearList. That value is stored and handed to
        // the wheel as it is.
        yearIndex =
                yearList.indexOf(
                        String.valueOf(year) +
                                "");
        monthIndex =
                monthList.indexOf(
                        String.valueOf(month) +
                                "");
        yearWheel.setSelectedItemPosition(yearIndex);
        monthWheel.setSelectedItemPosition(monthIndex);
    }

    /**
     * 设置年
     */
    public void setYears(List<String> years) {
        this.yearList = years;
        // Replacing the list does not reset yearIndex.
        yearWheel.setData(yearList);
    }

    /**
     * 设置月
     */
    public void setMonths(List<String> months) {
        this.monthList = months;
        monthWheel.setData(months);
    }

    public int dp2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 15dp at density 1.5 gives 22.5 +
        // 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置回调
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
