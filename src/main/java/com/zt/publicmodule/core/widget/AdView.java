/*
 * A RelativeLayout that shows ad images in a ViewFlipper, one page per ad, and opens an ad's link
 * when it is tapped. An initAd call builds the flipper, with or without a close button. Ads are
 * then loaded from the database by category and line code, or passed in directly. show starts the
 * pages cycling, while hide stops them and hides the view. adList is kept in the same order as the
 * flipper's pages, which is how a tap maps the displayed page to its ad.
 */
package com.zt.publicmodule.core.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.database.AdCatelogDao;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.Ad;
import com.zt.publicmodule.core.model.AdCatelog;
import com.zt.publicmodule.core.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告容器类
 *
 */
public class AdView extends RelativeLayout {

    private ViewFlipper flipper;

    private boolean closeable = true;

    /**
     * Height in dp of each ad page.
     */
    private static int AD_HEIGHT = 60;
    private List<Ad> adList = new ArrayList<Ad>();
    private Context mContext;
    /**
     * Set by hide and cleared by show.
     */
    private boolean hasColsed = false;
    private Button closeBtn;
    /**
     * Guards both initAd forms, so only the first call builds views; the XML constructor already
     * runs the no-argument form.
     */
    private boolean isInited = false;

    public AdView(Context context) {
        super(context);
        this.mContext = context;
        this.setVisibility(View.GONE);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAd();
    }

    private void addAds(AdCatelog category) {
        // The category's own list becomes adList, keeping page index and ad index aligned.
        adList = category.getAdlist();
        closeable = "".equals(category.getCloseable());
        if (!closeable) {
            hideCloseBtn();
        }
        flipper.removeAllViews();
        for (Ad ad : adList) {
            addAdView(ad);
        }
        // Slide animations are set only when there is more than one page to flip to.
        if (adList.size() > 1) {
            setInAnimation(getDefaultInAnimation());
            setOutAnimation(getDefaultOutAnimation());
        }
    }

    private void replaceAds(AdCatelog category) {
        // The list is emptied and refilled in place rather than replaced; a null category leaves
        // no pages.
        if (adList != null) {
            adList.clear();
        }
        flipper.removeAllViews();
        if (category != null) {
            adList.addAll(category.getAdlist());
        }
        for (Ad ad : adList) {
            addAdView(ad);
        }
    }

    /** One flipper page per ad, its image loaded from the ad's address. */
    private void addAdView(Ad ad) {
        ImageView image = createImageView(null);
        // The view starts with no bitmap, and the loader fills it in.
        ImageLoader.loadImage(mContext, ad.getImage(), image);
        flipper.addView(image);
    }

    private void initView() {
        flipper = new ViewFlipper(mContext);
        LayoutParams flipperParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        closeBtn = new Button(mContext);
        LayoutParams closeParams = new LayoutParams(dip2px(30), dip2px(30));
        // -1 is RelativeLayout.TRUE; the 30 dp button sits at the right edge, vertically centered.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        closeBtn.setBackgroundResource(R.drawable.delete);
        closeBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
            }

        });
        flipper.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The displayed child index picks the ad, which relies on adList and the pages
                // sharing order.
                Ad ad = adList.get(flipper.getDisplayedChild());
                toBrowser(ad);
            }

        });
        // Pages advance every five seconds once show starts flipping.
        flipper.setFlipInterval(5000);
        addView(flipper, flipperParams);
        // The button is added after the flipper, so it draws on top of it.
        addView(closeBtn, closeParams);

    }

    private void initFlipper() {
        flipper = new ViewFlipper(mContext);
        LayoutParams flipperParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(flipper, flipperParams);

    }

    public ImageView createImageView(Bitmap bitmap) {
        ImageView image = new ImageView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(AD_HEIGHT));
        image.setLayoutParams(params);
        image.setImageBitmap(bitmap);
        // FIT_XY stretches the image to full width and the fixed height, ignoring aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return image;
    }

    public TextView createTextView(String text) {
        TextView textView = new TextView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(AD_HEIGHT));
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setText(text);
        return textView;
    }

    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.0, 30 dp gives 30 * 2 + 0.5 = 60.5, truncated
        // to 60.
        return (int) (dpValue * scale + 0.5f);
    }

    public Animation getDefaultInAnimation() {
        // The page enters from one parent height below and ends in place over one second.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        in.setDuration(1000);
        return in;
    }

    public Animation getDefaultOutAnimation() {
        // The page leaves upward by one parent height, so with the in animation the pages scroll
        // up.
        TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f);
        out.setDuration(1000);
        return out;
    }

    public int getDisplayedChild() {
        return flipper.getDisplayedChild();
    }

    public void hide() {
        hasColsed = true;
        setVisibility(View.GONE);
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    public void hideCloseBtn() {
        if (closeBtn != null) closeBtn.setVisibility(View.GONE);
    }

    public void initAd() {
        if (isInited) {
            return;
        }
        isInited = true;
        initFlipper();
    }

    public void initAd(DatabaseHelper dbhelper, String category, String lineCode) {
        if (isInited) {
            return;
        }
        isInited = true;
        initView();

        AdCatelog acl = AdCatelogDao.getAdCatelog(dbhelper, category, lineCode);
        // The result of getAdCatelog is used without a null check here and in loadAd; an empty
        // list leaves the view without pages.
        if (acl.getAdlist().size() > 0) {
            addAds(acl);
        }
    }

    /**
     * INVISIBLE still counts as showing; only GONE does not.
     */
    public boolean isShowing() {
        return getVisibility() != View.GONE;
    }

    /**
     * Tries the ads for the line first and falls back to the parent line's ads; if both are empty,
     * nothing changes.
     */
    public void loadAd(DatabaseHelper dbhelper, String category, String lineCode, String parentLineCode) {
        AdCatelog acl = AdCatelogDao.getAdCatelog(dbhelper, category, lineCode);

        if (acl.getAdlist().size() > 0) {
            addAds(acl);
        } else {
            acl = AdCatelogDao.getAdCatelog(dbhelper, "", parentLineCode);
            if (acl.getAdlist().size() > 0) {
                addAds(acl);
            }

        }
    }

    public void loadNearByItemAd(AdCatelog category) {

        // Needs the flipper built by an initAd call. The listener installed here ignores taps
        // while there are no ads.
        flipper.setBackgroundResource(R.drawable.banner_small);
        flipper.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (adList != null && adList.size() > 0) {
                    Ad ad = adList.get(flipper.getDisplayedChild());
                    toBrowser(ad);
                }
            }
        });
        replaceAds(category);
    }

    public void setInAnimation(Animation in) {
        flipper.setInAnimation(in);
    }

    public void setOutAnimation(Animation out) {
        flipper.setOutAnimation(out);
    }

    public void show() {
        if (adList != null && adList.size() > 0) {
            // Starts only when there are ads, built pages and no flip running, so repeated calls
            // have no effect.
            if (!flipper.isFlipping() && flipper.getChildCount() > 0) {
                hasColsed = false;
                setVisibility(View.VISIBLE);
                flipper.startFlipping();
            }
        }
    }

    /**
     * No new-task flag is added, so startActivity expects mContext to be an Activity context.
     */
    public void toBrowser(Ad ad) {
        Uri uri = Uri.parse(ad.getLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

}
