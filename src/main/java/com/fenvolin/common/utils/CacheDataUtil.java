/*
 * Reads and writes app settings and cached models through SpUtil key-value storage, some of them
 * also held in static fields. Flags, numbers and strings go straight through SpUtil; lists are
 * stored as Gson JSON and parsed back with TypeToken subclasses; models passed to saveData are
 * stored as Base64-encoded JSON and decoded by getData. The NFC card info, the follow-up list and
 * the uniapp list are parsed once and then served from a static field, so their setters update
 * both the field and storage, and clearing must reset the field too. Device ID, phone version,
 * model and manufacturer live only in memory.
 */
package com.fenvolin.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.extension.CommonExtensionKt;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.model.FollowUpReq;
import com.fenvolin.common.model.NfcCardInfo;
import com.fenvolin.common.model.PushModel;
import com.fenvolin.common.model.UniappInfo;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

public final class CacheDataUtil {

    /**
     * Cached copy of the list stored under NFC_LOAD_THREE_LIST; null until the first read or set.
     */
    private static List<FollowUpReq> mFollowUpReqs;
    public static final String USED_CARD_INFO = "used_card_info";
    private static final String APP_NOTICE_IDS = "app_notice_ids";
    private static final String APP_UPDATE_REMIND_VERSION = "app_update_remind_version";
    private static final String APP_UPDATE_DIALOG_LAST_UPDATE_VERSION = "app_update_dialog_last_update_version";
    private static final String APP_UPDATE_DIALOG_LAST_UPDATE_TIME = "app_update_dialog_last_update_time";
    private static final String HOME_PAGE_DIALOG_SHOW_DATE = "home_page_dialog_show_date";
    private static final String PUSH_MODEL = "push_model";
    private static final String HOME_PAGE_MESSAGE_READ_TIME = "home_page_message_read_time";
    private static final String NFC_LOAD_THREE_LIST = "nfc_load_three_list";
    private static final String NFC_CARD_UID = "nfc_card_uid";
    private static final String MESSAGE_READ_TIME = "message_read_time";
    private static final String UNIAPP = "uniapp";
    private static final String UNIAPP_LOCAL_VERSION_CODE = "uniapp_local_version_code";
    private static final String UNIAPP_VERSION_CODE = "uniapp_version_code";
    private static final String VERSION_CODE = "version_code";
    private static final String FIRST_INTO_MAIN = "is_first_into_main";
    private static final String OPEN_AD_INFO = "open_ad_info";
    private static final String PUSH_TOKEN = "push_token";
    /**
     * Returned by getVersionCode when no version code has been stored.
     */
    private static final int DEFAULT_VERSION_CODE = -1;
    private static final String PUSH_TOKEN_BINDED_TO_DEVICE = "push_token_binded_to_device";
    private static final String REQUEST_PERMISSIONS = "request_permissions";

    public static final CacheDataUtil INSTANCE = new CacheDataUtil();
    /**
     * Held only in memory, so these start empty on every process start and must be set again.
     */
    private static String deviceID = "";
    private static String phoneVersion = "";


    /**
     * Storage keys for the NFC transaction fields and the first-entry flags.
     */
    private static String NFC_TRADE_NO = "nfc_trade_no";
    private static String NFC_CARD_NO = "nfc_card_no";
    private static String NFC_OP_FARE = "nfc_op_fare";
    private static String NFC_CARD_INFO = "nfc_card_info";
    private static String IS_FIRST_INTO_BICYCLE = "is_first_into_bicycle";
    private static String IS_FIRST_INTO_NFC = "is_first_into_nfc";

    /**
     * Holds SpUtil.INSTANCE; some methods below call SpUtil.INSTANCE directly instead.
     */
    private static final SpUtil spUtil = SpUtil.INSTANCE;
    /**
     * Shared Gson for list JSON; the NFC methods create their own default Gson with GsonBuilder,
     * which has the same settings.
     */
    private static final Gson sGson = new Gson();

    private static String phoneModel = "";
    private static String phoneManufacturer = "";
    /**
     * Cached uniapp list; null until loaded from storage or set.
     */
    private static List<UniappInfo> mUniAppInfos = null;

    public static final void setRefreshFrequency(int refreshFrequency) {
        CacheDataUtil.spUtil.put("usercenter_refresh", refreshFrequency);
    }

