/*
 * Shows a bottom-sheet dialog with two side-by-side wheels whose labels the caller supplies, and
 * reports the chosen pair joined by a colon. Each wheel's callback stores its position in
 * indexleft or indexRgiht, and Sure looks those indices up in mList and mList2. The constructor
 * builds and shows the dialog. init never fills the lists, so the caller must set both with
 * setWheelPickerData and setWheelPickerData2 before Sure is tapped.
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

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.DensityUtil;

import java.util.List;

public class SlideUpDoubleWheelPicker {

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
     * Both start at 0, so Sure without scrolling reports the first entry of each list.
     */
    private int indexleft = 0;
    private int indexRgiht = 0;

    public SlideUpDoubleWheelPicker(Context context) {
        this.context = context;
        init();
        this.context = context;
    }

    public SlideUpDoubleWheelPicker(Context context, String title) {
        this.context = context;
        init();
        mTitle.setText(title);
    }

    public void fixWheelPicker() {
        mWheelPicker.setEnabled(false);
    }

    /**
     * Called from both constructors. The titled constructor sets its text afterwards because
     * mTitle exists only once init has run.
     */
    public void init() {
        dialog = new PickerDialog(context, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slide_up_double_wheel_picker, null);

        int width = 10000;//根据这个设置dialog的宽度 可以使dialog全屏
        view.setMinimumWidth(width);
        mTitle = view.findViewById(R.id.title);
        mSure = view.findViewById(R.id.sure);
        mCacel = view.findViewById(R.id.cacel);
        mWheelPicker = view.findViewById(R.id.wheel_picker);
        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                indexleft = position;
            }
        });

        mWheelPicker.setItemSpace(DensityUtil.dpToPx(context, 15.0F));

        mWheelPicker2 = view.findViewById(R.id.wheel_picker2);

        mWheelPicker2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                indexRgiht = position;
            }
        });

        mWheelPicker2.setItemSpace(DensityUtil.dpToPx(context, 15.0F));

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (null != iSlideUpWheelPickerListener) {
                    // Joins the left and right labels, e.g. "08" and "30" give "08:30". The
                    // position argument is always 0 here.
                    iSlideUpWheelPickerListener.onFinished(mList.get(indexleft) + ":" + mList2.get(indexRgiht), 0);

                }
            }
        });

        mCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog and never calls the listener.
                dialog.cancel();
            }
        });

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
        // Shown at once, so the lists may be filled while the dialog is already visible.
        dialog.show();

    }

    public void setShow() {
        dialog.show();
    }

    /**
     * indexleft is not reset, so a shorter new list must still contain the stored position.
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
