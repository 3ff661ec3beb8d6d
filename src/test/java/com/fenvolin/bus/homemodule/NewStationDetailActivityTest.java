package com.fenvolin.bus.homemodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvolin.bus.Toasts;
import com.fenvolin.bus.homemodule.ui.NewStationDetailActivity;
import com.zt.publicmodule.core.model.BusStop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class NewStationDetailActivityTest {

    private static NewStationDetailActivity open(String stopId, String name) throws InterruptedException {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        BusStop stop = new BusStop();
        stop.setStopId(stopId);
        stop.setStopName(name);
        // as the nearby list (XiaomaNearByNewAdapter) opens it: the stop under "busStop"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStationDetailActivity.class).putExtra("busStop", stop);
        NewStationDetailActivity a = Robolectric.buildActivity(NewStationDetailActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.stop_listview);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0 && com.fenvolin.bus.Toasts.latest() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private static String row(ListView list, int position, int way) {
        View item = list.getAdapter().getView(position, null, list);
        ViewGroup dir = item.findViewById(way);
        if (dir.getVisibility() != View.VISIBLE) return "-";
        return ((TextView) dir.findViewWithTag("end")).getText() + "|" + ((TextView) dir.findViewWithTag("distance")).getText();
    }

    @Test
    public void showsEachLineAtTheStopBothWaysWithTheNearestBus() throws Exception {
        NewStationDetailActivity a = open("s3", "府东街");
        assertEquals("府东街", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ListView list = a.findViewById(R.id.stop_listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("开往 北站|1站", row(list, 0, R.id.ll_line_positive));
        assertEquals("开往 火车站|3站", row(list, 0, R.id.ll_line_negative));
        assertEquals("开往 长风街|暂无车辆", row(list, 1, R.id.ll_line_positive));
        assertEquals("开往 迎泽公园|即将到站", row(list, 1, R.id.ll_line_negative));
    }

    @Test
    public void unknownStopShowsTheServersMessage() throws Exception {
        NewStationDetailActivity a = open("s99", "无此站");
        assertEquals(0, ((ListView) a.findViewById(R.id.stop_listview)).getAdapter().getCount());
        assertEquals("站点不存在", Toasts.latest());
    }
}
