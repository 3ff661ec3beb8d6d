/*
 * Lists balance detail records page by page: each time the screen resumes, a waiting dialog is
 * shown and a page is requested for the current user, and the reply goes to a callback that holds
 * this activity. The details list is the one the adapter was built on, so rows change by editing
 * that list, and page and hasMore are package-private so same-package listener and callback
 * classes can read and set them.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;

import com.belrifen.lib.AccountCode;
import com.belrifen.lib.model.info.BalanceDetailInfo;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class BelriFenBalanceListActivity extends BasePayActivity{

	static final String TAG = com.zt.paymodule.adapter.BelriFenBalanceListAdapter.class.getSimpleName();

	XListView listView;
	com.zt.paymodule.adapter.BelriFenBalanceListAdapter adapter;

	List<BalanceDetailInfo> details = new ArrayList<>();

	int page = 1;
	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golden_code_balance_list);
		setTitle(true, "余额明细");
		listView = (XListView) findViewById(R.id.lv_balance_detail);
		adapter = new com.zt.paymodule.adapter.BelriFenBalanceListAdapter(this, R.layout.item_golden_code_balance_list, details);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new BalanceListRefreshListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		waitingDialog.show();
		loadDetails();
	}

	final void loadDetails(){
		// Requests the page number held in page with a page size of 10; the remaining string
		// filters are sent empty.
		AccountCode.getInstance(getApplicationContext()).getBalanceDetailList(UserManager.getInstance().getUserId(), "", String.valueOf(page), String.valueOf(10), "", "", "",  new BalanceDetailListCallback(this));

	}
}
