package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.dialog.DialogFactory;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testsupport.ShadowARouterClassUtils;

/** Dialogs made through DialogFactory. */
@RunWith(CommonTestRunner.class)
@Config(application = BaseApp.class, shadows = ShadowARouterClassUtils.class)
public class DialogsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void alertAnswersItsButtonsAndCloses() {
        List<String> clicks = new ArrayList<>();
        CommonAlertDialog dialog = DialogFactory.createAlertDialog("提示", "确认退出吗？", "确认", "取消",
                new CommonAlertDialog.OnButtonClickListener() {
                    @Override public void onNegativeClick(View view) { clicks.add("negative"); }
                    @Override public void onPositiveClick(View view) { clicks.add("positive"); }
                });
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("确认退出吗？", dialog.getMBinding().tvContent.getText().toString());

        dialog.getMBinding().tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("positive"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsTitle() {
        com.fenvolin.common.dialog.LoadingDialog loading = DialogFactory.createLoadingDialog("加载中…");
        loading.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isShowing());
        assertEquals("加载中…", loading.getMBinding().tvTitle.getText().toString());
        loading.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
    }
}
