/*
 * Shows the app's settings screen, with one label for each of notifications, bus refresh interval,
 * stops-ahead arrival reminder, arrival ringtone and location access. Each label is filled from
 * stored or system state when the screen is created. A row click opens either a slide-up wheel
 * picker or a system settings page. Picker listeners receive this activity and call back into its
 * public helpers. Settings pages return through onActivityResult, which refreshes the matching
 * label. One MediaPlayer is shared by the ringtone preview, the stop paths and onDestroy, which
 * releases it.
 */
package com.fenvolin.bus.memodule.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.RingEneity;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.NotificationUtil;
import com.zt.publicmodule.core.util.RingtoneUtil;
import com.zt.publicmodule.core.util.permission.PermissionUtil;
import com.zt.publicmodule.core.util.permission.request.PermissionRequest;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpWheelPicker;

import java.util.ArrayList;
import java.util.List;

public class SettingSoftActivity extends BaseActivity {
    private TextView messageText;

    TextView refreshText;

    TextView remindText;
    TextView remindRingText;
    TextView locationText;

    private LocationHelper autoLocator;

    /**
     * Stops any ringtone preview before the base primary action, so a sound does not keep playing
     * after the user leaves.
     */
    @Override
    protected void onPrimaryAction() {
        if ( null != mediaPlayer ) {
            mediaPlayer.stop();
        }
        super.onPrimaryAction();
    }

    /**
     * Needs every label field bound first, because each branch writes straight into them.
     */
    void initSettingTexts() {
        if ( NotificationUtil.isNotificationEnabled(this)) {
            messageText.setText("已开通");
        }else {
            messageText.setText("点击设置");
        }
        // Only 0, 10 and 15 have labels. Any other stored interval leaves the text as it is in the
        // layout.
        int refreshInterval = new BusDatabase(DatabaseHelper.newInstance(this)).getRefreshInterval();
        if ( refreshInterval == 0 ) {
            refreshText.setText("手动刷新");
        }else if ( refreshInterval == 10 ) {
            refreshText.setText("自动刷新（10秒）");
        }else if ( refreshInterval == 15 ) {
            refreshText.setText("自动刷新（15秒）");
        }


        // Counts outside 0 to 3 set no text, in the same way as the refresh interval.
        int remindStationCount = AdCache.getRemindStationCount();
        if ( remindStationCount == 0 ) {
            remindText.setText("不提前");
        }else if ( remindStationCount == 1 ) {
            remindText.setText("提前一站");
        }else if ( remindStationCount == 2 ) {
            remindText.setText("提前两站");
        }else if ( remindStationCount == 3 ) {
            remindText.setText("提前三站");
        }


        // The stored ring is a comma-separated string whose first field is the title shown. For
        // example, "Chime,x" displays "Chime".
        String arrivalRing = AdCache.getArrivalRing();
        if ( TextUtils.isEmpty(arrivalRing) ) {
            remindRingText.setText("默认提示音");
        }else {
            String[] args = arrivalRing.split(",");
            remindRingText.setText(args[0]);
        }

        // Created here so that the preview and stop paths have a player. onDestroy later releases
        // it and sets it to null.
        mediaPlayer = new MediaPlayer();

        if ( PermissionUtil.isLocationServiceEnabled(this)
                && PermissionUtil.hasLocationPermission(this)){
            locationText.setText("已开通");
        }else {
            locationText.setText("点击设置");
        }
    }

    /**
     * The list order must match refreshModeToPosition, since the current interval is turned into
     * an index into this list.
     */
    public void showRefreshPicker() {
        final List<String> list = new ArrayList<>();
        list.add("手动刷新");
        list.add("自动刷新（10秒）");
        list.add("自动刷新（15秒）");
        SlideUpWheelPicker picker = new SlideUpWheelPicker(this);
        picker.setWheelPickerData(list);
        picker.setShow();
        picker.setiSlideUpWheelPickerListener(new RefreshModePickerListener(this));
        int refreshInterval = new BusDatabase(DatabaseHelper.newInstance(this)).getRefreshInterval();
        picker.setSelectedItemPosition(refreshModeToPosition(refreshInterval));
    }

    /**
     * Maps a stored interval to a wheel index: 0→0, 10→1, 15→2. Any other value falls back to 0,
     * the manual refresh entry.
     */
    public int refreshModeToPosition(int interval) {
        if ( interval == 0 ) {
            return 0;
        }else if ( interval == 10 ) {
            return 1;
        }else if ( interval == 15 ) {
            return 2;
        }
        return 0;
    }

    /**
     * The stored count is used directly as the wheel index, so it must stay within 0 to 3 to match
     * these four entries.
     */
    public void showAdvancePicker() {
        final List<String> list = new ArrayList<>();
        list.add("不提前");
        list.add("提前一站");
        list.add("提前二站");
        list.add("提前三站");
        SlideUpWheelPicker picker = new SlideUpWheelPicker(this);
        picker.setWheelPickerData(list);
        picker.setShow();
        picker.setiSlideUpWheelPickerListener(new RemindStationPickerListener(this));
        picker.setSelectedItemPosition(AdCache.getRemindStationCount());
    }

