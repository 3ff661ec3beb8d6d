/*
 * Report-loss page that splits cards into two tabs, "未挂失" and "已挂失". A ViewPager2 is fed by
 * MainPagerAdapter and linked to a TabLayout through TabLayoutMediator. initViews only calls
 * setupViewPager, which installs the adapter, a page-change callback and the mediator, in that
 * order. The mediator builds each tab's TextView label from tabTitles by position. Label colour
 * follows the tab's selected state through a ColorStateList, while bold or normal weight is set by
 * hand in the page-change callback.
 */
package com.fenvolin.code.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityLostAndReissueBinding;
import com.fenvolin.code.viewmodel.LostAndReissueViewModel;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.widget.TitleBar;

import java.util.List;

import app.velredor.MainPagerAdapter;

import kotlin.collections.CollectionsKt;

/**
 * 卡片挂失
 */
@Route(path = "/code/native/cardLost")
public final class LostAndReissueActivity extends BaseBindingActivity<ActivityLostAndReissueBinding, LostAndReissueViewModel> {
    /**
     * Indexed by tab position in configureTab, so every page position the adapter reports needs an
     * entry here, or get throws IndexOutOfBoundsException.
     */
    public final List<String> tabTitles = CollectionsKt.listOf("未挂失", "已挂失");

    public MainPagerAdapter pagerAdapter;
    @Override
    public String getDefaultTitle() {
        return "卡片挂失";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lost_and_reissue;
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setupViewPager();
    }

    public final void setupViewPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
        getMBinding().viewpager.setAdapter(pagerAdapter);
        // Keeps pages within two positions of the current one alive off-screen, so switching
        // between tabs does not rebuild their fragments.
        getMBinding().viewpager.setOffscreenPageLimit(2);
        getMBinding().viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int selectedIndex = position;
                // Walks every tab rather than only the old and new ones. This leaves at most the
                // selected tab's label bold. Tabs whose custom view is not a TextView are skipped.
                for (int i = 0; i < getMBinding().tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = getMBinding().tabLayout.getTabAt(i);
                    View customView = tab != null ? tab.getCustomView() : null;
                    TextView textView = customView instanceof TextView ? (TextView) customView : null;
                    // Matches the tab position against the selected page. For example, selecting
                    // page 1 bolds the "已挂失" label and sets "未挂失" back to the default typeface.
                    if (tab != null && tab.getPosition() == selectedIndex) {
                        if (textView != null) {
                            textView.setTypeface(Typeface.DEFAULT_BOLD); // 设置为加粗体
                        }
                    } else {
                        if (textView != null) {
                            textView.setTypeface(Typeface.DEFAULT); // 设置为默认体
                        }
                    }
                }
            }
        });
        TabLayout tabLayout = getMBinding().tabLayout;
        ViewPager2 viewPager = getMBinding().viewpager;
        // TabLayoutMediator.attach throws IllegalStateException when the ViewPager2 has no
        // adapter, which is why the adapter is set first. On attach, the mediator creates one tab
        // per adapter item and calls configureTab for each.
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
    }

    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        TextView textView = new TextView(this);
        // 创建 ColorStateList 对象

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // 选中状态
                new int[]{} // 默认状态
        };
        // Each colour pairs by index with the state set above it.
        int[] colors = new int[]{
                Color.parseColor("#06C561"), // 选中状态时的颜色
                Color.parseColor("#8C000000"), // 默认状态时的颜色
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        // 设置 TextView 的属性
        textView.setText(tabTitles.get(position));
        // setTextSize with a single float takes scaled pixels (sp).
        textView.setTextSize(14);
        textView.setTextColor(colorStateList); // 设置 ColorStateList，这样选中状态会自动生效
        textView.setGravity(Gravity.CENTER);
        textView.getPaint();

        // 将自定义的 TextView 设置到 Tab 中
        tab.setCustomView(textView);
    }
}