    public static final int getRefreshFrequency() {
        // When nothing has been stored, falls back to the AppConfig default rather than 0.
        return CacheDataUtil.spUtil.getInt("usercenter_refresh", AppConfig.INSTANCE.getUSERCENTER_AUTO_SETTING_10());
    }

    public static final void setRemindAhead(int remindAhead) {
        CacheDataUtil.spUtil.put("usercenter_remind", remindAhead);
    }

    public static final int getRemindAhead() {
        // Same fallback rule as getRefreshFrequency, with its own AppConfig default.
        return CacheDataUtil.spUtil.getInt("usercenter_remind", AppConfig.INSTANCE.getUSERCENTER_REMIND_AHEAD_0());
    }

    public static final void setRemindRing(String remindRing) {
        CacheDataUtil.spUtil.put("usercenter_remind_ring", remindRing);
    }

    public static final String getRemindRing() {
        // Returns an empty string when no ring has been stored.
        return CacheDataUtil.spUtil.getString("usercenter_remind_ring", "");
    }

    /**
     * Fallback list returned when nothing is stored; setAppUpdateRemindVersions replaces or clears
     * it.
     */
    private static List<Integer> mAppUpdateRemindVersions = new ArrayList<>();
    /**
     * Fallback list for getNoticeIDs, kept in step with storage by setNoticeIDs.
     */
    private static List<Integer> mNoticeIDs = new ArrayList<>();

    private CacheDataUtil(){}

    /**
     * In-memory value only; an empty string means it has not been set in this process.
     */
    public static final String getDeviceID() {
        return CacheDataUtil.deviceID;
    }

    public static final void setDeviceID(String deviceID) {
        CacheDataUtil.deviceID = deviceID;
    }

    public static final String getPhoneVersion() {
        return CacheDataUtil.phoneVersion;
    }

    public static final void setPhoneVersion(String phoneVersion) {
        CacheDataUtil.phoneVersion = phoneVersion;
    }

    public static final String getPhoneModel() {
        return CacheDataUtil.phoneModel;
    }

    public static final void setPhoneModel(String phoneModel) {
        CacheDataUtil.phoneModel = phoneModel;
    }

    public static final String getPhoneManufacturer() {
        return CacheDataUtil.phoneManufacturer;
    }

    public static final void setPhoneManufacturer(String phoneManufacturer) {
        CacheDataUtil.phoneManufacturer = phoneManufacturer;
    }

    public static final void setPushTokenBindedToDevice(boolean binded) {
        spUtil.put(PUSH_TOKEN_BINDED_TO_DEVICE, binded);
    }

    /**
     * Stays false until true has been stored by setPushTokenBindedToDevice.
     */
    public static final boolean asPushTokenBindedToDevice() {
        return spUtil.getBoolean(PUSH_TOKEN_BINDED_TO_DEVICE, false);
    }

    public static final void setRequestPermissions(boolean request) {
        spUtil.put(REQUEST_PERMISSIONS, request);
    }

    /**
     * Defaults to false when the flag has never been stored.
     */
    public static final boolean asRequestPermissions() {
        return spUtil.getBoolean(REQUEST_PERMISSIONS, false);
    }

    public static final long getHomePageDialogLastShowDate() {
        // Returns 0 when the dialog has never been recorded as shown.
        return CacheDataUtil.spUtil.getLong(HOME_PAGE_DIALOG_SHOW_DATE, 0L);
    }

    public static final void updateHomePageDialogLastShowDate(long date) {
        CacheDataUtil.spUtil.put(HOME_PAGE_DIALOG_SHOW_DATE, date);
    }

    public static final int getVersionCode() {
        // Returns -1 when no version code has been stored yet.
        return CacheDataUtil.spUtil.getInt(VERSION_CODE, DEFAULT_VERSION_CODE);
    }

    public static final void setVersionCode(int versionCode) {
        CacheDataUtil.spUtil.put(VERSION_CODE, versionCode);
    }


    public static final long getMessageReadTime() {
        // Returns -1 when unset, unlike getHomePageMessageLastReadDate, which returns 0.
        return CacheDataUtil.spUtil.getLong(MESSAGE_READ_TIME, -1L);
    }

    public static final void setMessageReadTime(long readTime) {
        CacheDataUtil.spUtil.put(MESSAGE_READ_TIME, readTime);
    }

    public static final long getHomePageMessageLastReadDate() {
        // Returns 0 when no read time has been stored.
        return CacheDataUtil.spUtil.getLong(HOME_PAGE_MESSAGE_READ_TIME, 0L);
    }

