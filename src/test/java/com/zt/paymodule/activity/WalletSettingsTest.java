package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;

import java.lang.reflect.Constructor;

import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** Self-card wallet settings: the deduction order and the password-free pay result. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletSettingsTest {

    private static List<String> serverOrder(String accountNo) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : StubServer.start().list("paymoduleChannels")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) {
                ids.add(e.getAsJsonObject().get("channelId").getAsString());
            }
        }
        return ids;
    }

    /** The drag's local state, as the dragged row's holder hands it to the platform. */
    private static Object dragOf(long itemId, View row) throws Exception {
        Constructor<?> c = Class.forName("com.makeramen.dragsortadapter.DragInfo")
                .getDeclaredConstructor(long.class, Point.class, Point.class, PointF.class);
        c.setAccessible(true);
        return c.newInstance(itemId, new Point(row.getWidth(), row.getHeight()), new Point(0, 0), new PointF());
    }

    private static DragEvent event(int action, float x, float y, Object drag) {
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(drag).build();
    }

    private static Intent withHoldReturn(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        assertEquals(WithHoldResultActivity.class.getName(), target.activityInfo.name);
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    @Test
    public void droppedChannelOrderIsSaved() throws Exception {
        PayTests.login("10001");
        // as SelfGenCardTakeBusFragment opens it
        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PayTests.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("支付宝", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());

        // WeChat's row, long-pressed, is dragged over Alipay's and dropped (the events the list gets)
        View wechat = list.getChildAt(1);
        Object drag = dragOf(list.getChildItemId(wechat), wechat);
        list.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, 0, 0, drag));
        list.dispatchDragEvent(event(DragEvent.ACTION_DRAG_LOCATION, 10, list.getChildAt(0).getTop() + 5, drag));
        list.dispatchDragEvent(event(DragEvent.ACTION_DROP, 10, list.getChildAt(0).getTop() + 5, drag));
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("扣款顺序已保存", PayTests.toastText());
        assertEquals(List.of("2", "1"), serverOrder("10001"));
    }

    @Test
    public void accountWithoutRideCodeGetsTheServersMessage() throws Exception {
        PayTests.login("99999");
        Robolectric.buildActivity(PayOrderActivity.class).setup();
        PayTests.await(() -> PayTests.toastText() != null);
        assertEquals("未开通乘车码账户", PayTests.toastText());
    }

    @Test
    public void withholdReturnLinkShowsItsOutcome() {
        Activity ok = Robolectric.buildActivity(WithHoldResultActivity.class,
                withHoldReturn("xl://openpaywithoutpass:8888/paywithoutpass?status=NORMAL")).setup().get();
        assertEquals(ok.getString(R.string.pay_no_pass_success), ((TextView) ok.findViewById(R.id.tv)).getText().toString());

        Activity refused = Robolectric.buildActivity(WithHoldResultActivity.class,
                withHoldReturn("xl://openpaywithoutpass:8888/paywithoutpass?status=UNSIGNED")).setup().get();
        assertEquals(refused.getString(R.string.pay_no_pass_failed), ((TextView) refused.findViewById(R.id.tv)).getText().toString());
    }
}
