/*
 * Lets the user choose a start or end point from POI search results, their current location, a
 * point picked on a map, or saved search history. titleFlag decides the role. "0" returns result
 * 1003 with a "start" extra; any other value returns 1004 with an "end" extra. Both exits carry
 * lat, lng and a LatLng and then finish. Search results reach the adapter through onPoiSearched,
 * and onResume reloads history from PoiInfoDao each time the screen returns.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.PoiSearchAdapter;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.PoiInfo;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
	private LinearLayout searchLayout;
	private EditText searchEdit;
	protected PoiSearchAdapter poiAdapter;
	private ListView poiListView;
	private ProgressBar searchProgress;
	InputMethodManager inputMethodManager;
	private DialogWaiting waitingDialog;
	private View footerView;
	TextView clearHistoryText;
	PoiSearch poiSearch;
	PoiSearch.Query query;
	/**
	 * "0" means the chosen place becomes the start; any other value makes it the end.
	 */
	String titleFlag;
	private List<PoiInfo> historyPois = null;
	private CharSequence clearHistoryLabel;

	/**
	 * Gives the view a top margin equal to the status bar height so it sits below a translucent
	 * status bar; its width becomes match_parent and its height wrap_content.
	 */
	private void applyStatusBarMargin(View view) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.getStatusBarHeight(this);
		view.setLayoutParams(params);
	}

	/**
	 * Binds views and listeners. It must run before onResume, which uses poiAdapter,
	 * clearHistoryText and footerView, and onCreate calls it for that reason.
	 */
	public void generateRequestCode() {
		if (AppConstants.isTranslucentStatusBar()) {
			searchLayout = (LinearLayout)findViewById(R.id.searchLayout);
			applyStatusBarMargin(searchLayout);
		}
		searchEdit = (EditText) findViewById(R.id.search_key);

		searchProgress = (ProgressBar) findViewById(R.id.search_bar);
		findViewById(R.id.my_location_layout).setOnClickListener(new MyLocationClickListener(this));
		findViewById(R.id.map_location_layout).setOnClickListener(new MapLocationClickListener(this));
		poiListView = (ListView) findViewById(R.id.search_poi_listview);

		poiAdapter = new PoiSearchAdapter(this, searchProgress, null,databaseHelper);

		footerView = getLayoutInflater().inflate(R.layout.foot_trans_history, null);
		clearHistoryText = (TextView) footerView.findViewById(R.id.clean_history);
		// Keeps the footer's original text so onResume can restore it after showing the "no
		// history" text.
		clearHistoryLabel = clearHistoryText.getText();
		footerView.setOnClickListener(new ClearHistoryClickListener(this));
		// The footer is added before setAdapter, the order some platform versions require for
		// footers.
		poiListView.addFooterView(footerView);
		poiListView.setAdapter(poiAdapter);
		searchEdit.addTextChangedListener(new SearchKeyWatcher(this));
		searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
		poiListView.setOnItemClickListener(new PoiItemClickListener(this));
		Editable eText = searchEdit.getText();
		// Moves the cursor to the end of any text already in the field.
		if (eText instanceof Spannable) {
			Selection.setSelection(eText, eText.length());

		}
	}

	public void returnSelectedLocation() {
		Intent resultIntent = new Intent();
		// The location goes out both as separate doubles and as a LatLng, so the receiver can read
		// either form.
		resultIntent.putExtra("lat", AppConstants.latitude );
		resultIntent.putExtra("lng", AppConstants.longitude );
		resultIntent.putExtra("latlng", new LatLng(AppConstants.latitude ,  AppConstants.longitude ));
		int result;
		if (titleFlag.equals("0")) {
			result = 1003;
			// The place name is the fixed text "my location".
			resultIntent.putExtra("start", "我的位置");
		} else {
			result = 1004;
			resultIntent.putExtra("end", "我的位置");
		}
		setResult(result, resultIntent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1008 answered with result 1009 is handled. A missing name gives null, and
		// missing coordinates give 0.0.
		if (requestCode == 1008 && resultCode == 1009) {
			String name = data.getStringExtra("name");
			double lat = data.getDoubleExtra("lat", 0.0);
			double lng = data.getDoubleExtra("lng", 0.0);
			Intent resultIntent = new Intent();
			resultIntent.putExtra("lat", lat );
			resultIntent.putExtra("lng", lng );
			resultIntent.putExtra("latlng", new LatLng(lat, lng));
			int result;
			if (titleFlag.equals("0")) {
				result = 1003;
				resultIntent.putExtra("start", name);
			} else {
				result = 1004;
				resultIntent.putExtra("end", name);
			}
			setResult(result, resultIntent);
			finish();
		}
		// The base class still receives every result, including ones handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutWithFlags(R.layout.activity_trans_search, false,false);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Opens the soft keyboard as soon as the screen appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		titleFlag = getIntent().getStringExtra("titleFlag");
		generateRequestCode();
		waitingDialog = DialogWaiting.build(this);
		findViewById(R.id.titleBack).setOnClickListener(new SearchBackClickListener(this));
	}
	@Override
	public void onPoiItemSearched(PoiItem item, int rCode) {

	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		if (result != null){
			List<PoiItem> tempList = result.getPois();
			tempList = result.getPois();
			// An empty or null result list leaves the rows already shown in place.
			if (tempList != null && tempList.size() > 0) {
				poiAdapter.setPoiItems(result.getPois());
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so entries added or cleared elsewhere show up on return.
		List<PoiInfo> tempList = PoiInfoDao.queryAll(databaseHelper);
		if (tempList != null && tempList.size() > 0) {
			poiAdapter.setPoiInfos(tempList);
			ArrayList<PoiItem> arrayList = new ArrayList<>();
			for (PoiInfo info:tempList) {
				// Each history entry becomes a PoiItem with an empty id, so the adapter shows
				// history rows the same way as search results.
				arrayList.add(new PoiItem("",new LatLonPoint(info.getLat(),info.getLng()),info.getName(),info.getAddress()));
			}
			poiAdapter.setPoiItems(arrayList);
			clearHistoryText.setText(clearHistoryLabel);
			footerView.setVisibility(View.VISIBLE);
		} else {
			// With no history, only the footer text changes to "no history"; its visibility is not
			// changed.
			clearHistoryText.setText("暂无历史记录");
		}
	}
}
