package com.zt.publicmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.model.Ad;
import com.zt.publicmodule.core.model.AdCatelog;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.CountDownTextView;
import com.zt.publicmodule.core.widget.CustomDialog;
import com.zt.publicmodule.core.widget.DialogWaiting;
import com.zt.publicmodule.core.widget.SelectSexDialog;
import com.zt.publicmodule.core.widget.wheelpicker.ISlideUpWheelPickerListener;
import com.zt.publicmodule.core.widget.wheelpicker.SlideUpWheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {
    private BaseActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void waitingDialogShowsItsMessageAndOnlyReportsBack() {
        DialogWaiting dialog = DialogWaiting.show(host, "加载中");
        List<String> events = new ArrayList<>();
        dialog.listener = () -> events.add("cancel");

        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.onBackPressed();
        assertEquals(List.of("cancel"), events);
        assertTrue(dialog.isShowing());
        dialog.dimiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customDialogConfirmsOnlyFromItsConfirmButton() {
        List<String> events = new ArrayList<>();
        CustomDialog dialog = new CustomDialog(host, R.style.RoundCornerDialogStyle, "删除?", () -> events.add("confirm"));
        dialog.show();
        dialog.findViewById(R.id.dialog_btn01).performClick();
        assertTrue(events.isEmpty());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.dialog_btn02).performClick();
        assertEquals(List.of("confirm"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countDownKeepsItsStartAndClearsItWhenDone() {
        CountDownTextView view = new CountDownTextView(host);
        view.startCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long start = UserManager.getInstance().getLong(CountDownTextView.START_TIME, -1);
        assertTrue(start > 0);
        assertTrue(view.getText().toString().startsWith("重新发送（"));

        // a second view resumes the same countdown instead of starting afresh
        CountDownTextView again = new CountDownTextView(host);
        again.startCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(start, UserManager.getInstance().getLong(CountDownTextView.START_TIME, -1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", again.getText().toString());
        assertEquals(0, UserManager.getInstance().getLong(CountDownTextView.START_TIME, -1));
    }

    @Test
    public void wheelPickerConfirmsTheSelectedItem() {
        SlideUpWheelPicker picker = new SlideUpWheelPicker(host, "铃声");
        List<String> finished = new ArrayList<>();
        picker.setiSlideUpWheelPickerListener(new ISlideUpWheelPickerListener() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onFinished(String label, int position) {
                finished.add(label + "@" + position);
            }

            @Override
            public void onCancel() {
            }
        });
        picker.setWheelPickerData(Arrays.asList("a", "b", "c"));
        picker.setSelectedItemPosition(2);
        picker.setShow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(List.of("c@2"), finished);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sexPickerAnswersTheCheckedChoice() {
        org.robolectric.android.controller.ActivityController<SelectSexDialog> controller =
                Robolectric.buildActivity(SelectSexDialog.class).setup();
        SelectSexDialog screen = controller.get();
        ((android.widget.RadioButton) screen.findViewById(R.id.sex_type2)).setChecked(true);
        assertTrue(screen.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("女", shadowOf(screen).getResultIntent().getStringExtra("stringName"));
    }

    @Test
    public void catalogueSurvivesAParcel() {
        AdCatelog catelog = new AdCatelog();
        catelog.setCloseable("0");
        Ad ad = new Ad();
        ad.setLink("http://ads.example/1");
        catelog.addAd(ad);

        Parcel parcel = Parcel.obtain();
        catelog.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdCatelog copy = AdCatelog.CREATOR.createFromParcel(parcel);
        assertEquals("0", copy.getCloseable());
        assertEquals("http://ads.example/1", copy.getAdlist().get(0).getLink());
    }
}
