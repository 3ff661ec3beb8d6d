package com.fenvolin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.utils.CacheDataUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
// A plain Application until the app's own App class is in the build.
@Config(application = android.app.Application.class)
public class CacheDataUtilTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /** What saveData stores, getData reads back (the open-screen ad block goes through them). */
    @Test
    public void savedBlockIsReadBack() {
        assertNull(CacheDataUtil.getOpenAdInfo());
        ConfigBlock block = new ConfigBlock();
        block.setTitle("ad");
        CacheDataUtil.setOpenAdInfo(block);
        assertEquals("ad", CacheDataUtil.getOpenAdInfo().getTitle());
        CacheDataUtil.clearOpenAdInfo();
        assertNull(CacheDataUtil.getOpenAdInfo());
    }
}
