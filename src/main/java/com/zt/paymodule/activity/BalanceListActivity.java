/*
 * Lists the user's recharge and withdrawal records. Each onResume calls loadRecords, which sends
 * pageIndex and pageSize as strings to AccountCode and hands the reply to
 * BalanceRecordListCallback. The list's pull events go to BalanceListViewListener, which is also
 * given this activity.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.XListView;

/**
 * 余额明细
 */
public class BalanceListActivity extends BasePayActivity {

	XListView listView;

	/**
	 * Pages start at 1, so the first request with pageSize 20 asks for page "1" with "20" records.
	 */
	int pageIndex = 1;
	int pageSize = 20;

	private String channelNo = null;

	void loadRecords(final boolean append) {
		// channelNo is null here, so both channel arguments go out as null.
		AccountCode.getInstance(this.getApplicationContext()).getRechargeAndWithdrawList(UserManager.getInstance().getUserId(), pageIndex + "", pageSize + "", null, channelNo, channelNo, new BalanceRecordListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentWithTitle(R.layout.balance_list_activity, false, R.drawable.icon_return_blk, -1);

		setTitle(true, "余额明细");

		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new BalanceListViewListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();

		loadRecords(false);
	}

}
