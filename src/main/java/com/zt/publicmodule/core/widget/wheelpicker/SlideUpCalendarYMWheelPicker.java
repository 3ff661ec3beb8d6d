/*
 * Shows a bottom-sheet dialog with two wheels, one for years from 2018 through the current year
 * and one for months 1 to 12, and reports the chosen pair as a first-of-month label. The wheel
 * callbacks store their positions in indexYear and indexMonth. Sure reads those indices back out
 * of mList and mList2 to build the label it passes to the listener's onFinished. The nested
 * interface's default onFinished then parses the year and month back out of that label. The
 * constructor builds, fills and shows the dialog in one step, so the listener must be set before
 * the first tap.
 */
package com.zt.publicmodule.core.widget.wheelpicker;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvolin.code.widget.wheelpicker.WheelPicker;
import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.util.DensityUtil;
import com.zt.publicmodule.core.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SlideUpCalendarYMWheelPicker {

    /**
     * The month filter's listener: Sure gives the picked label ("2024年5月1日") with its year and
     * month, Cancel drops the filter.
     */
    public interface ISlideUpWheelPickerListener
            extends com.zt.publicmodule.core.widget.wheelpicker.ISlideUpWheelPickerListener {
        /**
         * Year and month arrive as 0 when the label holds no run of digits-年-digits-月.
         */
        void onDateSelected(String date, int year, int month);

        void onFilterCacel();

        @Override
        default void onItemSelected(int position) {
        }

        @Override
        default void onFinished(String label, int position) {
            // Only the first match is used, e.g. "2024年5月1日" gives group 1 = 2024 and group 2 = 5,
            // and the 日 part is ignored.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)年(\\d+)月").matcher(label);
            boolean found = m.find();
            onDateSelected(label, found ? Integer.parseInt(m.group(1)) : 0, found ? Integer.parseInt(m.group(2)) : 0);
        }

        @Override
        default void onCancel() {
            onFilterCacel();
        }
    }

    private TextView mTitle;
    private TextView mSure;
    private TextView mCacel;
    private PickerDialog dialog;
    private WheelPicker mWheelPicker;
    private WheelPicker mWheelPicker2;
    private ISlideUpWheelPickerListener iSlideUpWheelPickerListener;
    private Context context;
    private List<String> mList;
    private List<String> mList2;
    /**
     * Both indices start at 0, so Sure without any scrolling or setSelectCurrentYearAndMonth
     * reports the first year and January, e.g. "2018年1月1日".
     */
    private int indexYear = 0;
    private int indexMonth = 0;

    public SlideUpCalendarYMWheelPicker(Context context) {
        this.context = context;
        init();
        this.context = context;
    }

    public SlideUpCalendarYMWheelPicker(Context context, String title) {
        this.context = context;
        init();
        mTitle.setText(title);
    }

    public void fixWheelPicker() {
        mWheelPicker.setEnabled(false);
    }

    /**
     * Builds the labels 1日 up to total日, so total 3 gives 1日, 2日, 3日, and a total of 0 or less
     * gives an empty list.
     */
    public List<String> generateDay(int total) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < total + 1; i++) {
            list.add(String.valueOf(i) + "日");
        }
        return list;
    }

    public List<String> generateMonth() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            list.add(String.valueOf(i) + "月");
        }
        return list;
    }

    /**
     * Includes the current year from DateUtil, so a current year before 2018 would give an empty
     * list.
     */
    public List<String> generateYear() {
        List<String> list = new ArrayList<>();
        for (int i = 2018; i <= DateUtil.getCurrentYear(); i++) {
            list.add(String.valueOf(i) + "年");
        }
        return list;
    }

    /**
     * Runs from both constructors. The year and month lists are set here before the dialog is
     * shown, so Sure has entries to index from the first tap.
     */
    public void init() {
        dialog = new PickerDialog(context, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slide_up_calendar_ym_picker, null);

        int width = 10000;//根据这个设置dialog的宽度 可以使dialog全屏
        view.setMinimumWidth(width);
        mTitle = view.findViewById(R.id.title);
        mSure = view.findViewById(R.id.sure);
        mCacel = view.findViewById(R.id.cacel);
        mWheelPicker = view.findViewById(R.id.wheel_picker);
        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                indexYear = position;
            }
        });

        mWheelPicker.setItemSpace(DensityUtil.dpToPx(context, 15.0F));

        mWheelPicker2 = view.findViewById(R.id.wheel_picker2);

        mWheelPicker2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                indexMonth = position;

                String year = mList.get(indexYear);
                String month = mList2.get(indexMonth);
            }
        });

        mWheelPicker2.setItemSpace(DensityUtil.dpToPx(context, 15.0F));

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the listener runs, so the callback finds it
                // already closed.
                dialog.cancel();
                if (null != iSlideUpWheelPickerListener) {
                    LogUtil.log("xwd", mList.get(indexYear));
                    LogUtil.log("xwd", mList2.get(indexMonth));

                    // Appends 1日 to name the first day of the chosen month. The position is passed
                    // as 0, and the interface default ignores it.
                    iSlideUpWheelPickerListener.onFinished(mList.get(indexYear) + mList2.get(indexMonth) + "1日", 0);
                }
            }
        });

        mCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two pickers, Cancel here calls onCancel, which the nested
                // interface routes to onFilterCacel.
                dialog.cancel();
                if (null != iSlideUpWheelPickerListener) {
                    iSlideUpWheelPickerListener.onCancel();
                }
            }
        });

        setWheelPickerData(generateYear());
        setWheelPickerData2(generateMonth());

        //让dialog显示在屏幕底部
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        Rect rect = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        dialog.onWindowAttributesChanged(params);

        dialog.setCanceledOnTouchOutside(true);//可以通过点击空白区域取消
        dialog.setContentView(view);
        // Shown straight away, so constructing the picker is enough to display it, and setShow
        // reopens it later.
        dialog.show();

    }

    public void setSelectCurrentYearAndMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//Month + 1 :实际月份，否则就少一个月。
        // The indices are found by the exact labels the generators build, e.g. May gives month 5
        // and "5月" at index 4. A label not in the list gives -1.
        indexYear = mList.indexOf(String.valueOf(year) + "年");
        indexMonth = mList2.indexOf(String.valueOf(month) + "月");
        mWheelPicker.setSelectedItemPosition(indexYear);
        mWheelPicker2.setSelectedItemPosition(indexMonth);
    }

    public void setShow() {
        dialog.show();
    }

    /**
     * Replaces the year list without resetting indexYear, so the new list must still cover that
     * index when Sure is tapped.
     */
    public void setWheelPickerData(List<String> list) {
        this.mList = list;
        mWheelPicker.setData(mList);
    }

    public void setWheelPickerData2(List<String> list) {
        this.mList2 = list;
        mWheelPicker2.setData(mList2);
    }


    public void setiSlideUpWheelPickerListener(ISlideUpWheelPickerListener iSlideUpWheelPickerListener) {
        this.iSlideUpWheelPickerListener = iSlideUpWheelPickerListener;
    }


}
