package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zt.paymodule.R;
import com.zt.publicmodule.core.model.ClientEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class TakeVelreDorActivityTest {

    private static TakeVelreDorActivity open(String userId) throws Exception {
        PayTests.login(userId);
        // as XiaomaCardPackActivity starts it (TakeVelreDorActivity.start)
        TakeVelreDorActivity activity = Robolectric.buildActivity(TakeVelreDorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeVelreDorActivity.class)).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        return activity;
    }

    /** The rows as shown: a date header, then its rides ("<time> <result>"). */
    private static List<String> rows(TakeVelreDorActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item == null) continue; // the load-more footer
            if (item instanceof String) {
                rows.add((String) item);
            } else {
                com.fenvolin.code.model.TakeVelreDor r = (com.fenvolin.code.model.TakeVelreDor) item;
                rows.add(r.getActualOrderTime() + " " + r.getStatus());
            }
        }
        return rows;
    }

    @Test
    public void ridesGroupedByDayThenFilteredByMonthAndRepaidRowMarked() throws Exception {
        TakeVelreDorActivity activity = open("10001");
        assertEquals(List.of("2026-12-10", "2026-12-10 18:30:00 100", "2026-12-10 08:00:00 100",
                "2026-11-05", "2026-11-05 07:20:00 13"), rows(activity));

        // the title's calendar icon opens the month filter; Sure on Nov 2026 asks for that month
        activity.findViewById(R.id.titleSave).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        com.fenvolin.code.widget.wheelpicker.WheelPicker months = picker.findViewById(R.id.wheel_picker2);
        assertEquals(11, months.getCurrentItemPosition()); // opens on the current month, Dec 2026
        // drag the month wheel down until it shows November
        months.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 1; months.getCurrentItemPosition() != 10 && y < 500; y++) {
            months.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        months.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        picker.findViewById(R.id.sure).performClick();
        PayTests.await(() -> rows(activity).size() == 2);
        assertEquals(List.of("2026-11-05", "2026-11-05 07:20:00 13"), rows(activity));

        // the detail's repay success marks the failed ride paid in place
        EventBus.getDefault().post(new ClientEvent("repay_take_bus_order_suc", "T202611050001"));
        assertEquals(List.of("2026-11-05", "2026-11-05 07:20:00 100"), rows(activity));

        // Cancel drops the filter
        activity.findViewById(R.id.titleSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cacel).performClick();
        PayTests.await(() -> rows(activity).size() == 5);
        assertEquals(5, rows(activity).size());
    }

    @Test
    public void userWithoutRidesSeesTheEmptyText() throws Exception {
        TakeVelreDorActivity activity = open("20002");
        assertEquals(List.of(), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
