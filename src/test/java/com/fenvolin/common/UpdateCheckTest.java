package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.NewUpdateManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.ShadowARouterClassUtils;

/** The update check asks the server for a newer release and offers it in its dialog. */
@RunWith(CommonTestRunner.class)
@Config(application = BaseApp.class, shadows = ShadowARouterClassUtils.class)
public class UpdateCheckTest {

    @Test
    public void newerReleaseIsOffered() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        new NewUpdateManager.Builder(activity).isHintNewVersion(true).build().check();
        Dialog dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(10);
        }
        assertNotNull(dialog);
        TextView title = dialog.getWindow().findViewById(R.id.title);
        assertEquals("发现新版本：1.1", title.getText().toString());
        TextView content = dialog.getWindow().findViewById(R.id.content);
        assertEquals("修复问题", content.getText().toString());
    }
}
