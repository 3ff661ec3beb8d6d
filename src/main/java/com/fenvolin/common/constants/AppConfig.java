/*
 * Holds the app's global settings as static members: values copied from BuildConfig, fixed
 * identifier and status codes, option numbers, and deep-link or web URLs for app pages. Callers
 * read the static fields or their static get/set pairs, so every caller in the process shares one
 * value. Most fields are non-final, and a setter replaces the value for every later reader. Static
 * fields initialize top to bottom the first time the class is initialized. The URLs built from
 * H5_HOST and XIAOMA_APP_ID capture those values only at that moment, so changing a host later
 * does not rebuild them.
 */
package com.fenvolin.common.constants;

import com.fenvolin.common.BuildConfig;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.utils.VersionUtil;

/**
 * Final, with a private constructor, so INSTANCE is the only object ever created. Every member is
 * static, so that object carries no state of its own.
 */
public final class AppConfig {

    /**
     * A compile-time constant, so javac copies false into each class that reads it and may omit
     * code guarded by it. Changing it needs those callers recompiled. getIS_DEBUG always returns
     * false.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * Created during class initialization, before the BuildConfig copies below are assigned. The
     * empty constructor reads nothing, but constructor code that read those fields would see null.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * A constant string that callers get inlined; reading it from another class does not by itself
     * initialize AppConfig.
     */
    public static final String defaultLogTag = "appLog";

    /**
     * Each of these copies a BuildConfig value once, at class initialization. The matching setter
     * replaces only this copy: BuildConfig keeps its build value, and code reading BuildConfig
     * directly never sees the change.
     */
    public static String APPLICATION_ID = BuildConfig.APPLICATION_ID;
    public static String VERSION_CODE = BuildConfig.VERSION_CODE;
    public static String VERSION_NAME=BuildConfig.VERSION_NAME ;
    public static String CITY_NAME = BuildConfig.CITY_NAME;
    public static String CITY_CODE = BuildConfig.CITY_CODE;
    /**
     * Also the second path segment of the seven H5 page URLs further down. Those URLs are built
     * once, so setXIAOMA_APP_ID alone leaves them holding the old id.
     */
    public static String XIAOMA_APP_ID = BuildConfig.XIAOMA_APP_ID;
    public static String UMENG_KEY = BuildConfig.UMENG_KEY;
    public static String BUGLY_APP_ID = BuildConfig.BUGLY_APP_ID;
    public static String AMAP_KEY = BuildConfig.AMAP_KEY;
    /**
     * Reads BuildConfig.JPUSH_APPKEY under a shorter field name, so search for both names when
     * tracing this value.
     */
    public static String JPUSH_KEY = BuildConfig.JPUSH_APPKEY;
    public static String WX_APP_ID = BuildConfig.WX_APP_ID;
    public static String YJYZ_APP_KEY = BuildConfig.YJYZ_APP_KEY;
    public static String YJYZ_APP_SECRET = BuildConfig.YJYZ_APP_SECRET;
    public static String TQR_APP_KEY = BuildConfig.TQR_APP_KEY;
    public static String TQR_PUBLIC_KEY = BuildConfig.TQR_PUBLIC_KEY;
    public static String TQR_ACCOUNT_CODE_HOST = BuildConfig.TQR_ACCOUNT_CODE_HOST;
    public static String TQR_RIDE_CODE_HOST = BuildConfig.TQR_RIDE_CODE_HOST;

    public static String HOST = BuildConfig.HOST;

    public static String RESAPI_HOST = BuildConfig.RESAPI_HOST;

    /**
     * First segment of CARD_EXPLAIN and the six H5 URLs after it. They copy it during
     * initialization, so they must stay declared below this line.
     */
    public static String H5_HOST = BuildConfig.H5_HOST;

    public static String UNIAPP_HOST = BuildConfig.UNIAPP_HOST;

    public static String CMB_NETPAY_HOST = BuildConfig.CMB_NETPAY_HOST;
    public static String CMB_MOBILE_HOST = BuildConfig.CMB_MOBILE_HOST;


