/*
 * Shows a bottom-sheet dialog with one wheel of caller-supplied labels and reports the chosen
 * label and its position. The wheel callback keeps index current and passes each new position
 * straight to the listener. Sure sends the label at index through onFinished. Unlike the two-wheel
 * pickers, init does not show the dialog, so callers set the data, optionally a start position,
 * and then call setShow.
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

public class SlideUpWheelPicker {

    private TextView mTitle;
    private TextView mSure;
    private TextView mCacel;
    private PickerDialog dialog;
    private WheelPicker mWheelPicker;
    private ISlideUpWheelPickerListener iSlideUpWheelPickerListener;
    private Context context;
    private List<String> mList;
    /**
     * Shared by the wheel callback, setSelectedItemPosition and Sure. At 0, Sure reports the first
     * label.
     */
    private int index = 0;

    public SlideUpWheelPicker(Context context) {
        this.context = context;
        init();
    }

    public SlideUpWheelPicker(Context context, String title) {
        this.context = context;
        init();
        // Set after init because mTitle is only found there.
        mTitle.setText(title);
    }

    public void fixWheelPicker() {
        mWheelPicker.setEnabled(false);
    }


    public void init() {
        dialog = new PickerDialog(context, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slide_up_wheel_picker, null);

        int width = 10000;//根据这个设置dialog的宽度 可以使dialog全屏
        view.setMinimumWidth(width);
        mTitle = view.findViewById(R.id.title);
        mSure = view.findViewById(R.id.sure);
        mCacel = view.findViewById(R.id.cacel);
        mWheelPicker = view.findViewById(R.id.wheel_picker);
        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                index = position;
                if (null != iSlideUpWheelPickerListener) {
                    // Fires for each selection the wheel reports, before and apart from Sure, so a
                    // listener can follow the wheel live.
                    iSlideUpWheelPickerListener.onItemSelected(position);
                }
            }
        });
        mWheelPicker.setItemSpace(DensityUtil.dpToPx(context, 15.0F));

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (null != iSlideUpWheelPickerListener) {
                    // The label and the position come from the same index, e.g. index 2 in
                    // ["A","B","C"] gives ("C", 2).
                    iSlideUpWheelPickerListener.onFinished(mList.get(index), index);
                }
            }
        });

        mCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without telling the listener.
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
        // Nothing is shown here, so setShow must be called to display the dialog.
        dialog.setContentView(view);
    }

    /**
     * Also stores the position in index, so Sure reports it even if the user never scrolls. The
     * value is not checked against the size of mList.
     */
    public void setSelectedItemPosition(int position) {
        if (mWheelPicker == null) {
            return;
        }
        index = position;
        mWheelPicker.setSelectedItemPosition(index);
    }

    public void setShow() {
        dialog.show();
    }

    public void setWheelPickerData(List<String> list) {
        this.mList = list;
        mWheelPicker.setData(mList);
    }


    public void setiSlideUpWheelPickerListener(ISlideUpWheelPickerListener iSlideUpWheelPickerListener) {
        this.iSlideUpWheelPickerListener = iSlideUpWheelPickerListener;
    }


}
