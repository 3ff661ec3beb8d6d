/*
 * A single-button version of the prompt dialog. The constructor stores the listener and text;
 * onCreate installs dialog_single_layout on a transparent window, blocks cancelling by outside
 * touch and binds the views. The OK button forwards its view to HintSingleOnClickListener, which
 * must dismiss the dialog if needed.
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
 * 单按钮的提示对话框
 */
public class HintSingleDialog extends Dialog implements android.view.View.OnClickListener {
    private HintSingleOnClickListener listener;
    private Button okBtn; // 确定按钮
    private TextView titleText; // 标题显示框
    private TextView contentText; // 内容显示框

    private String content;

    public HintSingleDialog(Context context, int theme, HintSingleOnClickListener listener, String content) {
        super(context, theme);
        this.listener = listener;
        this.content = content;
    }

    public void initView() {
        okBtn = (Button) findViewById(R.id.dialog_button_ok);
        titleText = (TextView) findViewById(R.id.dialog_title);
        contentText = (TextView) findViewById(R.id.dialog_content);

        // Applied here because the content view only exists once onCreate has called
        // setContentView.
        contentText.setText(content);
        okBtn.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // Works only after onCreate has bound titleText, for example after show().
        titleText.setText(title);
    }

    /**
     * 
     * 对话框点击事件监听接口
     */
    public interface HintSingleOnClickListener {
        public abstract void OnClick(View v);
    }

    @Override
    public void onClick(View v) {
        // No null check is made, so the constructor's listener must be non-null.
        listener.OnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_layout);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // Runs last, because the lookups need the layout installed above.
        initView();
    }
}
