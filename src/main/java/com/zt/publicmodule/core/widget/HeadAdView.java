/*
 * A top banner that rotates ad images in a ViewFlipper and opens an ad's link when the banner is
 * tapped. The flipper is built once by initAd: the attribute-set constructor calls it, but the
 * context-only constructor does not, so initAd must run before loadNearAd, show or the animation
 * setters. loadNearAd picks ads from the cached AdResult and hands them to addAds, which rebuilds
 * the flipper and restarts flipping. adList and the flipper's children are kept in the same order,
 * so the displayed child index identifies the tapped ad.
 */
package com.zt.publicmodule.core.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zt.publicmodule.R;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.Ad;
import com.zt.publicmodule.core.model.AdLocation;
import com.zt.publicmodule.core.model.AdNormal;
import com.zt.publicmodule.core.model.AdResult;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.util.AdCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 顶部 广告
 */
public class HeadAdView extends RelativeLayout {

    private ViewFlipper flipper;
    /**
     * Position i holds the ad for flipper child i; the click handler relies on this pairing.
     */
    private List<Ad> adList = new ArrayList<Ad>();
    /**
     * Keeps initView from running twice, which would stack a second flipper over the first.
     */
    private boolean isInited = false;
    private Context mContext;

    public HeadAdView(Context context) {
        super(context);
        mContext = context;
    }

