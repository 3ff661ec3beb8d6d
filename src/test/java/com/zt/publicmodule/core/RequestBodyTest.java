package com.zt.publicmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RequestBodyTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loginFieldsComeOnlyWithALoggedInUser() {
        CommonRequestBody anonymous = new CommonRequestBody();
        assertNull(anonymous.getLoginAccountId());
        assertNull(anonymous.getLoginToken());
        // no channel in this build's package: the fixed fallback name
        assertEquals("examplebus", anonymous.getChannelName());

        context.getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"loginAccountId\":\"u-42\",\"loginName\":\"13800000000\"}")
                .putString("token", "t-9").commit();
        CommonRequestBody body = new CommonRequestBody();
        assertEquals("u-42", body.getLoginAccountId());
        assertEquals("t-9", body.getLoginToken());
    }
}
