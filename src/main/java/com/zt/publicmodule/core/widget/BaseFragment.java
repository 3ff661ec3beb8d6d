/*
 * A base fragment that gives subclasses shared plumbing. On create it takes the host activity as
 * its context, opens a database helper and makes a table of result callbacks. The callback form of
 * startActivityForResult stores each callback under a random request code, and onActivityResult
 * looks that code up and removes it. getViews wraps an inflated content layout in a vertical
 * LinearLayout, which can be topped by a title bar and divider that the setTitle methods then
 * change. Page start and end go to the analytics agent on resume and pause, and the loading dialog
 * and database helper are released when the view and the fragment are destroyed.
 */
package com.zt.publicmodule.core.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zt.publicmodule.R;
import com.zt.publicmodule.activity.result.ActivityResultCallbacks.ActivityResultCallback;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.util.ScreenUtil;

import java.util.Random;

public class BaseFragment extends Fragment {

	/**
	 * Set to the host activity in onCreate and null before then, so getViews must not run before
	 * onCreate.
	 */
	public Context mContext;
	/**
	 * Created lazily by getDatabaseHelper, then closed and nulled in onDestroy so that a later
	 * call builds a fresh helper.
	 */
	public DatabaseHelper databaseHelper = null;
	 
	private LoadingDialog mLoadingDilog;
	
	public static final int LEFT_BUTTON = 1;
	public static final int RIGHT_BUTTON = 2;
	
	public String titleName = "";
	protected View titleBar;
	private ImageView mImageViewLine;
	protected ImageView leftButton;
	protected Button rightButton;
	private TextView titleView;
	/**
	 * Maps each pending request code to its callback. It is created in onCreate, so the callback
	 * form of startActivityForResult needs onCreate to have run first.
	 */
	private SparseArray<ActivityResultCallback> mCallBacks;
	