    /**
     * Final literals with no accessors; callers get them inlined.
     */
    public static final String USERCENTER_REFRESH = "usercenter_refresh";
    public static final String USERCENTER_REMIND = "usercenter_remind";
    public static final String USERCENTER_REMIND_RING = "usercenter_remind_ring";
    /**
     * Unlike the strings above, these option values are non-final and have setters. A setter
     * changes the number that every later comparison uses. The auto settings are 0, 10 and 15.
     */
    public static int USERCENTER_AUTO_SETTING_NONE = 0;
    public static int USERCENTER_AUTO_SETTING_10 = 10;
    public static int USERCENTER_AUTO_SETTING_15 = 15;
    /**
     * Reminder lead values run 0 to 3. REMIND_AHEAD_0 and AUTO_SETTING_NONE both equal 0 but
     * belong to different settings.
     */
    public static int USERCENTER_REMIND_AHEAD_0 = 0;
    public static int USERCENTER_REMIND_AHEAD_1 = 1;
    public static int USERCENTER_REMIND_AHEAD_2 = 2;
    public static int USERCENTER_REMIND_AHEAD_3 = 3;
    /**
     * Payment channel codes 1 and 2. CHANEL_TYPE_ALIPAY shares the value 1 with AUTH_TYPE_ALIPAY
     * and REGISTER_STATUS_SUCCESS, so compare a code only against its own group.
     */
    public static final int CHANEL_TYPE_ALIPAY = 1;
    public static final int CHANEL_TYPE_WXPAY = 2;


    /**
     * Error codes kept as strings; compare with equals, since a code read from a response need not
     * be the same String object as this literal.
     */
    public static final String ALI_PAY_BINDED_ERR_CODE = "C012997";
    public static final String TEL_BINDED_ERR_CODE = "C012996";

    /**
     * A String even though it looks numeric, so equals against an Integer -1000 is false.
     */
    public static final String UNKNOWN_ERR_CODE = "-1000";

    /**
     * These values are not in order of progress: 0 means the phone step is not yet done, 1 means
     * success and 2 means locked. A range test such as status > 0 would lump success with locked.
     */
    public static final int REGISTER_STATUS_SUCCESS = 1;
    public static final int REGISTER_STATUS_PHONE_NOT_YET = 0;
    public static final int REGISTER_STATUS_LOCKED = 2;

    public static final int CLIENT_TYPE = 1;

    public static final int AUTH_TYPE_ALIPAY = 1;

    /**
     * Gender codes are the strings "1" to "3", not ints.
     */
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";
    public static final String GENDER_SECRET = "3";

    /**
     * Built once at class initialization by calling VersionUtil.getVersion with whatever BaseApp's
     * getAppContext returns at that moment. That version stays in the string afterwards. Reading
     * any non-constant member of AppConfig triggers this call.
     */
    public static String ABOUT_US_URL = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/about/about?version=" + VersionUtil.getVersion(BaseApp.Companion.getAppContext()) + "&action=redirect";


    /**
     * Same page as UNI_ADVERTISEMENT but without &auth=1. This one is mutable; that one is final.
     */
    public static String AD_INVERSTMENT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/adInverstment/adInverstment?action=redirect";

    public static String LOST_REPORT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/lostReport/lostReport?action=redirect";
    public static String LOST_AND_FOUND = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/LostAndFound/LostAndFound?action=redirect";
    public static String MYCARD_INDEX = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/myCard/index?action=redirect";

    /** The rule page of a ride activity; BusCodeFragment appends the activity id. */
    public static String activity_Rule = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/activityRule/activityRule?action=redirect&activityId=";
    /**
     * Ends with &auth=1, like UNI_ORDER_INDEX, SUGGESTION_SUBMIT and UNI_BREAKDOWN_SUBMIT.
     * SUPERVISION_SUBMIT and USER_GUIDE do not carry that parameter.
     */
    public static String RIDE_HISTORY_INDEX = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/rideHistory/rideIndex?action=redirect&auth=1";
    public static String UNI_ORDER_INDEX = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/rideHistory/index?action=redirect&auth=1";
    public static String SUGGESTION_SUBMIT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/suggestion/suggestionSubmit?action=redirect&auth=1";
    public static String UNI_BREAKDOWN_SUBMIT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Problem/ProblemSubmit?action=redirect&auth=1";
    /**
     * Identical to UNI_SUPERVISION_SUBMIT except that it lacks &auth=1.
     */
    public static String SUPERVISION_SUBMIT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/supervision/supervisionSubmit?action=redirect";
    public static String USER_GUIDE = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/userGuide/userGuide?action=redirect";


