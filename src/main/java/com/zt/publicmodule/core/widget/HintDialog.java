/*
 * A two-button prompt dialog. The constructor stores the listener and message text; onCreate
 * installs dialog_hint_layout on a transparent window, blocks cancelling by outside touch and
 * binds the views. Both buttons forward the clicked view to HintOnClickListener, which must tell
 * them apart by id and dismiss the dialog itself.
 */
package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zt.publicmodule.R;

/**
 * 自定义的提示对话框
 * 可动态修改对话框标题显示内容
 * 
 * 
 */
public class HintDialog extends Dialog implements android.view.View.OnClickListener {

    private HintOnClickListener listener;
    private Button okBtn; // 确定按钮
    private Button cancelBtn; // 取消按钮
    private TextView titleText; // 标题显示框
    private TextView contentText; // 内容显示框

    private String content;

    public HintDialog(Context context, int theme, HintOnClickListener listener, String content) {
        super(context, theme);
        this.listener = listener;
        this.content = content;
    }

    public void initView() {
        okBtn = (Button) findViewById(R.id.dialog_button_ok);
        cancelBtn = (Button) findViewById(R.id.dialog_button_cancel);
        titleText = (TextView) findViewById(R.id.dialog_title);
        contentText = (TextView) findViewById(R.id.dialog_content);

        // The stored text is applied here rather than in the constructor because the views exist
        // only after setContentView.
        contentText.setText(content);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // titleText is bound in onCreate, so calling setTitle before the dialog is created, for
        // example before show(), finds it null.
        titleText.setText(title);
    }

    /**
     * 
     * 对话框点击事件监听接口
     */
    public interface HintOnClickListener {
        public abstract void OnClick(View v);
    }

    @Override
    public void onClick(View v) {
        // The listener from the constructor is called with no null check, so it must be supplied.
        listener.OnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_layout);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because initView looks up views in that layout.
        initView();
    }

}
