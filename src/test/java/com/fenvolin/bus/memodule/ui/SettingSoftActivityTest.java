package com.fenvolin.bus.memodule.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.homemodule.ui.RemindSettingsActivity;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.util.AdCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class SettingSoftActivityTest {

    private static SettingSoftActivity open() {
        return Robolectric.buildActivity(SettingSoftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingSoftActivity.class)).setup().get();
    }

    /** Turns the open wheel to a row, as a user's swipe does, and confirms it. */
    private static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.wheel_picker);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
        dialog.findViewById(R.id.sure).performClick();
    }

    @Test
    public void reminderStopsChosenHereAreTheOnesTheReminderScreenShows() {
        SettingSoftActivity a = open();
        TextView remind = a.findViewById(R.id.remind_text);
        assertEquals("不提前", remind.getText().toString());

        a.findViewById(R.id.toRemind).performClick();
        pick(2);
        assertEquals("提前二站", remind.getText().toString());
        assertEquals(2, AdCache.getRemindStationCount());
        RemindSettingsActivity reminder = Robolectric.buildActivity(RemindSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemindSettingsActivity.class)).setup().get();
        assertEquals("2站", ((TextView) reminder.findViewById(R.id.set_earliy_count)).getText().toString());
    }

    @Test
    public void refreshModeIsKeptAsSeconds() {
        SettingSoftActivity a = open();
        a.findViewById(R.id.toRefresh).performClick();
        pick(2);
        assertEquals("自动刷新（15秒）", ((TextView) a.findViewById(R.id.refres_text)).getText().toString());
        assertEquals(15, new BusDatabase(DatabaseHelper.newInstance(a)).getRefreshInterval());
        assertEquals("自动刷新（15秒）", ((TextView) open().findViewById(R.id.refres_text)).getText().toString());
        assertEquals(2, a.refreshModeToPosition(15));
        assertEquals(0, a.refreshModeToPosition(30));
    }
}