    public static final void setHomePageMessageLastReadDate(long ms) {
        CacheDataUtil.spUtil.put(HOME_PAGE_MESSAGE_READ_TIME, ms);
    }

    public static final Boolean isFirstIntoMain() {
        // Defaults to true, so it reports a first entry until setFirstIntoMain(false) is stored;
        // the result is a boxed Boolean.
        return CacheDataUtil.spUtil.getBoolean(FIRST_INTO_MAIN, true);
    }

    public static final void setFirstIntoMain(Boolean firstIntoMain) {
        CacheDataUtil.spUtil.put(FIRST_INTO_MAIN, firstIntoMain);
    }

    public static final ConfigBlock getOpenAdInfo() {
        // Decoded through getData, so it is null when nothing is stored or the Base64 text cannot
        // be decoded.
        return CacheDataUtil.getData(OPEN_AD_INFO, ConfigBlock.class);
    }

    public static final void setOpenAdInfo(ConfigBlock block) {
        CacheDataUtil.saveData(OPEN_AD_INFO, block);
    }

    public static final void clearOpenAdInfo() {
        // Removes the encoded entry, after which getOpenAdInfo returns null.
        CacheDataUtil.spUtil.removeValueForKey(OPEN_AD_INFO);
    }


    public static final String getPushToken() {
        // Returns an empty string when no token has been stored.
        return SpUtil.INSTANCE.getString(PUSH_TOKEN, "");
    }

    public static final void setPushToken(String token) {
        SpUtil.INSTANCE.put(PUSH_TOKEN, token);
    }

    public static final String getNfcCardUid() {
        // Uses SpUtil's one-argument getString, so the value for a missing key is whatever SpUtil
        // returns by default.
        return CacheDataUtil.spUtil.getString(NFC_CARD_UID);
    }

    public static final void setNfcCardUid(String uid) {
        CacheDataUtil.spUtil.put(NFC_CARD_UID, uid);
    }

    public static final String getMNfcTradeNo() {
        return CacheDataUtil.spUtil.getString(NFC_TRADE_NO);
    }

    public static final void setMNfcTradeNo(String value) {
        // A null value is rejected with an exception before anything is stored.
        Intrinsics.checkNotNullParameter(value, "value");
        CacheDataUtil.spUtil.put(NFC_TRADE_NO, value);
    }


    public static final String getMNfcCardNo() {
        return CacheDataUtil.spUtil.getString(NFC_CARD_NO);
    }

    public static final void setMNfcCardNo(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        CacheDataUtil.spUtil.put(NFC_CARD_NO, value);
    }


    public static final String getMNfcOpFare() {
        return CacheDataUtil.spUtil.getString(NFC_OP_FARE);
    }

    public static final void setMNfcOpFare(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        CacheDataUtil.spUtil.put(NFC_OP_FARE, value);
    }

    /**
     * Parsed card info, filled lazily from NFC_CARD_INFO and reset by the clear methods.
     */
    private static NfcCardInfo mNfcCardInfo;

    public static final NfcCardInfo getNfcCardInfo() {
        // Storage is read only while the cache is null; once filled, later changes made straight
        // to the stored key are not seen, which is why the clear methods also null this field.
        if (mNfcCardInfo == null) {
            String cardInfo = CacheDataUtil.spUtil.getString(NFC_CARD_INFO, "");
            if (!TextUtils.isEmpty(cardInfo)) {
                mNfcCardInfo = new GsonBuilder().create().fromJson(cardInfo, NfcCardInfo.class);
            }
        }
        return mNfcCardInfo;
    }

    public static final void setNfcCardInfo(NfcCardInfo cardInfo) {
        // A null argument is ignored and leaves both the cache and the stored JSON unchanged;
        // clearNfcCardData is the way to clear them.
        if (cardInfo != null) {
            mNfcCardInfo = cardInfo;
            CacheDataUtil.spUtil.put(NFC_CARD_INFO, new GsonBuilder().create().toJson(mNfcCardInfo));
        }
    }

    /**
     * Removes only the card info; trade number, card number and fare stay stored.
     */
    public static final void clearNfcCardData() {
        mNfcCardInfo = null;
        removeDataForKey(NFC_CARD_INFO);
    }

