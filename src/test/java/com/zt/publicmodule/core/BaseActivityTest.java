package com.zt.publicmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    private static AdView adViewOf(BaseActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup column = (ViewGroup) content.getChildAt(0);
        return (AdView) column.getChildAt(column.getChildCount() - 1);
    }

    @Test
    public void layoutGetsTitleBarAndEachResultReachesItsCallbackOnce() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        activity.setTitle(R.string.prompt);

        TextView title = activity.findViewById(R.id.titleText);
        assertEquals(activity.getString(R.string.prompt), title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleBack).getVisibility());

        List<Integer> results = new ArrayList<>();
        Intent next = new Intent(activity, BaseActivity.class);
        activity.startActivityWithCallback(next, (resultCode, data) -> results.add(resultCode));
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(List.of(Activity.RESULT_OK), results);

        // a code that was answered (or never issued) finds no callback
        activity.startActivityWithCallback(next, (resultCode, data) -> results.add(100 + resultCode));
        shadow.receiveResult(next, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(Activity.RESULT_OK, 100), results);
    }

    @Test
    public void bottomAdReadsTheScreensCatalogueFromTheDatabase() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ContentValues ad = new ContentValues();
        ad.put("id", "7");
        ad.put("link", "http://ads.example/7");
        ad.put("category", "1");
        ad.put("line_code", "BaseActivity");
        ad.put("closeable", "0");
        activity.databaseHelper.getWritableDatabase().insert("ad", null, ad);

        activity.onWindowFocusChanged(true);

        AdView adView = adViewOf(activity);
        // a catalogue that is not closeable hides the close button
        assertEquals(View.GONE, adView.getChildAt(1).getVisibility());
        assertTrue(adView.getChildCount() == 2);
        // the catalogue's one ad is the flipper's one page
        assertEquals(1, ((ViewFlipper) adView.getChildAt(0)).getChildCount());
    }

    @Test
    public void screenWithoutAdsKeepsTheCloseButton() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        activity.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, adViewOf(activity).getChildAt(1).getVisibility());
    }
}
