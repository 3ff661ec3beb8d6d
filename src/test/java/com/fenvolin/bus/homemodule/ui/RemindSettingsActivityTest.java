package com.fenvolin.bus.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RemindSettingsActivityTest {

    private RemindSettingsActivity open() {
        return Robolectric.buildActivity(RemindSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemindSettingsActivity.class)).setup().get();
    }

    @Test
    public void stopsBeforeChosenOnTheWheelAreKeptAndShown() {
        RemindSettingsActivity a = open();
        TextView count = a.findViewById(R.id.set_earliy_count);
        assertEquals("不提前", count.getText().toString());

        a.findViewById(R.id.set_earliy_count_layout).performClick();
        View popup = a.wheelPopup.getContentView();
        assertTrue(a.wheelPopup.isShowing());
        WheelPicker wheel = popup.findViewById(R.id.wheel_picker);
        wheel.setValue(2);
        popup.findViewById(R.id.selected_dialog).performClick();

        assertFalse(a.wheelPopup.isShowing());
        assertEquals("2站", count.getText().toString());
        assertEquals(2, AdCache.getRemindStationCount());
        // a new screen reads the stored choice
        assertEquals("2站", ((TextView) open().findViewById(R.id.set_earliy_count)).getText().toString());
    }

    @Test
    public void defaultRingClearsTheChosenRing() {
        AdCache.setArrivalRing("叮咚,content://media/internal/audio/media/7");
        RemindSettingsActivity a = open();
        TextView sound = a.findViewById(R.id.set_sound_name);
        assertEquals("叮咚", sound.getText().toString());

        a.findViewById(R.id.set_sound_layout).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sound_listview).getVisibility());
        a.findViewById(R.id.defult_ringname).performClick();
        assertEquals("默认提示音", sound.getText().toString());
        assertEquals("", AdCache.getArrivalRing());
        assertEquals(View.GONE, a.findViewById(R.id.sound_listview).getVisibility());
    }

    @Test
    public void wheelLabelsMapToStopCounts() {
        RemindSettingsActivity a = open();
        assertEquals(0, a.parseEarlyCount("不提前"));
        assertEquals(3, a.parseEarlyCount("提前三站"));
        assertEquals(5, a.parseEarlyCount("提前五站"));
        assertEquals(0, a.parseEarlyCount(null));
        for (String label : a.generateRequestCode()) {
            assertEquals(a.generateRequestCode().indexOf(label), a.parseEarlyCount(label));
        }
    }
}