    public static final void clearNfcInfo() {
        // Clears the cache first, then the four NFC keys; the card UID and the follow-up list are
        // left untouched.
        mNfcCardInfo = null;

        removeDataForKey(NFC_TRADE_NO);
        removeDataForKey(NFC_CARD_NO);
        removeDataForKey(NFC_OP_FARE);
        removeDataForKey(NFC_CARD_INFO);
    }

    public static final void setNfcLoadThreeList(List<FollowUpReq> list) {
        // A null list is ignored; an empty list is stored as the JSON text [].
        if (list != null) {
            CacheDataUtil.mFollowUpReqs = list;
            CacheDataUtil.spUtil.put(NFC_LOAD_THREE_LIST, new GsonBuilder().create().toJson(CacheDataUtil.mFollowUpReqs));
        }
    }

    public static final List<FollowUpReq> getNfcLoadThreeList() {
        // The field is set to an empty list before reading, so when nothing is stored the caller
        // gets a non-null empty list and later calls skip storage. The list returned is the cached
        // field itself, so edits by callers change the cache but reach storage only through
        // setNfcLoadThreeList.
        if (mFollowUpReqs == null) {
            mFollowUpReqs = new ArrayList<>();
            String list = CacheDataUtil.spUtil.getString(NFC_LOAD_THREE_LIST, "");
            if (!TextUtils.isEmpty(list)) {
                //转换成list数据
                mFollowUpReqs = new GsonBuilder().create().fromJson(list, new NfcLoadThreeListType().getType());
            }
        }
        return mFollowUpReqs;
    }


    public static final boolean isFirstIntoBicycle() {
        // The first-entry flags default to true until false is stored.
        return SpUtil.INSTANCE.getBoolean(IS_FIRST_INTO_BICYCLE, true);
    }

    public static final void setFirstIntoBicycle(boolean firstIntoBicycle) {
        SpUtil.INSTANCE.put(IS_FIRST_INTO_BICYCLE, firstIntoBicycle);
    }

    public static final boolean isFirstIntoNfc() {
        return SpUtil.INSTANCE.getBoolean(IS_FIRST_INTO_NFC, true);
    }

    public static final void setFirstIntoNfc(boolean firstIntoNfc) {
        SpUtil.INSTANCE.put(IS_FIRST_INTO_NFC, firstIntoNfc);
    }

    public static final String getAppUpdateDialogLastUpdateTime() {
        // Returns an empty string when no time has been stored.
        return CacheDataUtil.spUtil.getString(APP_UPDATE_DIALOG_LAST_UPDATE_TIME, "");
    }

    public static final void setAppUpdateDialogLastUpdateTime(String dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        CacheDataUtil.spUtil.put(APP_UPDATE_DIALOG_LAST_UPDATE_TIME, dateTime);
    }

    public static final int getAppUpdateDialogLastUpdateVersion() {
        // Returns 0 when no version has been stored.
        return CacheDataUtil.spUtil.getInt(APP_UPDATE_DIALOG_LAST_UPDATE_VERSION, 0);
    }

    public static final void setAppUpdateDialogLastUpdateVersion(int version) {
        CacheDataUtil.spUtil.put(APP_UPDATE_DIALOG_LAST_UPDATE_VERSION, version);
    }

    public static final List<Integer> getAppUpdateRemindVersions() {
        // Unlike the cached getters, this parses storage on every call and returns a new list each
        // time; only when the stored text is empty is the shared fallback list returned.
        String json = CacheDataUtil.spUtil.getString(APP_UPDATE_REMIND_VERSION, "");

        if (!TextUtils.isEmpty(json)) {
            Type type = (new AppUpdateRemindVersionsType()).getType();
            return sGson.fromJson(json, type);
        } else {
            return mAppUpdateRemindVersions;
        }
    }

    public static final void setAppUpdateRemindVersions(List<Integer> versions) {
        // A null or empty argument clears the fallback list and stores an empty string, so the
        // getter then takes its fallback branch and returns that cleared list; a list such as [3,
        // 5] is stored as the JSON text [3,5].
        if (versions != null && !versions.isEmpty()) {
            mAppUpdateRemindVersions = versions;
            String json = sGson.toJson(mAppUpdateRemindVersions);
            CacheDataUtil.spUtil.put(APP_UPDATE_REMIND_VERSION, json);
        } else {
            mAppUpdateRemindVersions.clear();
            CacheDataUtil.spUtil.put(APP_UPDATE_REMIND_VERSION, "");
        }

    }

