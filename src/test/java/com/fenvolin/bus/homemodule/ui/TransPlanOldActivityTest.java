package com.fenvolin.bus.homemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.Constant.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = com.fenvolin.common.base.BaseApp.class)
public class TransPlanOldActivityTest {

    @After
    public void clear() {
        AppConstants.routeResult = null;
    }

    private static TransPlanOldActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransPlanOldActivity.class)
                .putExtra("destStopName", "长风街").putExtra("position", position);
        return Robolectric.buildActivity(TransPlanOldActivity.class, intent).setup().get();
    }

    @Test
    public void sharesTheStepsOfThePlanOnShow() throws Exception {
        // the plan list hands the searched routes over as the planning screen's search gives them
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(37.8470, 112.5830), new LatLonPoint(37.8230, 112.5510));
        BusRouteResult result = new RouteSearch(RuntimeEnvironment.getApplication())
                .calculateBusRoute(new RouteSearch.BusRouteQuery(fromAndTo, 0, "0351", 0));
        assertTrue(result.getPaths().size() > 1);
        AppConstants.routeResult = result;

        TransPlanOldActivity a = open(0);
        ListView steps = a.findViewById(R.id.trans_listview);
        assertEquals("到达长风街", steps.getAdapter().getItem(steps.getAdapter().getCount() - 1));

        // swipe to the second plan, then share: the text names that plan's rides
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        a.findViewById(R.id.titleSave).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(a.buildRouteText(result.getPaths().get(1)), text.substring(0, text.indexOf("我在用")));
        assertTrue(!text.startsWith(a.buildRouteText(result.getPaths().get(0))));
    }

    @Test
    public void withoutARouteResultTheScreenSaysSoAndCloses() {
        TransPlanOldActivity a = open(0);
        assertEquals("线路规划失败", com.fenvolin.bus.Toasts.latest());
        assertTrue(a.isFinishing());
    }
}
