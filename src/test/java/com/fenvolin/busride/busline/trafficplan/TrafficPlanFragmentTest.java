package com.fenvolin.busride.busline.trafficplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.RalnoToActivity;
import com.fenvolin.busride.busline.trafficplan.fragment.TrafficPlanFragment;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.tencent.mmkv.MMKV;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The route planning sheet, hosted as a host program hosts a fragment: place search, history, home and company shortcuts. */
@RunWith(AppTestRunner.class)
@Config(application = com.fenvolin.common.base.BaseApp.class)
public class TrafficPlanFragmentTest {
    private FragmentActivity host;
    private TrafficPlanFragment fragment;

    @Before
    public void hostFragment() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TrafficPlanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void removeFragment() {
        // leaves EventBus, as the host's removal of the fragment does
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    @Test
    public void aPlaceFoundBySearchIsKeptInTheHistoryAndPlannedTo() {
        TextView home = host.findViewById(R.id.tv_home_address);
        Waits.until("home address loaded", () -> "迎泽公园".equals(home.getText().toString()));

        ((EditText) host.findViewById(R.id.et_search)).setText("柳巷");
        RecyclerView list = host.findViewById(R.id.recyclerview);
        Waits.until("places found", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent plan = shadowOf(host).getNextStartedActivity();
        assertEquals(RalnoToActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("柳巷商业街", ((PoiItem) plan.getParcelableExtra("poiItem")).getTitle());
        assertEquals("迎泽公园", ((OftenUseLocationItem) plan.getSerializableExtra("mHomeAddress")).getLocationName());
        DatabaseHelper db = DatabaseHelper.newInstance(host);
        Waits.until("kept in the history", () -> !PoiInfoDao.queryAll(db).isEmpty());
        assertEquals("柳巷商业街", PoiInfoDao.queryAll(db).get(0).getName());
    }

    @Test
    public void logoutClearsTheShortcutsAndAnUnsetHomePlansNothing() {
        TextView home = host.findViewById(R.id.tv_home_address);
        Waits.until("home address loaded", () -> "迎泽公园".equals(home.getText().toString()));

        EventBus.getDefault().post(new EventBusNotifyEvent("logout"));
        assertEquals(host.getString(R.string.s_setting_home_address), home.getText().toString());
        host.findViewById(R.id.home_wrapper).performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        OftenUseLocationItem company = new OftenUseLocationItem(OftenUseLocationItem.COMPANY);
        company.setLocationName("太原火车站");
        company.setLatitudeInfo("37.8437");
        company.setLongitudeInfo("112.5906");
        EventBus.getDefault().post(new EventBusNotifyEvent("OFTEN_USE_ADDRESS_ADDED", company));
        assertEquals("太原火车站", ((TextView) host.findViewById(R.id.tv_company_address)).getText().toString());
        host.findViewById(R.id.company_wrapper).performClick();
        PoiItem to = shadowOf(host).getNextStartedActivity().getParcelableExtra("poiItem");
        assertEquals(37.8437, to.getLatLonPoint().getLatitude(), 1e-6);
    }
}
