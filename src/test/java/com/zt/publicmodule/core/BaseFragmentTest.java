package com.zt.publicmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.widget.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseFragmentTest {

    @Test
    public void titledPageAndResultsReachTheirCallbackOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();

        ViewGroup page = (ViewGroup) fragment.getViews(LayoutInflater.from(host), R.layout.load_layout, null, false, true);
        // title bar, divider line, then the content
        assertEquals(3, page.getChildCount());
        assertNotNull(page.findViewById(R.id.lyTitleBar));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.titleBack).getVisibility());

        List<Integer> results = new ArrayList<>();
        Intent next = new Intent(host, Activity.class);
        fragment.startActivityForResult(next, (resultCode, data) -> results.add(resultCode));
        shadowOf(host).receiveResult(next, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(Activity.RESULT_OK), results);
    }
}
