/*
 * Acts as a bridge object exposed to the WebView page, whose @JavascriptInterface methods let page
 * scripts request a single location fix, open a chat app's group screens through its URI schemes,
 * and close the hosting activity. Location results travel back to the page through the activity's
 * setLocation, which calls a JavaScript function. The held activity serves as the Context for
 * intents and for the location client.
 */
package com.fenvolin.common.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.MyLocationStyle;

public class JsQQCode {

    /**
     * The hosting activity, used to start intents, as the location Context, and as the target for
     * location results and close().
     */
    private DingzhiGongjiaoWebActivity activity;

    public JsQQCode(DingzhiGongjiaoWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Fixes that are null or carry a non-zero error code are dropped, so the page gets no callback
     * when locating fails.
     */
    @JavascriptInterface
    public void getLocation() {
        getLocation(activity, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                        return;
                    }
                    Double longitude = aMapLocation.getLongitude();
                    Double latitude = aMapLocation.getLatitude();
                    String address = aMapLocation.getAddress();
                    // Latitude goes first to match setLocation's (lat, lng, address) order.
                    activity.setLocation(latitude, longitude, address);
                }
            }
        );
    }

    /**
     * Appends the key as is to an already percent-encoded web URL embedded in the deep link;
     * returns false when startActivity throws, as it does when no app handles the URI.
     */
    @JavascriptInterface
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @JavascriptInterface
    public boolean goinQQGroup(String groupUid) {
        try {
            // For example, a groupUid of 12345 yields chat_type=group&uin=12345&version=1.
            String url = "mqqwpa://im/chat?chat_type=group&uin=" + groupUid + "&version=1";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates a new client for each request in high-accuracy, single-shot mode; the wrapping
     * listener forwards the fix, then stops and destroys the client.
     */
    private void getLocation(Context context, final AMapLocationListener listener) {
        try {
            //初始化client
            final AMapLocationClient locationClient = new AMapLocationClient(context);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // The finally block releases the client even if the forwarded listener throws.
                    try {
                        listener.onLocationChanged(aMapLocation);
                    } finally {
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                    }
                }
            });
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        } catch (Exception e) {
            // Failures while creating or starting the client are only logged, so the page receives
            // no location.
            e.printStackTrace();
        }
    }

    /**
     * Finishes the hosting activity from page script; any exception is swallowed so the JavaScript
     * call itself never fails.
     */
    @JavascriptInterface
    public void close() {
        try {
            activity.finish();
        } catch (Exception e) {

        }
    }

}
