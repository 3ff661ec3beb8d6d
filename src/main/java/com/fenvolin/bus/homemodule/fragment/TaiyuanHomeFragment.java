/*
 * Builds the home screen: a status-bar spacer, a search title, rotating weather and notice strips,
 * an image banner, up to four configurable entry blocks and a nested nearby-stations list.
 * onCreateView looks up the views and attaches listener objects that each hold this fragment. It
 * then requests home data with a callback that holds the fragment too. The show, load and open
 * methods are package-visible, which lets those separate objects in this package call back into
 * the fragment. A static pendingUrl set before the view is built is consumed once to trigger an
 * account lookup, and onDestroy stops the timed flipping.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.data.HomeDataManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zt.paymodule.activity.DingzhiGongjiaoWebActivity;
import com.zt.paymodule.api.BusApiClient;
import com.zt.publicmodule.core.net.bean.CommonH5Model;
import com.zt.publicmodule.core.net.bean.HomeInfoData;
import com.zt.publicmodule.core.net.bean.ModeConfigBlock;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.util.permission.request.PermissionRequest;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.List;

public class TaiyuanHomeFragment extends BaseFragment {
    LinearLayout btnContainer;
    LinearLayout noticeContainer;
    SmartRefreshLayout refreshLayout;
    private View statusBarPlaceholder;
    private LinearLayout collectionBlock;
    private LinearLayout netBusBlock;
    private LinearLayout helpBlock;
    private LinearLayout busBlock;
    private ViewFlipper noticeFlipper;
    private ViewFlipper weatherFlipper;
    private Banner bannerView;

    /**
     * 添加标题头搜索事件
     */
    private void bindTitleClick(View view) {
        view.findViewById(R.id.ll_title_search).setOnClickListener(new TitleSearchClickListener(this));
    }

    /**
     * 展示当前天气
     */
    private void showWeather(HomeInfoData data) {
        // Clearing first means repeated calls don't stack pages, and a null result leaves the
        // strip empty.
        weatherFlipper.removeAllViews();
        if (data == null) return;
        //当前时间
        View weatherView = View.inflate(getActivity(), R.layout.item_weather, null);
        TextView weatherTv = weatherView.findViewById(R.id.tv_weather);
        // Two pages result, the date with weekday and then the weather with temperature, swapped
        // every 4000 ms.
        weatherTv.setText(getString(R.string.main_date, data.getCurrentDay(), data.getWeek()));
        weatherFlipper.addView(weatherView);
        //当前天气
        View weatherView1 = View.inflate(getActivity(), R.layout.item_weather, null);
        TextView weatherTv1 = weatherView1.findViewById(R.id.tv_weather);
        // getWeather must be non-null whenever data is.
        weatherTv1.setText(getString(R.string.temperature, data.getWeather().getWeather(),
                data.getWeather().getTemperature()));
        weatherFlipper.addView(weatherView1);
        weatherFlipper.setFlipInterval(4000);
        weatherFlipper.startFlipping();
    }

    /**
     * 展示通知栏
     */
    final void showNotices(List<CommonH5Model> list) {
        // Follows the same clear-then-fill pattern as the weather strip, with one page per notice
        // showing its description and formatted update time, swapped every 5000 ms.
        noticeFlipper.removeAllViews();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            View noticeView = View.inflate(getActivity(), R.layout.layout_home_notice, null);
            TextView tvNotice = noticeView.findViewById(R.id.tv_notice);
            TextView tvNoticeTimeStamp = noticeView.findViewById(R.id.tv_notice_timestamp);
            tvNotice.setText(list.get(i).getDescription());
            tvNoticeTimeStamp.setText(DateUtil.formatTimestamp(list.get(i).getUpdateTime()));
            // Each listener gets the whole list plus its own index, so every page keeps the
            // position it was built from.
            noticeView.setOnClickListener(new NoticeItemClickListener(this, list, i));
            noticeFlipper.addView(noticeView);
        }
        noticeFlipper.setFlipInterval(5000);
        noticeFlipper.startFlipping();
    }

    /**
     * 展示ModeConfigBlock
     */
    final void showModeBlocks(List<ModeConfigBlock> blocks) {
        // Block 0 fills the net-bus slot unconditionally, so the list must be non-null with at
        // least one entry; entries 1, 2 and 3 fill the bus, collection and help slots when
        // present.
        ModeConfigBlock netBus = blocks.get(0);
        TextView title = netBusBlock.findViewById(R.id.tv_home_net_bus);
        ImageView banner = netBusBlock.findViewById(R.id.iv_home_net_bus);
        title.setText(netBus.getTitle());
        Glide.with(this).load(netBus.getBannerImageUrl()).into(banner);
        netBusBlock.setOnClickListener(new NetBusClickListener(this, netBus));

        if (blocks != null && blocks.size() > 1) {
            busBlock.setVisibility(View.VISIBLE);
            ModeConfigBlock bus = blocks.get(1);
            TextView title1 = busBlock.findViewById(R.id.tv_home_bus);
            ImageView banner1 = busBlock.findViewById(R.id.iv_home_bus);
            title1.setText(bus.getTitle());
            Glide.with(this).load(bus.getBannerImageUrl()).into(banner1);
            busBlock.setOnClickListener(new BusClickListener(this, bus));
        } else {
            // INVISIBLE keeps the slot's space, so with two blocks the collection and help slots
            // stay blank but the layout does not shift.
            busBlock.setVisibility(View.INVISIBLE);
        }

        if (blocks != null && blocks.size() > 2) {
            collectionBlock.setVisibility(View.VISIBLE);
            ModeConfigBlock collection = blocks.get(2);
            TextView title2 = collectionBlock.findViewById(R.id.tv_home_collection);
            ImageView banner2 = collectionBlock.findViewById(R.id.iv_home_collection);
            title2.setText(collection.getTitle());
            Glide.with(this).load(collection.getBannerImageUrl()).into(banner2);
            collectionBlock.setOnClickListener(new CollectionClickListener(this, collection));

        } else {
            collectionBlock.setVisibility(View.INVISIBLE);
        }
        if (blocks != null && blocks.size() > 3) {
            helpBlock.setVisibility(View.VISIBLE);
            ModeConfigBlock help = blocks.get(3);
            TextView title3 = helpBlock.findViewById(R.id.tv_help);
            ImageView banner3 = helpBlock.findViewById(R.id.iv_help);
            title3.setText(help.getTitle());
            Glide.with(this).load(help.getBannerImageUrl()).into(banner3);
            helpBlock.setOnClickListener(new HelpClickListener(this, help));
        } else {
            helpBlock.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 展示广告Block
     */
    final void showBanners(List<CommonH5Model> blocks) {
        bannerView.a(blocks);
        bannerView.a(new BannerClickListener(this, blocks));
        bannerView.b();
    }

    private void loadAccountInfo() {
        // Logged-out users are sent to login and no lookup is made. Otherwise account info for the
        // current user id is fetched through the application context, and the result goes to
        // AccountInfoCallback.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginNavigator.navigateToLogin(getActivity());
            return;
        }
        AccountCode.getInstance(getActivity().getApplicationContext())
                .getAccountInfo(UserManager.getInstance().getUserId(), new AccountInfoCallback(this));
    }

    /**
     * 拉取首页信息
     */
    final void loadHomeInfo() {
        HomeDataManager.getInstance().requestHomeInfo(new HomeInfoCallback(this));
    }

    /**
     * 请求定位权限
     */
    final void requestLocationPermission() {
        // requireActivity throws when the fragment is detached, unlike the getActivity calls used
        // elsewhere.
        PermissionRequest.with(requireActivity())
                .request(getString(R.string.privacy_location_bus_query), 3, new PermissionCallback(this));
    }

    final void openCustomBus() {
        // The web activity receives the page address under dzgj_Url and its title under title.
        Intent busIntent = new Intent(getContext(), DingzhiGongjiaoWebActivity.class);
        busIntent.putExtra("dzgj_Url", "https://custombus.example:18000/bus/h5/MainServlet");
        busIntent.putExtra("title", "定制公交");
        startActivity(busIntent);
    }

    /**
     * 查询购票状态
     */

    final void loadPaymentStatus() {
        // Status for the current user id is reported to PaymentCallback.
        BusApiClient.getInstance().queryPaymentStatus(UserManager.getInstance().getUserId(), new PaymentCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getViews(inflater, R.layout.fragment_home_taiyuan, container, false);
        btnContainer = view.findViewById(R.id.ll_btns);
        noticeContainer = view.findViewById(R.id.ll_notice);
        statusBarPlaceholder = view.findViewById(R.id.statsubar_placeholder);

        // The cast assumes the placeholder sits in a ConstraintLayout. It is sized to the
        // status-bar height so content starts below the transparent status bar set up next.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBarPlaceholder.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        statusBarPlaceholder.setLayoutParams(layoutParams);
        statusBarPlaceholder.setBackgroundColor(Color.WHITE);

        // Dark status-bar text stays readable over the white placeholder behind it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        noticeFlipper = view.findViewById(R.id.viewFli_notice);
        weatherFlipper = view.findViewById(R.id.vfl_weather);
        view.findViewById(R.id.iv_notice).setOnClickListener(new NoticeClickListener(this));
        collectionBlock = view.findViewById(R.id.ll_home_line_collection);
        netBusBlock = view.findViewById(R.id.ll_home_net_bus);
        helpBlock = view.findViewById(R.id.ll_home_help);
        busBlock = view.findViewById(R.id.ll_home_bus);
        bannerView = view.findViewById(R.id.banner_home);
        // The loader given here casts each banner item to CommonH5Model and loads that item's
        // banner image into the supplied view with Glide.
        bannerView.a(new ImageLoader() {
            @Override
            public void a(Context context, Object o, ImageView imageView) {
                CommonH5Model common = (CommonH5Model) o;
                Glide.with(getActivity()).load(common.getBannerImageUrl()).into(imageView);
            }
        });
        bindTitleClick(view);
        // Because pendingUrl is static, a value set elsewhere before this view exists is seen here
        // once: it is cleared, then account info loads, or login opens for a logged-out user.
        if (!TextUtils.isEmpty(pendingUrl)) {
            pendingUrl = null;
            loadAccountInfo();
        }
        refreshLayout = view.findViewById(R.id.srl_home);
        refreshLayout.c(false);
        refreshLayout.d(true);
        refreshLayout.a(new RefreshListener(this));
        // Home data is requested on every view creation, not only the first.
        loadHomeInfo();
        // 添加附近站点
        if (getChildFragmentManager().findFragmentById(R.id.fl_nearby) == null) {
        NearbyStationFragment nearbyStationFragment = new NearbyStationFragment();
        // The nearby-stations fragment goes into the fl_nearby container inside this view. It is
        // added through the child manager, only when that container holds none yet.
        getChildFragmentManager().beginTransaction().add(R.id.fl_nearby, nearbyStationFragment).show(nearbyStationFragment).commit();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.a();
        }
        // Stopping both flippers ends the timed page changes started by showWeather and
        // showNotices.
        noticeFlipper.stopFlipping();
        weatherFlipper.stopFlipping();
        super.onDestroy();
    }

    /**
     * Shared by all instances; only whether it is empty is checked, and onCreateView resets it to
     * null.
     */
    public static String pendingUrl;
}
