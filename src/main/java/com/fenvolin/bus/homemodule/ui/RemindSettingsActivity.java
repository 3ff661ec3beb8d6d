/*
 * Lets the user choose how many stops ahead a waiting reminder fires and which ring sound it uses.
 * refreshLabels shows the current values, read from AdCache. The sound list comes from
 * RingtoneUtil and starts hidden. A full-width wheel popup holds the early-count choice. Click
 * handling lives in listener classes that each receive this activity. One MediaPlayer is created
 * in initViews, stopped in onPause and released in onDestroy.
 */
package com.fenvolin.bus.homemodule.ui;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.RingAdapter;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.model.RingEneity;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.RingtoneUtil;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpWheelPicker;

import java.util.ArrayList;
import java.util.List;

public class RemindSettingsActivity extends BaseActivity {

	TextView earlyCountText;
	TextView soundNameText;
	TextView defaultRingText;
	ListView soundListView;
	private BusDatabase ringDao;
	RingAdapter soundAdapter;
	SlideUpWheelPicker wheelPicker;
	private View wheelDialogView;
	PopupWindow wheelPopup;
	MediaPlayer mediaPlayer;
	private View bottomFlag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutWithTitle(R.layout.activity_remind_set,false);
		// The title reads "waiting settings" and the right-hand action reads "confirm"; that
		// action runs onSecondaryAction.
		showTitleWithRightText("候车设置", "确定");
		ringDao = new BusDatabase(databaseHelper);
		initViews();
	}

	void refreshLabels() {
		// A count of 0 shows "no advance"; any other count n shows n followed by "stops", for
		// example 2 gives "2站".
		earlyCountText.setText(AdCache.getEarlyCount() != 0 ? AdCache.getEarlyCount()+"站" : "不提前");
		if(!TextUtils.isEmpty(AdCache.getRingName())){
			// The stored ring name is comma-separated and only its first field is shown, so
			// "Bell,x" shows "Bell". An empty value leaves the label unchanged.
			String ringFields[] = AdCache.getRingName().split(",");
			soundNameText.setText(ringFields[0]);
		}
	}

	/**
	 * Maps the one-to-five-stops labels to 1 through 5. Any other text, including "no advance" and
	 * null, gives 0, and calling equals on the literal avoids a null dereference.
	 */
	public int parseEarlyCount(String count) {
		if ("提前一站".equals(count))
			return 1;
		else if ("提前二站".equals(count))
			return 2;
		else if ("提前三站".equals(count))
			return 3;
		else if ("提前四站".equals(count))
			return 4;
		else if ("提前五站".equals(count))
			return 5;
		else
			return 0;
	}

	@Override
	protected void onSecondaryAction() {
		finish();
		super.onSecondaryAction();
	}

	/**
	 * Returns four labels, "no advance" plus one to three stops ahead, which parseEarlyCount maps
	 * back to 0 through 3.
	 */
	public List<String> generateRequestCode() {
		List<String> dataSource = new ArrayList<>();
		dataSource.add("不提前");
		dataSource.add("提前一站");
		dataSource.add("提前二站");
		dataSource.add("提前三站");
		return dataSource;
	}

	public void initViews() {
		findViewById(R.id.set_earliy_count_layout).setOnClickListener(new EarlyCountClickListener(this));
		earlyCountText = findViewById(R.id.set_earliy_count);

		findViewById(R.id.set_sound_layout).setOnClickListener(new SoundLayoutClickListener(this));
		soundNameText = findViewById(R.id.set_sound_name);
		defaultRingText = findViewById(R.id.defult_ringname);
		defaultRingText.setOnClickListener(new DefaultRingClickListener(this));
		soundListView = findViewById(R.id.sound_listview);
		soundAdapter = new RingAdapter(this);

		soundListView.setAdapter(soundAdapter);
		List<RingEneity>  readData= RingtoneUtil.getRingList(this);
		soundAdapter.setData(readData);
		soundAdapter.notifyDataSetChanged();
		soundListView.setVisibility(View.GONE);
		mediaPlayer = new MediaPlayer();
		soundListView.setOnItemClickListener(new RingItemClickListener(this));

		bottomFlag = findViewById(R.id.bottom_flag);
		wheelDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wheel_layout, null);
		wheelDialogView.findViewById(R.id.selected_dialog).setOnClickListener(new WheelSelectClickListener(this));
		// Builds the popup only once, at screen width with wrap-content height; the true argument
		// makes it focusable.
		if(wheelPopup==null){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			wheelPopup = new PopupWindow(wheelDialogView, width, LinearLayout.LayoutParams.WRAP_CONTENT,true);

			wheelPopup.setBackgroundDrawable(new BitmapDrawable());
			wheelPopup.setAnimationStyle(R.style.wheel_style);
		}

		refreshLabels();
	}

	/**
	 * isPlaying and stop can throw if the player is in an unexpected state, so any exception is
	 * logged and ignored.
	 */
	final void stopPlayback(){
		try{
			if(mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onPause() {
		stopPlayback();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if(mediaPlayer!=null){
			mediaPlayer.release();
		}
		super.onDestroy();
	}
}