    /**
     * Holds the literal token %@ as the version value. No member here fills it in, and it is not a
     * conversion that String.format accepts.
     */
    public static String EQUITY_MAIN = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/shop/index?version=%@&action=redirect";
    public static String Equality_Order_List = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/shop/equalityList?action=redirect";
    public static String Ride_Ticket = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/myCoupon/myCoupon?action=redirect";
    /**
     * Ends with activityId= so that a caller can append an id: appending 42 makes the link end in
     * activityId=42. Its page path differs from activity_Rule above, and getActivity_Rule and
     * setActivity_Rule act on this field, not on that one.
     */
    public static String Activity_Rule = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/activity/rule?action=redirect&activityId=";


    /**
     * These links are final and have getters only, so unlike the mutable links above they cannot
     * be replaced at runtime.
     */
    public static final String UNIAPP_FAPIAO = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Invoice/myInvoice?action=redirect&auth=1";
    /**
     * The same string as UNI_USGAE_3, just as UNIAPP_INTRO_PRICE matches UNI_USGAE_8. Editing one
     * of a pair leaves its twin unchanged.
     */
    public static final String UNIAPP_INTRO_BIKE = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroBike?action=redirect";
    public static final String UNIAPP_INTRO_PRICE = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroPrice?action=redirect";
    public static final String UNIAPP_BIKE_TRIP = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/journey/bikeJourney?action=redirect&auth=1";
    public static final String UNIAPP_BIKE_USAGE = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroList?action=redirect";
    public static final String UNIAPP_BIKE_SIGN = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/bikeSign/bikeSign?action=redirect";
    public static final String UNIAPP_BIKE_DEPOSIT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/bikeDeposit/bikeDeposit?action=redirect&auth=1";
    public static final String UNI_CORRECT_LINE_INFO = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/line/lineError?action=redirect&auth=1";
    public static final String UNI_SUPERVISION_SUBMIT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/supervision/supervisionSubmit?action=redirect&auth=1";
    public static final String UNI_ADVERTISEMENT = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/adInverstment/adInverstment?action=redirect&auth=1";

    /**
     * Numbered help pages 1 to 9. From 3 onward the names are spelled USGAE, and callers must use
     * them as written.
     */
    public static final String UNI_USAGE_1 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroRegis?action=redirect";
    public static final String UNI_USAGE_2 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroScan?action=redirect";
    public static final String UNI_USGAE_3 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroBike?action=redirect";
    public static final String UNI_USGAE_4 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroBikeErr?action=redirect";
    public static final String UNI_USGAE_5 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroBikeError?action=redirect";
    public static final String UNI_USGAE_6 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroProblem?action=redirect";
    public static final String UNI_USGAE_7 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroLost?action=redirect";
    public static final String UNI_USGAE_8 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroPrice?action=redirect";
    public static final String UNI_USGAE_9 = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/Intro/IntroPay?action=redirect";


    /**
     * Joined as H5_HOST + "/" + XIAOMA_APP_ID + "/cardExp103.html". With H5_HOST "h" and
     * XIAOMA_APP_ID "a", the result is "h/a/cardExp103.html". A null part would be written as the
     * text "null" rather than causing a failure.
     */
    public static String CARD_EXPLAIN = H5_HOST + "/" + XIAOMA_APP_ID + "/cardExp103.html";
    public static String PRIVACY_PROTOCOL = H5_HOST + "/" + XIAOMA_APP_ID + "/protocolOwner.html";
    public static String USER_PROTOCOL = H5_HOST + "/" + XIAOMA_APP_ID + "/protocol.html";
    /**
     * A fixed address, not built from H5_HOST, so setH5_HOST and setXIAOMA_APP_ID never affect it.
     */
    public static String CONTACT_US = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";
    public static String APP_SHARE_URL = H5_HOST + "/" + XIAOMA_APP_ID + "/share.html";
    public static String APP_USER_HELP = H5_HOST + "/" + XIAOMA_APP_ID + "/usehelp.html";
    public static String OFFLINE_SERVICE_BRANCH_URL = H5_HOST + "/" + XIAOMA_APP_ID + "/website.html";
    public static String OPERATION_TIP_URL = H5_HOST + "/" + XIAOMA_APP_ID + "/operationTip.html";


