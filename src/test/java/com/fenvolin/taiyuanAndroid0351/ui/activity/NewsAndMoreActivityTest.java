package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.nextStarted;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.texts;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.taiyuanAndroid0351.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class NewsAndMoreActivityTest {

    @Test
    public void newsListsTheMode43Articles() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_news);
        assertTrue(until(() -> list.getChildCount() == 2));
        String shown = texts(list);
        assertTrue(shown, shown.contains("公交集团召开安全生产会议") && shown.contains("新能源公交车投入运营"));
    }

    @Test
    public void moreFunctionsGridOpensTheTappedFunction() {
        MoreBtnActivity activity = Robolectric.buildActivity(MoreBtnActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_more);
        assertTrue(until(() -> grid.getChildCount() == 7));
        View notices = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_fun_btn);
            if ("通知公告".contentEquals(title.getText())) notices = grid.getChildAt(i);
        }
        notices.performClick();
        assertEquals(NoticeActivity.class.getName(), nextStarted(activity));
    }
}
