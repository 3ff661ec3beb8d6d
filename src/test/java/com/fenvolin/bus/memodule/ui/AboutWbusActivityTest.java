package com.fenvolin.bus.memodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvolin.bus.memodule.R;
import com.fenvolin.bus.memodule.dialog.ShareDialog;
import com.zt.paymodule.activity.XiaomaWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AboutWbusActivityTest {

    private static AboutWbusActivity open() {
        // the me tab's about row starts it with no extras
        return Robolectric.buildActivity(AboutWbusActivity.class).setup().get();
    }

    @Test
    public void eachRowOpensItsPageInTheWebScreen() {
        AboutWbusActivity a = open();
        // no online help configured: the feedback row stands in its place
        assertEquals(View.VISIBLE, a.findViewById(R.id.toFeedback).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.toOnlineHelp).getVisibility());
        Object[][] rows = {
                {R.id.toFeedback, "意见反馈", "https://cschat-ccs.aliyun.com/index.htm"},
                {R.id.toContact, "联系我们", "https://h.busapp.example/7F9918E769DE8F9C/contact.html"},
                {R.id.toAppliaction, "版权信息", "https://h.busapp.example/7F9918E769DE8F9C/version.html"},
                {R.id.user_protocol, "用户协议", "https://h.busapp.example/7F9918E769DE8F9C/protocol.html"},
                {R.id.private_protocol, "隐私政策协议", "https://h.busapp.example/7F9918E769DE8F9C/protocolOwner.html"},
        };
        for (Object[] row : rows) {
            a.findViewById((Integer) row[0]).performClick();
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(XiaomaWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(row[1], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith((String) row[2]));
        }
    }

    @Test
    public void theUpdateRowOffersTheNewerRelease() throws Exception {
        AboutWbusActivity a = open();
        a.findViewById(R.id.toUpdate).performClick();
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void shareWithStorageGrantedOffersTheTargetsAndAPickClosesThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutWbusActivity a = open();
        a.findViewById(R.id.toShare).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.share_wechat).performClick();
        assertFalse(dialog.isShowing());
    }
}
