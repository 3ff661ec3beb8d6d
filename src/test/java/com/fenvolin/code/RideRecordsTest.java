package com.fenvolin.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvolin.code.model.TakeVelreDorCategory;
import com.fenvolin.code.ui.activity.BalanceRecordActivity;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
// The common base application until the app's own App class is in the build.
@Config(application = BaseApp.class)
public class RideRecordsTest {

    @Before
    public void setUp() {
        CodeTestSupport.startHost();
        CodeTestSupport.login("10001");
    }

    @After
    public void logout() {
        UserInfoManager.INSTANCE.logout();
    }

    /** Ride records come newest first, grouped by day: two rides on one day, one on another. */
    @Test
    public void ridesAreGroupedByDay() {
        BalanceRecordActivity page = Robolectric.buildActivity(BalanceRecordActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_balance_record);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<TakeVelreDorCategory, ?> adapter = (BaseQuickAdapter<TakeVelreDorCategory, ?>) list.getAdapter();
        assertTrue(CodeTestSupport.waitFor(() -> adapter.getData().size() == 2));
        assertEquals(2, adapter.getData().get(0).getmCategoryItem().size());
        assertEquals("T202612100002", adapter.getData().get(0).getmCategoryItem().get(0).getOutTradeNo());
        assertEquals(1, adapter.getData().get(1).getmCategoryItem().size());
    }
}