    /**
     * Turns a picker label back into a station count. Any label that matches none of these,
     * including null, gives 0.
     */
    public int parseAdvanceStation(String s) {
        if ( "提前一站".equals(s) ) {
            return 1;
        }else if ( "提前二站".equals(s) ) {
            return 2;
        }else if ( "提前三站".equals(s) ) {
            return 3;
        }else if ( "提前四站".equals(s) ) {
            return 4;
        }else if ( "提前五站".equals(s) ) {
            return 5;
        }
        return 0;
    }

    MediaPlayer mediaPlayer;

    /**
     * Titles are shifted by one because index 0 is the default entry. The listener gets the raw
     * ring list to resolve the choice.
     */
    void showRingPicker() {
        final List<RingEneity> list = RingtoneUtil.getRingList(this);
        List<String> ringTitles = new ArrayList<>();
        ringTitles.add("默认提示音");
        for (RingEneity ringEntity : list) {
            ringTitles.add(ringEntity.getTitle());
        }
        SlideUpWheelPicker picker = new SlideUpWheelPicker(this, "到站铃声提醒");
        picker.setWheelPickerData(ringTitles);
        picker.setShow();
        picker.setiSlideUpWheelPickerListener(new RemindRingPickerListener(this, list));
        String ring = AdCache.getArrivalRing();
        if (TextUtils.isEmpty(ring)) {
            picker.setSelectedItemPosition(0);
        } else {
            // The saved title is matched against the ring list. If no title matches, no selected
            // position is set.
            String[] args = ring.split(",");
            if (!TextUtils.isEmpty(args[0])) {
                for (int i = 0; i < list.size(); i++) {
                    if (args[0].equals(list.get(i).getTitle())) {
                        // position 0 is the default ring
                        picker.setSelectedItemPosition(i + 1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps the state check in a catch, so a player in a state where isPlaying or stop throws, or
     * that is already null, only logs.
     */
    final void stopPlaying() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without permission, it asks through PermissionRequest with request code 3. With permission,
     * it opens the system location page under code 111, which onActivityResult handles.
     */
    final void openLocationSettings() {
        if (!PermissionUtil.hasLocationPermission(this)) {
            PermissionRequest.with(this).request(getString(com.fenvolin.bus.memodule.R.string.privacy_location_common) , 3, new LocationPermissionListener(this) );
        }else {
            Intent locIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(locIntent, 111);
        }
    }

    /**
     * Picks the notification settings intent by API level. API 26 and up opens the per-app page.
     * API 21 to 25 passes package and uid extras and starts immediately. API 19 opens the app
     * details page. All other levels open general settings.
     */
    final void openNotificationSettings() {
        ApplicationInfo appInfo = getApplicationInfo();
        String pkg = getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 26) {
                intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    intent = new Intent();
                    intent.setAction("android.settings.NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", pkg);
                    intent.putExtra("app_uid", uid);
                    startActivityForResult(intent, 1);
                    return ;
                } else if (Build.VERSION.SDK_INT == 19) {
                    intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + pkg));
                } else {
                    intent = new Intent("android.settings.SETTINGS");
                }
            }
            // All of these go out under request code 1, so onActivityResult can refresh the
            // notification label on return.
            startActivityForResult( intent, 1 );
        } catch (Exception e) {
            Intent intent = new Intent("android.settings.SETTINGS");
            startActivityForResult( intent, 1 );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if ( NotificationUtil.isNotificationEnabled(this) ) {
                    messageText.setText("已开通");
                } else {
                    messageText.setText("点击设置");
                }
                break;
            case 111:
                if (PermissionUtil.isLocationServiceEnabled(this)
                        && PermissionUtil.hasLocationPermission(this)){
                    locationText.setText("已开通");
                    // Locating starts only once both the service and the permission are confirmed
                    // on return from the location settings page.
                    startLocating();
                } else {
                    locationText.setText("点击设置");
                }
                break;
        }
    }

    /**
     * The helper is created lazily and reused, so repeated returns restart the same locator
     * instead of creating new ones.
     */
    final void startLocating() {
        if ( null == autoLocator ) {
            autoLocator = new LocationHelper(new LocationResultListener(this));
        }
        autoLocator.start();

    }
    /**
     * Like onPrimaryAction, this stops the preview before the screen is closed.
     */
    @Override
    public void onBackPressed() {
        if ( null != mediaPlayer ) {
            mediaPlayer.stop();
        }

        super.onBackPressed();

    }
    /**
     * Releasing frees the native player. Setting it to null makes the back and primary-action null
     * checks skip it afterwards.
     */
    @Override
    protected void onDestroy() {
        if ( null != mediaPlayer ) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitleBar(R.layout.activity_softset, false, R.drawable.icon_return_blk, -1);
        setTitleText("设置");
        messageText = findViewById(R.id.message_text);
        // All five label fields are assigned before initSettingTexts, which writes into them.
        refreshText = findViewById(R.id.refres_text);
        remindText = findViewById(R.id.remind_text);
        remindRingText = findViewById(R.id.remind_ring_text);
        locationText = findViewById(R.id.location_text);
        initSettingTexts();
        findViewById(R.id.toMessage).setOnClickListener(new MessageSettingClickListener(this));
        findViewById(R.id.toRefresh).setOnClickListener(new RefreshSettingClickListener(this));
        findViewById(R.id.toRemind).setOnClickListener(new RemindSettingClickListener(this));
        findViewById(R.id.toRemindRing).setOnClickListener(new RemindRingClickListener(this));
        findViewById(R.id.toLocation).setOnClickListener(new LocationSettingClickListener(this));
    }
}
