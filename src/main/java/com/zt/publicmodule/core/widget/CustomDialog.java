/*
 * A themed confirm dialog that shows a message with cancel and confirm buttons, or only confirm
 * when built with isOnly. Views are bound in onCreate, so the text and the listener must come
 * through the constructor. The confirm button cancels the dialog and then calls impl.confirm.
 */
package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zt.publicmodule.R;

public class CustomDialog extends Dialog {
	
	private TextView contentText;
	private String content;
	private Button btn01,btn02 ;
	private DialogListenerImpl impl;
	/**
	 * Stays false for the two-button constructor.
	 */
	private boolean isOnly;
	
	/**
	 * 带两个按钮的对话框
	 * @param content
	 */
	public CustomDialog(Context context, int theme, String content , DialogListenerImpl impl) {
		super(context, theme);
		this.content = content;
		this.impl = impl;
	}
	
	/**
	 * 带一个按钮的对话框
	 * @param content
	 */
	public CustomDialog(Context context, int theme, String content, DialogListenerImpl impl, boolean isOnly) {
		super(context, theme);
		this.content = content;
		this.impl = impl;
		this.isOnly = isOnly;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_plane_layout);
		// A transparent window background lets the layout's own background shape show without the
		// default frame.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);  
		initView();
	}
	
	public void initView(){
		btn01 = (Button)findViewById(R.id.dialog_btn01);
		btn01.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The first button only cancels; the listener is not told.
				cancel();
			}
		});
		btn02 = (Button)findViewById(R.id.dialog_btn02);
		btn02.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
				impl.confirm();
			}
		});
		// Hiding the first button leaves confirm as the only way out through the buttons.
		if(isOnly){
			btn01.setVisibility(View.GONE);
		}
		contentText = (TextView)findViewById(R.id.dialog_content);
		contentText.setText(content);
	}
	
	public interface DialogListenerImpl{
		void confirm();
	}
}