    /**
     * Uses the tybus scheme like the uniapp links but a start/native/tab route, and stays
     * replaceable through setNATIVE_MAIN_TAB.
     */
    public static String NATIVE_MAIN_TAB = "tybus://start/native/tab";


    /**
     * Final like the other UNI_ links. Its only accessor is getUNI_CARD_PACKET at the end of the
     * class.
     */
    public static final String UNI_CARD_PACKET = "tybus://uniapp?appId=__UNI__F0FA460&page=pages/myCoupon/couponList?action=redirect&auth=1";


    /**
     * Private, so nothing outside this class can create a second instance.
     */
    private AppConfig() {
    }

    /**
     * Each getter returns the current static field, and each setter overwrites it for every later
     * caller. This getter has no setter because IS_DEBUG is final.
     */
    public static final boolean getIS_DEBUG() {
        return IS_DEBUG;
    }

    public static final String getAPPLICATION_ID() {
        return APPLICATION_ID;
    }

    /**
     * No check on the argument: null or any string is stored as given.
     */
    public static final void setAPPLICATION_ID(String str) {
        APPLICATION_ID = str;
    }

    public static final String getVERSION_CODE() {
        return VERSION_CODE;
    }

    public static final void setVERSION_CODE(String str) {
        VERSION_CODE = str;
    }

    public static final String getVERSION_NAME() {
        return VERSION_NAME;
    }

    public static final void setVERSION_NAME(String str) {
        VERSION_NAME = str;
    }

    public static final String getCITY_NAME() {
        return CITY_NAME;
    }

    public static final void setCITY_NAME(String str) {
        CITY_NAME = str;
    }

    public static final String getCITY_CODE() {
        return CITY_CODE;
    }

    public static final void setCITY_CODE(String str) {
        CITY_CODE = str;
    }

    public static final String getXIAOMA_APP_ID() {
        return XIAOMA_APP_ID;
    }

    /**
     * Replaces only this field. The seven H5 URLs keep the old id until each gets its own setter
     * call, for example setCARD_EXPLAIN(getH5_HOST() + "/" + newId + "/cardExp103.html").
     */
    public static final void setXIAOMA_APP_ID(String str) {
        XIAOMA_APP_ID = str;
    }

    public static final String getUMENG_KEY() {
        return UMENG_KEY;
    }

    public static final void setUMENG_KEY(String str) {
        UMENG_KEY = str;
    }

    public static final String getBUGLY_APP_ID() {
        return BUGLY_APP_ID;
    }

    public static final void setBUGLY_APP_ID(String str) {
        BUGLY_APP_ID = str;
    }

    public static final String getAMAP_KEY() {
        return AMAP_KEY;
    }

    public static final void setAMAP_KEY(String str) {
        AMAP_KEY = str;
    }

    public static final String getJPUSH_KEY() {
        return JPUSH_KEY;
    }

    public static final void setJPUSH_KEY(String str) {
        JPUSH_KEY = str;
    }

    public static final String getWX_APP_ID() {
        return WX_APP_ID;
    }

    public static final void setWX_APP_ID(String str) {
        WX_APP_ID = str;
    }

    public static final String getYJYZ_APP_KEY() {
        return YJYZ_APP_KEY;
    }

    public static final void setYJYZ_APP_KEY(String str) {
        YJYZ_APP_KEY = str;
    }

    public static final String getYJYZ_APP_SECRET() {
        return YJYZ_APP_SECRET;
    }

    public static final void setYJYZ_APP_SECRET(String str) {
        YJYZ_APP_SECRET = str;
    }

    public static final String getTQR_APP_KEY() {
        return TQR_APP_KEY;
    }

