package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.ralnoto.model.CommonlyAddress;
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressEditViewModel;
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import com.fenvolin.common.CommonTestRunner;

/**
 * Commonly used addresses as their two screens drive the view models: an address found by keyword
 * is saved with a label, listed for its account, pinned and deleted.
 */
@RunWith(CommonTestRunner.class)
@Config(application = BaseApp.class)
public class CommonlyAddressJobTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anAddressIsSavedListedPinnedAndDeleted() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(FragmentActivity.class).setup();
        LoginInfo info = new LoginInfo();
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("u-ralnoto");
        account.setLoginName("13800000000");
        info.setLoginAccount(account);
        info.setLoginToken("t");
        UserInfoManager.INSTANCE.login(info);

        CommonlyAddressEditViewModel edit = new CommonlyAddressEditViewModel(RuntimeEnvironment.getApplication());
        edit.searchPoi("五一");
        idleUntil(() -> edit.getPoiListLiveData().getValue() != null);
        PoiItem square = edit.getPoiListLiveData().getValue().getData().get(0);
        assertEquals("五一广场", square.getTitle());
        edit.selectPoi(square);
        edit.getLabelLiveData().setValue("公司");
        AtomicBoolean saved = new AtomicBoolean();
        edit.saveAddress(null, () -> {
            saved.set(true);
            return kotlin.Unit.INSTANCE;
        });
        idleUntil(saved::get);

        CommonlyAddressViewModel list = new CommonlyAddressViewModel(RuntimeEnvironment.getApplication());
        list.loadAddresses();
        idleUntil(() -> list.getAddressList().getValue() != null);
        List<CommonlyAddress> addresses = list.getAddressList().getValue();
        assertEquals(1, addresses.size());
        CommonlyAddress address = addresses.get(0);
        assertEquals("公司", address.getLabelText());
        assertEquals("五一广场", address.getLocationName());

        list.updateTopStatus(address, "1");
        idleUntil(() -> list.getPickedAddress().getValue() != null);
        list.getAddressList().setValue(null);
        list.loadAddresses();
        idleUntil(() -> list.getAddressList().getValue() != null);
        assertTrue(list.getAddressList().getValue().get(0).isTop());

        list.deleteAddress(list.getAddressList().getValue().get(0));
        idleUntil(() -> list.getPickedAddress().getValue() == null);
        list.getAddressList().setValue(null);
        list.loadAddresses();
        idleUntil(() -> list.getAddressList().getValue() != null);
        assertTrue(list.getAddressList().getValue().isEmpty());
        assertNull(list.getPickedAddress().getValue());
        UserInfoManager.INSTANCE.logout();
    }
}