    public HeadAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAd();
    }

    /**
     * Null or empty input returns at once, so the current ads keep showing; any other input
     * replaces all of them.
     */
    private void addAds(List<Ad> ads) {
        if(ads == null||ads.size()==0)
            return;
        if(null != adList) {
            adList.clear();
        }
        flipper.removeAllViews();
        // Releases the public img bitmap if one was set. The new banner views load through
        // ImageLoader and never use img.
        if(null != img && !img.isRecycled()) {
            img.recycle();
            img = null;
        }
        adList.addAll(ads);
        for (int i = 0; i < adList.size(); i++) {
            if(adList != null && adList.size() > 0){
                ImageView view = new ImageView(mContext);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(params);

                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each ImageView gets its picture from the ad's image address. Ads are added in
                // list order, so the child indices match adList.
                ImageLoader.loadImage(mContext, adList.get(i).getImage(), view);
                flipper.addView(view);
            }
        }
        // Rotation restarts after every rebuild, even if it had been stopped.
        flipper.startFlipping();
    }

    private void initView() {
        flipper = new ViewFlipper(mContext);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flipper.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(adList == null || adList.size()<=0)return;
                // getDisplayedChild indexes straight into adList, which is correct only while
                // addAds keeps both in the same order.
                Ad ad = adList.get(flipper.getDisplayedChild());
                toBrowser(ad);
            }
        });
        // This drawable shows behind the children whenever no ad image covers it.
        flipper.setBackgroundResource(R.drawable.banner_big);
        addView(flipper, params);
    }

    public ImageView createImageView(Bitmap b) {
        ImageView view = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setImageBitmap(b);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5,
     * truncated to 15; at density 2.75 it gives 27.5 + 0.5 = 28.
     */
    public int dip2px(float dipValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Slides the incoming child from one parent width to the right into place over 1000 ms.
     */
    public Animation getDefaultInAnimation() {
        TranslateAnimation inFromRightAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, +0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRightAnimation.setDuration(1000);
        return inFromRightAnimation;
    }

    /**
     * Slides the outgoing child one parent width to the left over 1000 ms, pairing with the
     * in-animation above.
     */
    public Animation getDefaultOutAnimation() {
        TranslateAnimation outtoLeftAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeftAnimation.setDuration(1000);
        return outtoLeftAnimation;
    }

    public int getDisplayedChild() {
        return flipper.getDisplayedChild();
    }

    public void initAd() {
        if (!isInited) {
            isInited = true;
            initView();
        }
    }

    /**
     * The helper, type and channel arguments are not read. This overload only builds the flipper
     * once, the same as initAd().
     */
    public void initAd(DatabaseHelper helper, String type, String sourcechanel){
        if (!isInited) {
            isInited = true;
            initView();
        }
    }

    public void loadAd(DatabaseHelper helper, String type){
    }

    /**
     * Both VISIBLE and INVISIBLE count as showing; only GONE does not.
     */
    public boolean isShowing() {
        return getVisibility() != View.GONE;
    }
    public void loadNearAd(DatabaseHelper helper, double lng, double lat, String type){
        // LatLng takes latitude first, so lat and lng swap places relative to this method's
        // parameter order.
        LatLng latLng = new LatLng(lat,lng);
        AdResult adResult = AdCache.getAdResult();
        // With no cached AdResult, the banner keeps whatever it already shows.
        if(adResult == null){
            return;
        }
        List<AdLocation> l = adResult.getLocation();
        if(l != null && l.size() > 0){
            Iterator<AdLocation> iterator = l.iterator();
            while(iterator.hasNext()){
                AdLocation aL = iterator.next();
                // getWeidu is passed as latitude and getJingdu as longitude. Both are parsed from
                // strings, so a non-numeric value throws NumberFormatException. The distance is
                // truncated to a whole number.
                int dis = (int) AMapUtils.calculateLineDistance(latLng, new LatLng(Double.valueOf(aL.getWeidu()).doubleValue(), Double.valueOf(aL.getJingdu()).doubleValue())); // 相差       
                // For example, a distance of 812.7 truncates to 812; with a radius of "1000" the
                // location matches if it lists at least one ad.
                if(dis <= Integer.valueOf(aL.getRadius()).intValue() && aL.getAd() != null && aL.getAd().size() > 0){
                    List<Ad> aa = aL.getAd();
                    if(aa != null && aa.size() > 0){
                        List<Ad> result = new ArrayList<Ad>();
                        Iterator<Ad> iterator2 = aa.iterator();
                        while(iterator2.hasNext()){
                            Ad ad = iterator2.next();
                            // The full ad list is scanned for each referenced id. The result
                            // therefore keeps the location's order but holds the full Ad objects,
                            // and an id found twice is added twice.
                            Iterator<Ad> iterator3 = adResult.getAd().iterator();
                            while(iterator3.hasNext()){
                                Ad add = iterator3.next();
                                if(ad.getId().equals(add.getId())){
                                    result.add(add);
                                }
                            }
                        }
                        addAds(result);
                    }
                    // Only the first matching location is used. If none of its ids resolve, addAds
                    // gets an empty list and the previous ads stay.
                    break;
                }
            }
        }else{
            // The normal groups are used only when the location list is null or empty, not when no
            // location is in range.
            List<AdNormal> n = adResult.getNormal();
            if(n == null || n.size() <= 0){
                return;
            }
            for(AdNormal aN:n){
                // Only the group coded "nearby" is used, and the loop stops at the first such
                // group that has ads.
                if(aN.getCode().equals("nearby")){
                    if(aN.getAd() != null && aN.getAd().size() > 0){
                        List<Ad> aa = aN.getAd();
                        if(aa != null && aa.size() > 0){
                            List<Ad> result = new ArrayList<Ad>();
                            for(Ad ad:aa){
                                for(Ad add:adResult.getAd()){
                                    if(ad.getId().equals(add.getId())){
                                        result.add(add);
                                    }
                                }
                            }
                            addAds(result);
                        }
                        break;
                    }
                }
            }
        }
    }
    public void setInAnimation(Animation inAnimation) {
        flipper.setInAnimation(inAnimation);
    }

    public void setOutAnimation(Animation outAnimation) {
        flipper.setOutAnimation(outAnimation);
    }

    public void show() {
        // Does nothing without ads. Otherwise it makes the view visible and starts flipping only
        // if rotation is stopped and children exist.
        if (adList == null || adList.size() <= 0)
            return;
        if (!flipper.isFlipping() && flipper.getChildCount() > 0) {
            setVisibility(View.VISIBLE);
            flipper.startFlipping();
        }
    }

    public void toBrowser(Ad ad) {
        // Any failure, such as a null or unparsable link or no app to open it, is caught and
        // ignored, so the tap does nothing.
        try {
            Uri uri = Uri.parse(ad.getLink());
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(i);
        } catch (Exception e) {

        }
    }
    /**
     * Read only by addAds, which recycles this bitmap and clears the field.
     */
    public  Bitmap img = null;
}