    public static final void setTQR_APP_KEY(String str) {
        TQR_APP_KEY = str;
    }

    public static final String getTQR_PUBLIC_KEY() {
        return TQR_PUBLIC_KEY;
    }

    public static final void setTQR_PUBLIC_KEY(String str) {
        TQR_PUBLIC_KEY = str;
    }

    public static final String getTQR_ACCOUNT_CODE_HOST() {
        return TQR_ACCOUNT_CODE_HOST;
    }

    public static final void setTQR_ACCOUNT_CODE_HOST(String str) {
        TQR_ACCOUNT_CODE_HOST = str;
    }

    public static final String getTQR_RIDE_CODE_HOST() {
        return TQR_RIDE_CODE_HOST;
    }

    public static final void setTQR_RIDE_CODE_HOST(String str) {
        TQR_RIDE_CODE_HOST = str;
    }

    public static final String getHOST() {
        return HOST;
    }

    public static final void setHOST(String str) {
        HOST = str;
    }

    public static final String getRESAPI_HOST() {
        return RESAPI_HOST;
    }

    public static final void setRESAPI_HOST(String str) {
        RESAPI_HOST = str;
    }

    public static final String getH5_HOST() {
        return H5_HOST;
    }

    /**
     * Like setXIAOMA_APP_ID, this leaves CARD_EXPLAIN, PRIVACY_PROTOCOL, USER_PROTOCOL,
     * APP_SHARE_URL, APP_USER_HELP, OFFLINE_SERVICE_BRANCH_URL and OPERATION_TIP_URL pointing at
     * the old host until they are reset.
     */
    public static final void setH5_HOST(String str) {
        H5_HOST = str;
    }

    public static final String getUNIAPP_HOST() {
        return UNIAPP_HOST;
    }

    public static final void setUNIAPP_HOST(String str) {
        UNIAPP_HOST = str;
    }

    public static final String getCMB_NETPAY_HOST() {
        return CMB_NETPAY_HOST;
    }

    public static final void setCMB_NETPAY_HOST(String str) {
        CMB_NETPAY_HOST = str;
    }

    public static final String getCMB_MOBILE_HOST() {
        return CMB_MOBILE_HOST;

    }

    public static final void setCMB_MOBILE_HOST(String str) {
        CMB_MOBILE_HOST = str;
    }


    public static final int getUSERCENTER_AUTO_SETTING_NONE() {
        return USERCENTER_AUTO_SETTING_NONE;
    }

    /**
     * Setting this to 10 would make it equal to USERCENTER_AUTO_SETTING_10, and a caller matching
     * on the value could no longer tell the two options apart.
     */
    public static final void setUSERCENTER_AUTO_SETTING_NONE(int i) {
        USERCENTER_AUTO_SETTING_NONE = i;
    }

    public static final int getUSERCENTER_AUTO_SETTING_10() {
        return USERCENTER_AUTO_SETTING_10;
    }

    public static final void setUSERCENTER_AUTO_SETTING_10(int i) {
        USERCENTER_AUTO_SETTING_10 = i;
    }

    public static final int getUSERCENTER_AUTO_SETTING_15() {
        return USERCENTER_AUTO_SETTING_15;
    }

    public static final void setUSERCENTER_AUTO_SETTING_15(int i) {
        USERCENTER_AUTO_SETTING_15 = i;
    }

    public static final int getUSERCENTER_REMIND_AHEAD_0() {
        return USERCENTER_REMIND_AHEAD_0;
    }

    public static final void setUSERCENTER_REMIND_AHEAD_0(int i) {
        USERCENTER_REMIND_AHEAD_0 = i;
    }

    public static final int getUSERCENTER_REMIND_AHEAD_1() {
        return USERCENTER_REMIND_AHEAD_1;
    }

    public static final void setUSERCENTER_REMIND_AHEAD_1(int i) {
        USERCENTER_REMIND_AHEAD_1 = i;
    }

    public static final int getUSERCENTER_REMIND_AHEAD_2() {
        return USERCENTER_REMIND_AHEAD_2;
    }

    public static final void setUSERCENTER_REMIND_AHEAD_2(int i) {
        USERCENTER_REMIND_AHEAD_2 = i;
    }

