package com.fenvolin.buslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvolin.buslive.databinding.FragmentSearchBinding;
import com.fenvolin.taiyuanAndroid0351.R;
import com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.bus.adapter.SearchResultAdapter;
import app.fragment.SearchFragment;
import home.HomePagerAdapter;
import stubs.StubServer;
import testsupport.AppTestRunner;

/** The search sheet as the home tab opens it. */
@RunWith(AppTestRunner.class)
public class SearchSheetTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A keyword nothing matches: the server answers without data, and the sheet shows an empty result. */
    @Test
    public void aSearchTheServerAnswersWithoutDataShowsNoResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = ((HomePagerAdapter) ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter()).fragments.get(0);
        home.requireView().findViewById(R.id.ll_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment sheet = (SearchFragment) home.getChildFragmentManager().findFragmentByTag("SearchFragment");
        View root = sheet.requireView();
        EditText input = root.findViewById(R.id.et_search);
        RecyclerView list = root.findViewById(R.id.rv_list);

        input.setText("柳");
        await(() -> list.getAdapter() instanceof SearchResultAdapter && ((SearchResultAdapter) list.getAdapter()).getData().size() == 2);
        int asked = StubServer.start().hits("app/v2/bus/search");
        input.setText("无此站");
        await(() -> ((SearchResultAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(asked + 1, StubServer.start().hits("app/v2/bus/search"));
        assertTrue(sheet.isAdded());

        // A failed search (no answer at all): the view model posts no result; the sheet clears its list.
        input.setText("柳");
        await(() -> ((SearchResultAdapter) list.getAdapter()).getData().size() == 2);
        FragmentSearchBinding binding = DataBindingUtil.getBinding(root);
        binding.getSearchViewModel().getSearchResult().setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SearchResultAdapter) list.getAdapter()).getData().isEmpty());
    }
}
