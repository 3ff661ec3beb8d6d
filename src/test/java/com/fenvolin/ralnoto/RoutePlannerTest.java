package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.RouteSearch;
import com.fenvolin.ralnoto.model.RenteVoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.busline.BusRoutePlanner;
import testsupport.AppTestRunner;

/** The rules that turn the map's bus routes into the plans the result list shows. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class RoutePlannerTest {

    private static List<BusPath> pathsFromStationSquareToChangfeng() throws Exception {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(37.8470, 112.5830), new LatLonPoint(37.8230, 112.5510));
        return new RouteSearch(RuntimeEnvironment.getApplication())
                .calculateBusRoute(new RouteSearch.BusRouteQuery(fromAndTo, 0, "", 0)).getPaths();
    }

    @Test
    public void plansAreSortedByTheStrategyAndNameTheirSteps() throws Exception {
        List<BusPath> paths = pathsFromStationSquareToChangfeng();
        ArrayList<RenteVoInfo> byWalk = BusRoutePlanner.buildPlans(paths, 3);
        ArrayList<RenteVoInfo> byTime = BusRoutePlanner.buildPlans(paths, 0);
        assertTrue(byWalk.size() > 1);
        for (int i = 1; i < byWalk.size(); i++) {
            assertTrue(byWalk.get(i - 1).getWalkDistance() <= byWalk.get(i).getWalkDistance());
            assertTrue(byTime.get(i - 1).getDuration() <= byTime.get(i).getDuration());
        }
        // A direct ride: bus step named by the line without its direction, then the walk to the end.
        RenteVoInfo direct = null;
        for (RenteVoInfo plan : byTime) {
            if (plan.getSteps().size() == 2) direct = plan;
        }
        List<RenteVoInfo.RenteVoStepInfo> steps = direct.getSteps();
        assertEquals("6路", steps.get(0).getStepName());
        assertEquals(RenteVoInfo.RenteVoStepInfo.BUS, steps.get(0).getStepType());
        assertEquals("火车站", steps.get(0).getDepName());
        assertEquals("长风街", steps.get(0).getArrName());
        assertEquals(RenteVoInfo.RenteVoStepInfo.WALK, steps.get(1).getStepType());
        // two stops passed plus the arrival stop
        assertEquals(3, direct.getTotalBusStopCount());
    }

    @Test
    public void changeAtTheSameStationIsSameStopTransfer() throws Exception {
        ArrayList<RenteVoInfo> plans = BusRoutePlanner.buildPlans(pathsFromStationSquareToChangfeng(), 0);
        RenteVoInfo viaSubway = null;
        for (RenteVoInfo plan : plans) {
            if (plan.getSteps().size() == 3 && plan.getSteps().get(1).getStepType() == RenteVoInfo.RenteVoStepInfo.SUBWAY) viaSubway = plan;
        }
        List<RenteVoInfo.RenteVoStepInfo> steps = viaSubway.getSteps();
        assertEquals("五一广场", steps.get(0).getArrName());
        assertEquals("五一广场", steps.get(1).getDepName());
        // The rail line is entered at the station the bus stops at: no walk, a same-stop change
        // between a bus and a rail step is shown as a plain change.
        assertEquals("换乘", BusRoutePlanner.instance.describeTransfer(steps.get(1), steps.get(0)));
        RenteVoInfo viaBus = null;
        for (RenteVoInfo plan : plans) {
            if (plan.getSteps().size() == 3 && plan.getSteps().get(1).getStepName().equals("2路")) viaBus = plan;
        }
        assertEquals("同站换乘", BusRoutePlanner.instance.describeTransfer(viaBus.getSteps().get(1), viaBus.getSteps().get(0)));
    }
}