    public static final int getUSERCENTER_REMIND_AHEAD_3() {
        return USERCENTER_REMIND_AHEAD_3;
    }

    public static final void setUSERCENTER_REMIND_AHEAD_3(int i) {
        USERCENTER_REMIND_AHEAD_3 = i;
    }


    public static final String getABOUT_US_URL() {
        return ABOUT_US_URL;
    }

    /**
     * Replacing the link drops the version captured at class initialization unless the new string
     * carries its own version.
     */
    public static final void setABOUT_US_URL(String str) {
        ABOUT_US_URL = str;
    }

    public static final String getAD_INVERSTMENT() {
        return AD_INVERSTMENT;
    }

    public static final void setAD_INVERSTMENT(String str) {
        AD_INVERSTMENT = str;
    }

    public static final String getLOST_REPORT() {
        return LOST_REPORT;
    }

    public static final void setLOST_REPORT(String str) {
        LOST_REPORT = str;
    }

    public static final String getLOST_AND_FOUND() {
        return LOST_AND_FOUND;
    }

    public static final void setLOST_AND_FOUND(String str) {
        LOST_AND_FOUND = str;
    }

    public static final String getMYCARD_INDEX() {
        return MYCARD_INDEX;
    }

    public static final void setMYCARD_INDEX(String str) {
        MYCARD_INDEX = str;
    }

    public static final String getRIDE_HISTORY_INDEX() {
        return RIDE_HISTORY_INDEX;
    }

    public static final void setRIDE_HISTORY_INDEX(String str) {
        RIDE_HISTORY_INDEX = str;
    }

    public static final String getUNI_ORDER_INDEX() {
        return UNI_ORDER_INDEX;
    }

    public static final void setUNI_ORDER_INDEX(String str) {
        UNI_ORDER_INDEX = str;
    }

    public static final String getSUGGESTION_SUBMIT() {
        return SUGGESTION_SUBMIT;
    }

    public static final void setSUGGESTION_SUBMIT(String str) {
        SUGGESTION_SUBMIT = str;
    }

    public static final String getUNI_BREAKDOWN_SUBMIT() {
        return UNI_BREAKDOWN_SUBMIT;
    }

    public static final void setUNI_BREAKDOWN_SUBMIT(String str) {
        UNI_BREAKDOWN_SUBMIT = str;
    }

    public static final String getSUPERVISION_SUBMIT() {
        return SUPERVISION_SUBMIT;
    }

    public static final void setSUPERVISION_SUBMIT(String str) {
        SUPERVISION_SUBMIT = str;
    }

    public static final String getUSER_GUIDE() {
        return USER_GUIDE;
    }

    public static final void setUSER_GUIDE(String str) {
        USER_GUIDE = str;
    }

    public static final String getEQUITY_MAIN() {
        return EQUITY_MAIN;
    }

    /**
     * Stored as given; a new value still needs any %@ token replaced by whoever builds the final
     * link.
     */
    public static final void setEQUITY_MAIN(String str) {
        EQUITY_MAIN = str;
    }

    public static final String getEquality_Order_List() {
        return Equality_Order_List;
    }

    public static final void setEquality_Order_List(String str) {
        Equality_Order_List = str;
    }

    public static final String getRide_Ticket() {
        return Ride_Ticket;
    }

    public static final void setRide_Ticket(String str) {
        Ride_Ticket = str;
    }


    /**
     * Returns Activity_Rule, the activity/rule page. The activityRule page in activity_Rule has no
     * accessor in this class.
     */
    public static final String getActivity_Rule() {
        return Activity_Rule;
    }

    public static final void setActivity_Rule(String str) {
        Activity_Rule = str;
    }


    /**
     * From here to getUNI_USGAE_9 every field is final, so there are getters but no setters.
     */
    public static final String getUNIAPP_FAPIAO() {
        return UNIAPP_FAPIAO;
    }

    public static final String getUNIAPP_INTRO_BIKE() {
        return UNIAPP_INTRO_BIKE;
    }

    public static final String getUNIAPP_INTRO_PRICE() {
        return UNIAPP_INTRO_PRICE;
    }

