/*
 * Sends analytics events to Umeng. The constants hold the event identifiers that callers pass to
 * onEvent, grouped by the app area they name, such as home page, real-time bus, ride and personal
 * center. onEvent looks up the app's distribution channel through ChannelHelper and attaches it to
 * each event as its label. When no channel is found, it uses the fixed value "acme", so every
 * event is still reported with a label.
 */
package com.fenvolin.common.utils;

import android.text.TextUtils;

import channel.ChannelHelper;

import com.fenvolin.common.base.BaseApp;
import com.umeng.analytics.MobclickAgent;

public final class UmengUtils {

    /**
     * A shared instance for callers that reach the class through it; every member is static, so it
     * holds no state.
     */
    public static final UmengUtils INSTANCE = new UmengUtils();

    /**
     * Each value equals its own constant name, so the identifier in the analytics console matches
     * the constant used in code.
     */
    public static final String HomePage_MessageNotification = "HomePage_MessageNotification";
    public static final String PushClick = "PushClick";

    /**
     * Event identifiers for the real-time bus and personal center screens.
     */
    public static final String Realtimebus_Recommendedline = "Realtimebus_Recommendedline";
    public static final String Realtimebus_Recommendedline_Line_details = "Realtimebus_Recommendedline_Line_details";
    public static final String Realtimebus_Recommendedline_Recommendation_details = "Realtimebus_Recommendedline_Recommendation_details";
    public static final String PersonalCenter_setup_Usehelp = "PersonalCenter_setup_Usehelp";
    public static final String PersonalCenter_Setup = "PersonalCenter_Setup";
    public static final String PersonalCenter_Aboutus = "PersonalCenter_Aboutus";
    public static final String PersonalCenter_Feedback = "PersonalCenter_Feedback";

    /**
     * Further identifiers for notifications, bottom navigation, ride, card bag and banners.
     */
    public static final String HomePage_MessageNotification_Pushjump = "HomePage_MessageNotification_Pushjump";
    public static final String PersonalCenter_setup_Servicehotline = "PersonalCenter_setup_Servicehotline";
    public static final String HomePage_Lineretrieval = "HomePage_Lineretrieval";
    public static final String Bottomnavigation_Homepage = "Bottomnavigation_Homepage";
    public static final String Bottomnavigation_Realtimebus = "Bottomnavigation_Realtimebus";
    public static final String Bottomnavigation_Riderights = "Bottomnavigation_Riderights";
    public static final String Bottomnavigation_Ride = "Bottomnavigation_Ride";
    public static final String Bottomnavigation_PersonalCenter = "Bottomnavigation_PersonalCenter";
    public static final String Realtimebus_Mycollection = "Realtimebus_Mycollection";
    public static final String Realtimebus_Linedetails = "Realtimebus_Linedetails";
    public static final String Riderights_Activitydetails = "Riderights_Activitydetails";
    public static final String Ride_Balancedetails = "Ride_Balancedetails";
    public static final String PersonalCenter_Mycardbag = "PersonalCenter_Mycardbag";
    public static final String PersonalCenter_Personalinformation = "PersonalCenter_Personalinformation";
    public static final String PersonalCenter_Mycardbag_Coupons = "PersonalCenter_Mycardbag_Coupons";
    public static final String PersonalCenter_Personalinformation_Mobilenumber = "PersonalCenter_Personalinformation_Mobilenumber";
    public static final String Ride_Balancerecharge = "Ride_Balancerecharge";
    public static final String Ride_Carddescription = "Ride_Carddescription";
    public static final String Ride_Balancedetails_Detailed = "Ride_Balancedetails_Detailed";
    public static final String Ride_Balancedetails_Cashwithdrawal = "Ride_Balancedetails_Cashwithdrawal";
    public static final String Ride_Busbill = "Ride_Busbill";
    public static final String Ride_Scanningresultpage = "Ride_Scanningresultpage";
    public static final String PersonalCenter_Userguide = "PersonalCenter_Userguide";
    public static final String PersonalCenter_Myorder = "PersonalCenter_Myorder";
    public static final String Ride_Bottombanner = "Ride_Bottombanner";
    public static final String Ride_Scanningresultpage_Bottombanner = "Ride_Scanningresultpage_Bottombanner";
    public static final String Realtimebus_Nearbystations = "Realtimebus_Nearbystations";
    public static final String Realtimebus_Linedetails_Bottombanner = "Realtimebus_Linedetails_Bottombanner";
    public static final String Realtimebus_Searchhistory = "Realtimebus_Searchhistory";

    public static void onEvent(String type) {
        // The channel is read again on every call rather than cached.
        String channel = ChannelHelper.getChannel(BaseApp.Companion.getBaseApp());
        if (TextUtils.isEmpty(channel)) {
            // Without a channel, events would have no label, so they are grouped under "acme".
            channel = "acme";
        }
        // The three-argument MobclickAgent.onEvent records type as the event id and channel as its
        // label.
        MobclickAgent.onEvent(BaseApp.Companion.getAppContext(), type, channel);
    }

    private UmengUtils() {
    }
}