	@Override 
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=getActivity();
		databaseHelper = getDatabaseHelper();
		mCallBacks = new SparseArray<>();
	}
	
	/**
	 * nextInt(60000) yields 0..59999, so codes fall in 1..60000. A code that is already pending
	 * triggers a recursive retry, so two outstanding requests never share a code.
	 */
	private int generateRequestCode(){
		int requestCode = new Random().nextInt(60000) + 1;
		if(mCallBacks.indexOfKey(requestCode)>=0){
			return generateRequestCode();
		}
		return requestCode;
	}
	
	/**
	 * Final, so the code stored in the table is always the one sent with the launch.
	 */
	public final void startActivityForResult(Intent intent, ActivityResultCallback callback){
		int requestCode = generateRequestCode();
		mCallBacks.put(requestCode, callback);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Subclasses that override this must call super, or their registered callbacks never fire.
	 */
	@CallSuper
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityResultCallback callback = mCallBacks.get(requestCode);
		// The entry is removed before the callback is invoked, so each callback runs at most once.
		// Codes that are not in the table, such as those from the plain startActivityForResult,
		// find a null callback and are skipped.
		mCallBacks.remove(requestCode);
		if(null!=callback){
			callback.onResult(resultCode, data);
		}
	}

	@Override 
	public void onDestroy() {
		super.onDestroy();
		if (databaseHelper != null) {
			databaseHelper.close();
			databaseHelper = null;
		}
	}

	@Override 
	public void onDestroyView(){
		super.onDestroyView();
		dismissLoadingDialog();
		// Dropping the dialog that belonged to the old view makes the next showLoadingDialog build
		// one against the current activity.
		mLoadingDilog = null;
	}
	
	/**
	 * 处理返回键退出
	 */
	public boolean onBackPressed() {
		// Returning false means the back press was not handled here; a subclass returns true to
		// consume it.
		return false;
	}
	
	public void onSelected() {
		
	}
	
	protected void showLoadingDialog(){
		// No activity means the fragment is detached, so no dialog is created or shown.
		if(getActivity()==null){
			return;
		}
		// One dialog instance is reused across show calls until the view is destroyed.
		if (mLoadingDilog==null) {
			mLoadingDilog = new LoadingDialog(getActivity());
		}
		mLoadingDilog.show();
	}
	
	/**
	 * Runs the task on the main thread; an answer that comes after the fragment has left its
	 * activity is dropped.
	 */
	public final void runOnUi(Runnable task) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(task);
		}
	}
	
	public void dismissLoadingDialog(){
		if(getActivity()==null){
			return;
		}
		if (mLoadingDilog!=null) {
			mLoadingDilog.dismiss();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The simple class name is the page name, so each subclass is reported separately;
		// onPageEnd in onPause closes the same page.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	/**
	 * 不含标题栏
	 */
	public View getViews(LayoutInflater inflater, int contentView, ViewGroup container, boolean attachToRoot) {
		// With grayState false no title bar is built, so titleBar and the button fields keep their
		// earlier values.
		return getViews(inflater, contentView, container, attachToRoot,false);
	}

	/**
	 * grayState 为 true 时含有标题栏
	 */
	public View getViews(LayoutInflater inflater, int contentView, ViewGroup container, boolean attachToRoot,boolean grayState) {
		
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT with weight 1 lets the content fill the space left under the title bar. The
		// same params object is reused for the content view further down.
		lp.weight = 1;
		root.setLayoutParams(lp);
		
		if (grayState) {
			titleBar = inflater.inflate(R.layout.fragment_titlebar, null);
			 

			LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			
			// With a translucent status bar, a top margin equal to the status bar height keeps the
			// title bar from being drawn beneath it.
			if(AppConstants.isStatusBarTranslucent()){ 
				tlp.topMargin =  ScreenUtil.getStatusBarHeight(getActivity());
			}
			root.addView(titleBar, tlp);
			
			// Binds the title text and the buttons; until this runs, the setTitle methods find
			// null views and do nothing.
			initTitle(titleBar);
			
			mImageViewLine = new ImageView(mContext);
			mImageViewLine.setBackgroundResource(R.drawable.title_bar_divider);
			LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			root.addView(mImageViewLine, lineLp);
		}
		root.addView(inflater.inflate(contentView, container, attachToRoot), lp);
		// The listener returns false, so it consumes no touch events.
		root.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		return root;
	}

	/**
	 * 事件处理函数
	 */
	protected void handleTitleBarEvent(int buttonId) {
		// Only RIGHT_BUTTON is dispatched here, while the left button finishes the activity
		// directly from initTitle.
		if (buttonId == RIGHT_BUTTON) {
			handleTitleBarRightButtonEvent();
		} 
	}

	/**
	 * 标题栏左边按钮的事件处理
	 */
	protected void handleTitleBarLeftButtonEvent() {
		
	}

	/**
	 * 标题栏右边的事件处理
	 */
	protected void handleTitleBarRightButtonEvent() {
		
	}

	protected void initTitle(View titleView) {
		// Views are bound only when the inflated bar contains lyTitleBar; otherwise titleView,
		// leftButton and rightButton stay null.
		if (titleView.findViewById(R.id.lyTitleBar) != null) {
			this.titleView = (TextView) titleView.findViewById(R.id.titleText);
			leftButton = (ImageView) titleView.findViewById(R.id.titleBack);
			if (leftButton != null) {
				// Both buttons start hidden and appear only through setTitle(boolean, String) or
				// setTitle(String, int).
				leftButton.setVisibility(View.INVISIBLE);
				leftButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getActivity().finish();
					}
				});
			}
			rightButton = (Button) titleView.findViewById(R.id.titleSave);
			if (rightButton != null) {
				rightButton.setVisibility(View.INVISIBLE);
				rightButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						handleTitleBarEvent(RIGHT_BUTTON);
					}
				});
			}
			
		}
	}

	protected void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	protected void setTitle(boolean isVisible, String str) {
		if (leftButton != null) {
			// GONE rather than INVISIBLE, so a hidden back button gives up its space.
			leftButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
		if (titleView != null) {
			titleView.setText(str);
		}
	}

	protected void setTitle(String title, int resid) {
		if (titleView != null) {
			titleView.setText(title);
			// -1 means no right button; any other value shows the button with that resource as its
			// background.
			if (resid != -1) {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setBackgroundResource(resid);
			}
		}
	}

	protected void titleVisible(boolean isVisable) {
		// Both views exist only after getViews was called with grayState true.
		if (titleBar != null && mImageViewLine != null) {
			titleBar.setVisibility(isVisable ? View.VISIBLE : View.GONE);
			mImageViewLine.setVisibility(isVisable ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 获取数据库
	 */
	public synchronized DatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = DatabaseHelper.newInstance(getActivity());
		}
		return databaseHelper;
	}

}
