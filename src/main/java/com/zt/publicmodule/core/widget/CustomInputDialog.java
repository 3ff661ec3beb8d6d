/*
 * A themed dialog with name and phone fields, filled from the constructor when those values are
 * non-empty. Both buttons cancel the dialog first. The first then calls impl.cancel, and the
 * second passes the trimmed field texts to impl.confirm.
 */
package com.zt.publicmodule.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.StringUtil;

public class CustomInputDialog extends Dialog {
	
	private String mName, mPhone;
	private EditText nameEdit,phoneEdit;
	private Button btn01,btn02 ;
	private DialogListenerImpl impl;
	
	/**
	 * 带两个按钮的对话框
	 */
	public CustomInputDialog(Context context, int theme,  DialogListenerImpl impl,String name,String mobile) {
		super(context, theme);
		this.impl = impl;
		this.mName = name;
		this.mPhone = mobile;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_layout);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);  
		initView();
	}
	
	public void initView(){
		btn01 = (Button)findViewById(R.id.dialog_btn01);
		btn01.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
				impl.cancel();
			}
		});
		btn02 = (Button)findViewById(R.id.dialog_btn02);
		btn02.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
				// The fields are read at click time, so any edits the user made are returned, with
				// surrounding whitespace trimmed.
				impl.confirm(nameEdit.getText().toString().trim(), phoneEdit.getText().toString().trim());
			}
		});
		
		nameEdit = (EditText) findViewById(R.id.input_name);//UI - 联系人姓名
		phoneEdit = (EditText) findViewById(R.id.input_phone);//UI - 联系人电话
		
		// Only non-empty values are written, so otherwise each field keeps whatever the layout
		// gives it.
		if (StringUtil.isNotEmpty(mName)) {
			nameEdit.setText(mName);
		}
		
		if (StringUtil.isNotEmpty(mPhone)) {
			phoneEdit.setText(mPhone);
		}
	
	}
	
	public interface DialogListenerImpl{
		void confirm(String name,String mobile);
		void cancel();
	}
}