    // Stored values are Base64-encoded JSON
    public static final <D> D getData(String key, Class<D> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Reads the text, Base64-decodes it, rebuilds the UTF-8 JSON and maps it to clazz with
        // toModel; a missing or empty value gives null without decoding.
        String string = SpUtil.INSTANCE.getString(key);
        if (!TextUtils.isEmpty(string)) {
            try {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = string.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // Android's Base64.decode throws IllegalArgumentException on bad padding; that is
                // the only exception caught, and it leads to the null return below.
                byte[] decoded = Base64.decode(bytes, Base64.DEFAULT);
                Intrinsics.checkNotNull(decoded);
                String json = new String(decoded, charset);
                return (D) CommonExtensionKt.toModel(json, clazz);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }


        return null;
    }

    public static final <D> void saveData(String key, D data) {
        // Null data writes nothing, so any earlier stored value stays; removeDataForKey clears it
        // instead.
        if (data == null) {
            return;
        }
        String json = CommonExtensionKt.toJson(data);
        Charset charset = Charsets.UTF_8;

        Intrinsics.checkNotNullExpressionValue(json, "toJson(data)");
        // UTF-8 here matches the charset getData uses when decoding.
        byte[] bytes = json.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Base64.DEFAULT adds line breaks to the output, and decoding with the same flag accepts
        // them.
        byte[] encoded = Base64.encode(bytes, Base64.DEFAULT);
        // Stored as text, as getData reads it back with getString.
        SpUtil.INSTANCE.put(key, new String(encoded, charset));
    }

    public static final void removeDataForKey(String key) {
        // Removes the key from storage only; static caches such as mNfcCardInfo are not reset by
        // this call.
        SpUtil.INSTANCE.removeValueForKey(key);
    }

    public static final List<Integer> getNoticeIDs() {
        // Follows the same rules as getAppUpdateRemindVersions: parsed on every call, with the
        // shared fallback list returned when storage is empty.
        String json = CacheDataUtil.spUtil.getString(APP_NOTICE_IDS, "");
        if (!TextUtils.isEmpty(json)) {
            Type type = (new NoticeIdsType()).getType();
            List<Integer> ids = CacheDataUtil.sGson.fromJson(json, type);
            return ids;
        } else {
            return mNoticeIDs;
        }

    }

    public static final void setNoticeIDs(List<Integer> ids) {
        // Null or empty clears the fallback list and stores an empty string; otherwise the list
        // becomes the fallback and is stored as JSON.
        if (ids != null && !ids.isEmpty()) {
            mNoticeIDs = ids;
            String json = CacheDataUtil.sGson.toJson(CacheDataUtil.mNoticeIDs);
            CacheDataUtil.spUtil.put(APP_NOTICE_IDS, json);
        } else {
            mNoticeIDs.clear();
            CacheDataUtil.spUtil.put(APP_NOTICE_IDS, "");
        }

    }

    public static final PushModel getPushModel() {
        return CacheDataUtil.getData(PUSH_MODEL, PushModel.class);
    }

    public static final void setPushModel(PushModel model) {
        CacheDataUtil.saveData(PUSH_MODEL, model);
    }

    public static final List<UniappInfo> getUniappList() {
        // Storage is reread whenever the cache is null or empty, so an empty cached list never
        // blocks loading; with nothing stored and nothing set, the result is null.
        if (mUniAppInfos == null || mUniAppInfos.isEmpty()) {
            //将字符串转为实体
            String json = CacheDataUtil.spUtil.getString(UNIAPP, "");
            if (!TextUtils.isEmpty(json)) {
                // Replaces the cache with the parsed list, which later calls return without
                // reading storage again.
                CacheDataUtil.mUniAppInfos = CacheDataUtil.sGson.fromJson(json, (new UniappListType()).getType());

            }
        }
        return CacheDataUtil.mUniAppInfos;
    }

    public static final void setUniAppList(List<UniappInfo> uniappInfoList) {
        // Null or empty input is ignored, so the stored uniapp list cannot be cleared through this
        // setter.
        if (uniappInfoList == null || uniappInfoList.isEmpty()) {
            return;
        }
        CacheDataUtil.mUniAppInfos = uniappInfoList;
        String json = CacheDataUtil.sGson.toJson(CacheDataUtil.mUniAppInfos);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(mUniAppInfos)");
        CacheDataUtil.spUtil.put(UNIAPP, json);
    }
}
