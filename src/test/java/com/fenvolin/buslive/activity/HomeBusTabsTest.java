package com.fenvolin.buslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvolin.buslive.databinding.FragmentSearchBinding;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.taiyuanAndroid0351.R;
import com.fenvolin.taiyuanAndroid0351.ShellWaits;
import com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.bus.adapter.SearchHistoryAdapter;
import app.bus.adapter.SearchResultAdapter;
import app.bus.adapter.SimpleSearchHistoryAdapter;
import app.fragment.LineCollectionFragment;
import app.fragment.SearchFragment;
import app.fragment.SearchHistoryFragment;
import home.HomePagerAdapter;
import stubs.StubServer;
import testsupport.AppTestRunner;

/** The home tab's real-time bus parts as the main screen shows them: the search sheet and the sub-tab pages. */
@RunWith(AppTestRunner.class)
public class HomeBusTabsTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @org.junit.Before
    public void standAtLiuxiang() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8640);
        here.setLongitude(112.5700);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    private static Fragment homeTab(MainActivity main) {
        return ((HomePagerAdapter) ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter()).fragments.get(0);
    }

    private static SearchFragment openSearch(Fragment home) {
        home.requireView().findViewById(R.id.ll_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFragment) home.getChildFragmentManager().findFragmentByTag("SearchFragment");
    }

    private static <T extends Fragment> T page(Fragment home, Class<T> type) {
        for (Fragment f : ((app.home.HomeFragment) home).getPagerAdapter().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Types "1" in the sheet and picks 1路: the line detail it opens. */
    private static Intent pickLine1(MainActivity main, View root) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.rv_list);
        ((EditText) root.findViewById(R.id.et_search)).setText("1");
        await(() -> list.getAdapter() instanceof SearchResultAdapter && ((SearchResultAdapter) list.getAdapter()).getData().size() == 3
                && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] line = new Intent[1];
        await(() -> (line[0] = shadowOf(main).getNextStartedActivity()) != null
                || (line[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null);
        assertEquals(NewLineDetailActivity.class.getName(), line[0].getComponent().getClassName());
        return line[0];
    }

    /** A line picked in the search sheet is listed on the search-history page; collected on its detail, on the collections page, whose row uncollects it. */
    @Test
    public void aSearchedLineIsInTheHistoryPageAndOnceCollectedInTheCollectionsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = homeTab(main);
        Intent line = pickLine1(main, openSearch(home).requireView());

        SearchHistoryFragment history = page(home, SearchHistoryFragment.class);
        await(() -> ShellWaits.texts(history.requireView()).contains("1路"));

        NewLineDetailActivity detail = Robolectric.buildActivity(NewLineDetailActivity.class, line).setup().get();
        await(() -> "1路".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_line_name)).getText()));
        detail.findViewById(R.id.ll_collect).performClick();
        await(() -> "已收藏".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_collect)).getText()));
        ((androidx.viewpager.widget.ViewPager) home.requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        LineCollectionFragment collected = page(home, LineCollectionFragment.class);
        RecyclerView rows = collected.requireView().findViewById(R.id.rv_collected);
        await(() -> ((app.bus.adapter.CollectedLineAdapter) rows.getAdapter()).getData().size() == 1);
        assertEquals("1路", ((app.bus.adapter.CollectedLineAdapter) rows.getAdapter()).getData().get(0).getLineName());
        // The page draws the line's row, and the row's collect icon uncollects it there.
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        View uncollect = row.findViewById(R.id.iv_collect);
        assertTrue(row.isShown() && row.getHeight() > 0 && uncollect.isShown() && uncollect.getWidth() > 0 && uncollect.getHeight() > 0);
        uncollect.performClick();
        await(() -> ((app.bus.adapter.CollectedLineAdapter) rows.getAdapter()).getData().isEmpty());
    }

    /** History cleared in the sheet: the search-history page shows its empty view, not the old rows. */
    @Test
    public void historyClearedInTheSheetLeavesTheHistoryPageEmpty() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = homeTab(main);
        SearchFragment sheet = openSearch(home);
        View root = sheet.requireView();
        pickLine1(main, root);
        SearchHistoryFragment history = page(home, SearchHistoryFragment.class);
        await(() -> ShellWaits.texts(history.requireView()).contains("1路"));

        RecyclerView list = root.findViewById(R.id.rv_list);
        ((EditText) root.findViewById(R.id.et_search)).setText("");
        await(() -> list.getAdapter() instanceof SearchHistoryAdapter && ((SearchHistoryAdapter) list.getAdapter()).getData().size() == 1);
        ((SearchHistoryAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof CommonAlertDialog) ((CommonAlertDialog) f).getMBinding().tvPositive.performClick();
        }
        SimpleSearchHistoryAdapter rows = (SimpleSearchHistoryAdapter) ((RecyclerView) history.requireView().findViewById(R.id.rv_list)).getAdapter();
        await(() -> rows.getData().isEmpty());
        assertEquals(View.VISIBLE, rows.getEmptyLayout().getVisibility());
        assertTrue(!ShellWaits.texts(history.requireView()).contains("1路"));
    }

    /** A stop found in the sheet shows how far away it is, not the bare go-here label. */
    @Test
    public void aSearchedStopShowsItsDistance() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openSearch(homeTab(main)).requireView();
        RecyclerView list = root.findViewById(R.id.rv_list);
        ((EditText) root.findViewById(R.id.et_search)).setText("柳");
        await(() -> list.getAdapter() instanceof SearchResultAdapter && ((SearchResultAdapter) list.getAdapter()).getData().size() == 2
                && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(1) != null);
        String go = ((android.widget.TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_go_desc)).getText().toString();
        assertTrue(go, go.endsWith("m"));
    }

    /** A keyword nothing matches: the server answers without data, and the sheet shows an empty result. */
    @Test
    public void aSearchTheServerAnswersWithoutDataShowsNoResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment sheet = openSearch(homeTab(main));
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
