package com.fenvolin.usercenter;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.NumberPicker;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.usercenter.databinding.ActivitySettingBinding;
import com.fenvolin.usercenter.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.fenvolin.common.base.BaseApp;
import com.tencent.mmkv.MMKV;
import testsupport.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class SettingsTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    /** The alert dialog the screen shows. */
    public static CommonAlertDialog alert(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonAlertDialog) return (CommonAlertDialog) f;
        }
        return null;
    }

    @Test
    public void savedChoicesAreShownAndLogoutIsConfirmed() {
        CacheDataUtil.setRefreshFrequency(AppConfig.INSTANCE.getUSERCENTER_AUTO_SETTING_15());
        CacheDataUtil.setRemindAhead(AppConfig.INSTANCE.getUSERCENTER_REMIND_AHEAD_2());
        AccountScreensTest.login("13800000021");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding b = (ActivitySettingBinding) activity.getMBinding();
        assertEquals("自动刷新（15秒）", b.tvRefreshFrquency.getText().toString());
        assertEquals("提前两站", b.tvBusRemind.getText().toString());
        assertEquals("退出当前帐号", b.tvAction.getText().toString());
        assertEquals(View.VISIBLE, b.tvUnregister.getVisibility());

        b.tvAction.performClick();
        CommonAlertDialog dialog = alert(activity);
        assertNotNull(dialog);
        dialog.getMBinding().tvPositive.performClick();
        Wait.until(() -> !UserInfoManager.INSTANCE.isLogin());
    }

    /** The refresh-frequency row's option picker: the chosen entry is shown and kept. */
    @Test
    public void refreshFrequencyIsPickedFromTheOptionPicker() {
        CacheDataUtil.setRefreshFrequency(AppConfig.INSTANCE.getUSERCENTER_AUTO_SETTING_NONE());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding b = (ActivitySettingBinding) activity.getMBinding();
        b.llRefreshFrquency.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        View content = picker.getWindow().getDecorView();
        NumberPicker first = find(content, NumberPicker.class, null);
        assertEquals("自动刷新（10秒）", first.getDisplayedValues()[1]);
        first.setValue(1);
        find(content, Button.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals("自动刷新（10秒）", b.tvRefreshFrquency.getText().toString());
        assertEquals(AppConfig.INSTANCE.getUSERCENTER_AUTO_SETTING_10(), CacheDataUtil.getRefreshFrequency());
    }

    /** A ringtone picked earlier is dropped when the default ring is picked, so it does not come back. */
    @Test
    public void pickingTheDefaultRingClearsTheSavedOne() {
        Robolectric.setupContentProvider(DeviceRingtones.class, MediaStore.AUTHORITY);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding b = (ActivitySettingBinding) activity.getMBinding();
        pickRing(b, 1);
        assertEquals("Bell,/system/media/bell.ogg", CacheDataUtil.getRemindRing());
        pickRing(b, 0);
        assertEquals("默认铃声", b.tvRemindRing.getText().toString());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("默认铃声", ((ActivitySettingBinding) again.getMBinding()).tvRemindRing.getText().toString());
    }

    private static void pickRing(ActivitySettingBinding b, int entry) {
        b.llRemindRing.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(content, NumberPicker.class, null).setValue(entry);
        find(content, Button.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's built-in ringtones: one, "Bell". */
    public static class DeviceRingtones extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"Bell", "/system/media/bell.ogg", "bell.ogg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The first view of the type (with the text, if given) under the root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((android.widget.TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
