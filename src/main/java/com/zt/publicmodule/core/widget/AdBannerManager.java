/*
 * Drives a vertically paging ad banner inside an activity layout. startAd reads the cached ad
 * response and builds one page per ad of the configured type. It then attaches the pager adapter
 * and starts a Timer whose task posts to a Handler every five seconds to switch pages; terminate
 * stops that timer. The close button hides the whole banner, and tapping an ad image opens its
 * detail URL.
 */
package com.zt.publicmodule.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.model.Ad;
import com.zt.publicmodule.core.model.AdResult;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.net.bean.GetAdResponse;
import com.zt.publicmodule.core.net.bean.XiaomaBaseAd;
import com.zt.publicmodule.core.util.AdCache;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdBannerManager {
    private Context context;
    private int currentIndex = 0;
    private VerticalViewPager verticalViewPager;
    private ArrayList<View> listViews;
    private ImageView closeImage;
    private RelativeLayout banner;
    private int adNum = 0;
    private String AdTag;
    private String mAdType;
    private double lat;
    private double lng;

    /**
     * The activity's layout must contain the pager, close image and banner ids; only the
     * application context is kept.
     */
    public AdBannerManager(Activity view, String type, String tag) {

        verticalViewPager = (VerticalViewPager) view.findViewById(R.id.verticalViewPager);
        closeImage = (ImageView) view.findViewById(R.id.ad_close);
        banner = (RelativeLayout) view.findViewById(R.id.ad_banner);
        context = view.getApplicationContext();

        mAdType = type;
        AdTag = tag;

        listViews = new ArrayList<View>();
        init();
    }

    private List<Ad> getADList(AdResult adResult) {
        List<Ad> adArray = adResult.getAd();
        return adArray;
    }

    private void handleADResponse(GetAdResponse response) {
        List<XiaomaBaseAd> ads = null;
        // Type "3" selects stop ads and "2" line-detail ads; any other type leaves the list null
        // and takes the no-ads branch.
        if (TextUtils.equals(mAdType, "3")) {
            ads = response.getStopAds();
        } else if (TextUtils.equals(mAdType, "2")) {
            ads = response.getLineDetailAds();
        }
        if (ads == null || ads.size() <= 0) {
            closeImage.setVisibility(View.GONE);
        } else {
            // adNum is the page count the adapter reports, so it must match the number of views
            // added below.
            adNum = ads.size();
            for (final XiaomaBaseAd ad : ads) {
                LayoutInflater lf = LayoutInflater.from(AppContextHolder.getContext().getApplicationContext());
                View layout = lf.inflate(R.layout.ad_banner_adapter, null);
                final ImageView imageView = (ImageView) layout.findViewById(R.id.ad_image_item);
                // ad is final so each listener keeps its own ad's detail URL.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToAdDetail(ad.getDetailUrl());
                    }
                });
                String imagePath = ad.getBannerImageUrl();
                ImageLoader.loadImage(context, imagePath, imageView);
                listViews.add(layout);
            }
        }
    }

    /**
     * 跳转到广告详情页
     *
     * @param url
     */
    private void jumpToAdDetail(String url) {
        // Once terminate has cleared the context, taps do nothing.
        if (context == null) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent itt = new Intent(Intent.ACTION_VIEW, uri);
            // started from the application context, so a new task is required
            itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(itt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    void init() {

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banner.setVisibility(View.GONE);
            }
        });
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void startAd() {
        // Ads come only from the cache; with no cached response the pager has no pages and the
        // close button is hidden.
        GetAdResponse response = AdCache.getAdResponse();
        if (response != null) {
            handleADResponse(response);
        } else {
            closeImage.setVisibility(View.GONE);
        }

        verticalViewPager.setAdapter(new AdPagerAdapter());
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so each timer tick knows which way to toggle.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first switch comes after five seconds, then every five seconds. A cancelled Timer
        // cannot be rescheduled, so startAd runs once, before terminate.
        timer.schedule(task, 5000, 5000);
    }

    /**
     * The handler, timer and task are initialized with the object, before the constructor body
     * runs. The handler binds to the constructing thread's looper, so page changes leave the timer
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Pages alternate between 0 and 1: from page 0 it goes to 1, and from any other page
            // back to 0.
            if (currentIndex == 0) {
                verticalViewPager.setCurrentItem(1);
            } else {
                verticalViewPager.setCurrentItem(0);
            }
            super.handleMessage(msg);
        }
    };
    private Timer timer = new Timer();
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // This runs on the timer's own thread, so it only posts a message and leaves view work
            // to the handler.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * Pages are the prebuilt views in listViews, and each view serves as its own key object.
     */
    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return adNum;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view is added and returned, which the identity check in isViewFromObject
            // relies on.
            container.addView(listViews.get(position));
            return listViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public void terminate() {
        // The null checks let terminate run more than once.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (context != null) {
            context = null;
        }
    }
}
