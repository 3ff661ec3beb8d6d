package com.fenvolin.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.code.ui.activity.BindCardListActivity;
import com.fenvolin.code.ui.activity.LostAndReissueActivity;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.buscode.LostCardFragment;
import app.buscode.UnbindCardDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
// The common base application until the app's own App class is in the build.
@Config(application = BaseApp.class)
public class CardsTest {

    @Before
    public void setUp() {
        CodeTestSupport.startHost();
        CodeTestSupport.login("10001");
    }

    @After
    public void logout() {
        UserInfoManager.INSTANCE.logout();
    }

    private static String lastSmsCode(String user) {
        String code = null;
        for (JsonElement e : StubServer.start().list("code_smsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (user.equals(sms.get("userId").getAsString())) code = sms.get("code").getAsString();
        }
        return code;
    }

    private static long boundCards(String user) {
        return StubServer.start().list("code_cards").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(c -> user.equals(c.get("userId").getAsString()) && "bound".equals(c.get("status").getAsString())).count();
    }

    /** The bound-card list unbinds a card after the SMS code sent to the user is entered. */
    @Test
    public void unbindsACardWithTheSmsCode() {
        BindCardListActivity page = Robolectric.buildActivity(BindCardListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_card_list);
        // The card rows and the footer that binds another card.
        long cards = boundCards("10001");
        assertTrue(CodeTestSupport.waitFor(() -> list.getAdapter().getItemCount() == cards + 1 && list.getChildCount() == cards + 1));
        String outId = ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_no)).getText().toString().substring(3);
        list.getChildAt(0).findViewById(R.id.ll_unbind).performClick();
        CodeTestSupport.waitFor(() -> false, 200);
        UnbindCardDialog dialog = (UnbindCardDialog) page.getSupportFragmentManager().findFragmentByTag("unbind_card");
        assertEquals(outId, ((TextView) dialog.requireView().findViewById(R.id.tv_card_no)).getText().toString());

        dialog.requireView().findViewById(R.id.tv_send_sms).performClick();
        assertTrue(CodeTestSupport.waitFor(() -> lastSmsCode("10001") != null));
        ((EditText) dialog.requireView().findViewById(R.id.edt_sms_code)).setText(lastSmsCode("10001"));
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(CodeTestSupport.waitFor(() -> boundCards("10001") == cards - 1));
        assertTrue(CodeTestSupport.waitFor(() -> list.getAdapter().getItemCount() == cards));
    }

    /** Card loss (/code/native/cardLost): the first tab lists the cards not lost, the second the lost ones. */
    @Test
    public void lossTabsListBoundAndLostCards() {
        LostAndReissueActivity page = Robolectric.buildActivity(LostAndReissueActivity.class).setup().get();
        CodeTestSupport.waitFor(() -> false, 300);
        java.util.List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LostCardFragment) tabs.add(f);
        }
        assertEquals(2, tabs.size());
        BaseQuickAdapter<?, ?> bound = (BaseQuickAdapter<?, ?>) ((RecyclerView) tabs.get(0).requireView().findViewById(R.id.rv_events)).getAdapter();
        BaseQuickAdapter<?, ?> lost = (BaseQuickAdapter<?, ?>) ((RecyclerView) tabs.get(1).requireView().findViewById(R.id.rv_events)).getAdapter();
        // A tab loads its cards when it is shown.
        page.getMBinding().viewpager.setCurrentItem(1, false);
        assertTrue(CodeTestSupport.waitFor(() -> lost.getData().size() == 1));
        assertEquals(boundCards("10001"), bound.getData().size());
    }

    /** Card loss: once the last bound card is reported lost, the bound tab shows none instead of the lost card. */
    @Test
    public void reportingTheLastBoundCardLostEmptiesTheBoundTab() {
        LostAndReissueActivity page = Robolectric.buildActivity(LostAndReissueActivity.class).setup().get();
        CodeTestSupport.waitFor(() -> false, 300);
        Fragment tab = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LostCardFragment) { tab = f; break; }
        }
        RecyclerView list = tab.requireView().findViewById(R.id.rv_events);
        BaseQuickAdapter<?, ?> bound = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(boundCards("10001") > 0);
        com.google.gson.JsonArray cards = StubServer.start().list("code_cards");
        com.google.gson.JsonArray before = cards.deepCopy();
        try {
            while (boundCards("10001") > 0) {
                long left = boundCards("10001");
                assertTrue(CodeTestSupport.waitFor(() -> bound.getData().size() == left && list.getChildCount() > 0));
                list.getChildAt(0).performClick();
                CodeTestSupport.waitFor(() -> false, 200);
                for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.fenvolin.common.dialog.CommonAlertDialog && f.isAdded() && !f.isRemoving()) {
                        ((com.fenvolin.common.dialog.CommonAlertDialog) f).getMBinding().tvPositive.performClick();
                    }
                }
                assertTrue(CodeTestSupport.waitFor(() -> boundCards("10001") == left - 1));
            }
            assertTrue(CodeTestSupport.waitFor(() -> bound.getData().isEmpty()));
        } finally {
            // the other tests of this class start from the stub's cards
            for (int i = 0; i < before.size(); i++) cards.set(i, before.get(i));
        }
    }
}
