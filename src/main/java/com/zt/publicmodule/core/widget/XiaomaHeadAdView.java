/*
 * Shows a rotating ad banner. A ViewFlipper fills this layout and holds one full-size ImageView
 * per ad. It advances every five seconds with a one-second slide from right to left. initAd builds
 * the flipper once, and it must run before loadHomeBannerAd, show or the animation setters,
 * because those use the flipper. The attribute constructor calls initAd and the context-only
 * constructor does not. loadHomeBannerAd copies the cached banner list into adList and into the
 * flipper in the same order, so a tap on the shown child opens the matching ad's detail URL.
 */
package com.zt.publicmodule.core.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.net.bean.CommonH5Model;
import com.zt.publicmodule.core.util.AdCache;

import java.util.ArrayList;
import java.util.List;

public class XiaomaHeadAdView extends RelativeLayout {
    private ViewFlipper flipper;
    private Context mContext;
    /**
     * Guards initView so the flipper is built and added only once, however many times either
     * initAd runs.
     */
    private boolean isInited = false;
    /**
     * Holds the ads in the same order as the flipper's children, because the click handler indexes
     * it by the displayed child.
     */
    private List<CommonH5Model> adList = new ArrayList<>();
    public Bitmap img;

    /**
     * Any state other than GONE counts as showing, so INVISIBLE still returns true.
     */
    public boolean isShowing() {
        return this.getVisibility() != View.GONE;
    }

    public void initAd() {
        if (isInited)
            return;
        isInited = true;
        initView();
    }

    public void initAd(DatabaseHelper aDbHelper, String aChannelName, String aAdType) {
        if (isInited)
            return;
        isInited = true;
        initView();
    }

    public void loadHomeBannerAd() {
        // Does nothing when the cache has no data or an empty banner list, so any slides already
        // shown stay.
        if (AdCache.getAdData() != null && AdCache.getAdData().getBannerList() != null && AdCache.getAdData().getBannerList().size() > 0) {
            addAds(AdCache.getAdData().getBannerList());
        }
    }

    public XiaomaHeadAdView(Context context) {
        super(context);
        this.mContext = context;
    }

    public XiaomaHeadAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAd();
    }

    private void initView() {
        flipper = new ViewFlipper(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adList != null && adList.size() > 0) {
                    // The displayed child index is also the ad's index here, because addAds adds
                    // one ImageView per ad in list order.
                    CommonH5Model ad = adList.get(flipper.getDisplayedChild());
                    toBrowser(ad);
                }
            }
        });
        // Milliseconds between slides while flipping.
        flipper.setFlipInterval(5000);
        flipper.setInAnimation(getDefaultInAnimation());
        flipper.setOutAnimation(getDefaultOutAnimation());
        flipper.setBackgroundResource(R.drawable.banner_big);
        addView(flipper, params);
    }


    public void toBrowser(CommonH5Model ad) {
        try {
            // Any exception here, such as ActivityNotFoundException when no app handles the URI,
            // is caught and dropped, so the tap does nothing.
            Uri uri = Uri.parse(ad.getDetailUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }


    private void addAds(List<CommonH5Model> ads) {
        // A null or empty list returns before anything is cleared, so the old slides remain.
        if (ads == null || ads.size() == 0)
            return;

        if (adList != null)
            adList.clear();
        flipper.removeAllViews();
        // Frees any bitmap held in img before the new slides are built.
        if (img != null && !img.isRecycled()) {
            img.recycle();
            img = null;
        }
        adList.addAll(ads);
        for (int i = 0; i < adList.size(); i++) {
            if (adList != null && adList.size() > 0) {
                ImageView imageView = new ImageView(mContext);
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                LayoutParams params = new LayoutParams(width, height);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // ImageLoader fills the view with the ad's image, and the view is added to the
                // flipper at once.
                ImageLoader.loadImage(mContext, adList.get(i).getBannerImageUrl(), imageView);

                flipper.addView(imageView);
            }
        }
        // Flipping runs only with two or more slides, so a single ad stays still.
        if (adList.size() > 1) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
    }


    /**
     * Builds a full-size, stretched ImageView for a bitmap and returns it without adding it to the
     * flipper.
     */
    public ImageView createImageView(final Bitmap loadedImage) {
        ImageView imageView = new ImageView(mContext);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        LayoutParams params = new LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(loadedImage);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }


    /**
     * 默认的动画效果
     */
    public Animation getDefaultInAnimation() {

        // Starts one parent width to the right and ends at rest, so the new slide enters from the
        // right edge over 1000 ms.
        TranslateAnimation inAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inAnimation.setDuration(1000);

        return inAnimation;
    }

    public Animation getDefaultOutAnimation() {

        // Moves from rest to one parent width left, so the old slide leaves as the new one
        // arrives.
        TranslateAnimation outAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        outAnimation.setDuration(1000);

        return outAnimation;
    }


    public void setInAnimation(Animation inAnimation) {
        flipper.setInAnimation(inAnimation);
    }


    public void setOutAnimation(Animation outAnimation) {
        flipper.setOutAnimation(outAnimation);
    }


    public void show() {
        if (adList == null || adList.size() <= 0) {
            return;
        }
        // Skips when the flipper is already flipping or has no slides; otherwise it also makes
        // this view visible.
        if (!flipper.isFlipping() && flipper.getChildCount() > 0) {
            this.setVisibility(View.VISIBLE);
            flipper.startFlipping();
        }
    }


    public int getDisplayedChild() {
        return flipper.getDisplayedChild();
    }

    public int dip2px(float aDip) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.0 gives 20.5, cast to 20, and
        // at density 1.5 gives 15.5, cast to 15.
        return (int) (aDip * scale + 0.5f);
    }

}
