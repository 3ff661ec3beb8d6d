package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.texts;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.taiyuanAndroid0351.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class NoticeActivityTest {

    private static int unreadPoints(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.notice_point).getVisibility() == View.VISIBLE) count++;
        }
        return count;
    }

    @Test
    public void listsTheServersNoticesNewestFirstAndMarksAllRead() {
        CacheDataUtil.setNoticeIDs(new java.util.ArrayList<>(Arrays.asList(2)));
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        assertTrue(until(() -> list.getChildCount() == 3));
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("乘车码优惠活动") < shown.indexOf("春节期间公交线路调整"));
        // Notice 2 was read before; 1 and 3 are not.
        assertEquals(2, unreadPoints(list));

        View markAll = null;
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof android.widget.TextView && "全部已读".contentEquals(((android.widget.TextView) v).getText())) markAll = v;
        }
        markAll.performClick();
        until(() -> unreadPoints(list) == 0);
        assertEquals(0, unreadPoints(list));
        assertTrue(CacheDataUtil.getNoticeIDs().containsAll(Arrays.asList(1, 2, 3)));
    }
}