    public static final String getUNIAPP_BIKE_TRIP() {
        return UNIAPP_BIKE_TRIP;
    }

    public static final String getUNIAPP_BIKE_USAGE() {
        return UNIAPP_BIKE_USAGE;
    }

    public static final String getUNIAPP_BIKE_SIGN() {
        return UNIAPP_BIKE_SIGN;
    }

    public static final String getUNIAPP_BIKE_DEPOSIT() {
        return UNIAPP_BIKE_DEPOSIT;
    }

    public static final String getUNI_CORRECT_LINE_INFO() {
        return UNI_CORRECT_LINE_INFO;
    }

    public static final String getUNI_SUPERVISION_SUBMIT() {
        return UNI_SUPERVISION_SUBMIT;
    }

    public static final String getUNI_ADVERTISEMENT() {
        return UNI_ADVERTISEMENT;
    }

    public static final String getUNI_USAGE_1() {
        return UNI_USAGE_1;
    }

    public static final String getUNI_USAGE_2() {
        return UNI_USAGE_2;
    }

    public static final String getUNI_USGAE_3() {
        return UNI_USGAE_3;
    }

    public static final String getUNI_USGAE_4() {
        return UNI_USGAE_4;
    }

    public static final String getUNI_USGAE_5() {
        return UNI_USGAE_5;
    }

    public static final String getUNI_USGAE_6() {
        return UNI_USGAE_6;
    }

    public static final String getUNI_USGAE_7() {
        return UNI_USGAE_7;
    }

    public static final String getUNI_USGAE_8() {
        return UNI_USGAE_8;
    }

    public static final String getUNI_USGAE_9() {
        return UNI_USGAE_9;
    }

    /**
     * Returns the string fixed at class initialization or by the last setCARD_EXPLAIN call, never
     * one rebuilt from the current H5_HOST.
     */
    public static final String getCARD_EXPLAIN() {
        return CARD_EXPLAIN;
    }

    public static final void setCARD_EXPLAIN(String str) {
        CARD_EXPLAIN = str;
    }

    public static final String getPRIVACY_PROTOCOL() {
        return PRIVACY_PROTOCOL;
    }

    public static final void setPRIVACY_PROTOCOL(String str) {
        PRIVACY_PROTOCOL = str;
    }

    public static final String getUSER_PROTOCOL() {
        return USER_PROTOCOL;
    }

    public static final void setUSER_PROTOCOL(String str) {
        USER_PROTOCOL = str;
    }

    /**
     * Returns the fixed address unless setCONTACT_US has replaced it.
     */
    public static final String getCONTACT_US() {
        return CONTACT_US;
    }

    public static final void setCONTACT_US(String str) {
        CONTACT_US = str;
    }

    public static final String getAPP_SHARE_URL() {
        return APP_SHARE_URL;
    }

    public static final void setAPP_SHARE_URL(String str) {
        APP_SHARE_URL = str;
    }

    public static final String getAPP_USER_HELP() {
        return APP_USER_HELP;
    }

    public static final void setAPP_USER_HELP(String str) {
        APP_USER_HELP = str;
    }

    public static final String getOFFLINE_SERVICE_BRANCH_URL() {
        return OFFLINE_SERVICE_BRANCH_URL;

    }

    public static final void setOFFLINE_SERVICE_BRANCH_URL(String str) {
        OFFLINE_SERVICE_BRANCH_URL = str;
    }

    public static final String getOPERATION_TIP_URL() {
        return OPERATION_TIP_URL;
    }

    public static final void setOPERATION_TIP_URL(String str) {
        OPERATION_TIP_URL = str;
    }


    /**
     * Returns the current route; a caller that compares links against it sees any value set
     * earlier by setNATIVE_MAIN_TAB.
     */
    public static final String getNATIVE_MAIN_TAB() {
        return NATIVE_MAIN_TAB;
    }

    public static final void setNATIVE_MAIN_TAB(String str) {
        NATIVE_MAIN_TAB = str;
    }

    /**
     * Getter only, because UNI_CARD_PACKET is final.
     */
    public static final String getUNI_CARD_PACKET() {
        return UNI_CARD_PACKET;
    }



}
