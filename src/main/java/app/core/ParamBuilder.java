/*
 * Builds the parameters an SDK sends to its services: an origin token string plus init, common,
 * log and cache parameter maps. Each builder reads the app key from AppContext and device details
 * from a shared DeviceInfo. Device and SIM identifiers such as imsi, oaid or deviceId are added
 * only when SdkConfig's excluded-parameter list does not name them. All builders except the init
 * one take the device id from getDuid, which generates it under a timed lock and caches it in a
 * field. The origin, init, common and cache builders each hold their own lock, and errors are
 * logged rather than thrown, leaving an empty or partly filled result.
 */
package app.core;

import android.text.TextUtils;

import sdk.AppContext;
import deviceid.SystemIdSource;
import identity.DuidGenerator;
import log.Logger;
import report.ReportParams;
import cj.SdkInfo;
import aldavio.CarrierUtils;
import aldavio.ConfigStore;
import aldavio.DeviceIdCache;
import aldavio.NetworkInfoCollector;
import aldavio.PayloadCipher;
import aldavio.SimInfoUtils;
import tools.DeviceInfo;
import tools.JsonMapConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class ParamBuilder {

    /**
     * Holder-class idiom: INSTANCE is created when InstanceHolder is first loaded, which the JVM
     * does once and thread-safely, so getInstance needs no lock of its own.
     */
    public static class InstanceHolder {
        public static final ParamBuilder INSTANCE = new ParamBuilder();
        public static ParamBuilder get() {
            return INSTANCE;
        }
    }

    public static ParamBuilder getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Only buildLogParams uses this, to turn the stored log text back into a list.
     */
    public JsonMapConverter jsonParser = new JsonMapConverter();
    /**
     * Cached device id, null or empty until getDuid succeeds; the fast path in getDuid and
     * isDuidCached read it without any lock.
     */
    public String duid;
    /**
     * Guards DUID generation only; the four locks below each serialise one builder method, so
     * different builders can run at the same time.
     */
    public ReentrantLock duidLock = new ReentrantLock();
    public ReentrantLock initLock = new ReentrantLock();
    public ReentrantLock commonLock = new ReentrantLock();
    public ReentrantLock originLock = new ReentrantLock();
    public ReentrantLock cacheLock = new ReentrantLock();
    /**
     * Evaluated once, when the singleton is first created, using whatever context AppContext holds
     * at that moment.
     */
    public DeviceInfo deviceInfo = DeviceInfo.getInstance(AppContext.getContext());

    private ParamBuilder() {
    }

    /**
     * Returns "" when no device id is available or when anything throws. Otherwise it passes the
     * app key, device id, package, version, SDK version, client info, device id, timestamp, imsi,
     * oaid, operator code and skip-cache flag as arguments to String.format.
     */
    public String buildOriginToken() {
        try {
            // Held for the whole build and released in finally, which also covers the early return
            // of "".
            originLock.lock();
            // Passing false reuses the cached id and only generates one when none exists yet,
            // which can block for up to 10 seconds.
            String duid = getDuid(false);
            if (TextUtils.isEmpty(duid)) {
                return "";
            }
            String appKey = AppContext.getAppKey();
            String clientInfo = this.deviceInfo.getClientInfo();
            String packageName = this.deviceInfo.getPackageName();
            String appVersion = this.deviceInfo.getAppVersion();
            // A '#' in the version is replaced with '_'; for example, "2.1#beta" becomes
            // "2.1_beta".
            if (appVersion.contains("#")) {
                appVersion = appVersion.replace("#", "_");
            }
            String imsi;
            // An identifier is read only when its name is absent from the excluded list. Excluded
            // or empty values become "", so no format argument is null.
            if (!SdkConfig.getInstance().getExcludedParams().contains("imsi")) {
                imsi = SimInfoUtils.getSubscriberId();
            } else {
                imsi = "";
            }
            if (TextUtils.isEmpty(imsi)) {
                imsi = "";
            }
            String oaid;
            if (!SdkConfig.getInstance().getExcludedParams().contains("oaid")) {
                oaid = DeviceIdCache.getInstance().getOaid();
            } else {
                oaid = "";
            }
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
            String deviceId;
            if (!SdkConfig.getInstance().getExcludedParams().contains("deviceId")) {
                deviceId = this.deviceInfo.getDeviceId();
            } else {
                deviceId = "";
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "";
            }
            // A millisecond timestamp, so two tokens built for the same device still differ.
            long timestamp = System.currentTimeMillis();
            int sdkVersion = SdkInfo.versionCode;
            String operator = CarrierUtils.getCarrierCode();
            return String.format("", appKey, duid, "1", packageName, appVersion, Integer.valueOf(sdkVersion), "", clientInfo, deviceId, Long.valueOf(timestamp), imsi, oaid, "", "", operator, String.valueOf(SdkConfig.getInstance().isSkipCache()));
        } catch (Throwable t) {
            Logger.getInstance().logError(t, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "getOriginToken", t.getMessage());
            return "";
        } finally {
            this.originLock.unlock();
        }
    }

    /**
     * Fills the fixed app and SDK keys without calling getDuid, so this map can be built before
     * any device id exists.
     */
    public HashMap<String, Object> buildInitParams() {
        HashMap<String, Object> params = new HashMap<>(16);
        try {
            this.initLock.lock();
            params.put("appkey", AppContext.getAppKey());
            params.put("appVersion", this.deviceInfo.getAppVersion());
            params.put("plat", "1");
            params.put("sdkVersion", Integer.valueOf(SdkInfo.versionCode));
            params.put("appPackage", this.deviceInfo.getPackageName());
            params.put("old", false);
            params.put("duid", 0);
            params.put("", this.deviceInfo.getClientInfo());
        } catch (Throwable t) {
            Logger.getInstance().logError(t, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "buildInitParams", t.getMessage());
        } finally {
            this.initLock.unlock();
        }
        return params;
    }

    /**
     * When refresh is false and a cached value exists, it is returned without locking. Otherwise
     * the method waits up to 10 seconds for duidLock. Inside the lock, a non-empty value is
     * returned unchanged even when refresh is set. On a timeout or an interrupt it logs and
     * returns the current field value, which may still be null or empty.
     */
    public String getDuid(boolean refresh) {
        if (refresh || TextUtils.isEmpty(this.duid)) {
            try {
                if (this.duidLock.tryLock(10, TimeUnit.SECONDS)) {
                    try {
                        // Another thread may have produced the DUID while this one waited.
                        if (!TextUtils.isEmpty(this.duid)) {
                            return this.duid;
                        }
                        // A new source object is made for each generation; nothing is kept between
                        // attempts.
                        SystemIdSource systemIdSource = new SystemIdSource();
                        this.duid = DuidGenerator.generate(systemIdSource);
                    } finally {
                        // Unlocking in finally means a throwing generator cannot leave the lock
                        // held and make later callers wait the full 10 seconds.
                        this.duidLock.unlock();
                    }

                } else {
                    Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "ParamBuilder", "getDUID", "can not get duid in 10 seconds");
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting is logged, and the method falls through to return
                // whatever the field holds.
                Logger.getInstance().logError(e, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "getDUID lock Interrupted", e.getMessage());
            }

        }
        return this.duid;
    }

    /**
     * Holds the same base keys as buildInitParams, plus the real device id. getDuid may block for
     * up to 10 seconds while commonLock is held.
     */
    public HashMap<String, Object> buildCommonParams() {
        HashMap<String, Object> params = new HashMap<>(16);
        try {
            this.commonLock.lock();
            params.put("appkey", AppContext.getAppKey());
            params.put("appVersion", this.deviceInfo.getAppVersion());
            params.put("plat", "1");
            params.put("sdkVersion", Integer.valueOf(SdkInfo.versionCode));
            params.put("appPackage", this.deviceInfo.getPackageName());
            params.put("duid", getDuid(false));
            params.put("", this.deviceInfo.getClientInfo());
        } catch (Throwable t) {
            Logger.getInstance().logError(t, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "buildCommonParams", t.getMessage());
        } finally {
            this.commonLock.unlock();
        }
        return params;
    }

    /**
     * Builds one record from the report and device details. It then appends that record to the
     * previously stored log list and returns the list under the single key "list". This builder
     * takes no lock, so concurrent calls can each read the same stored logs.
     */
    public HashMap<String, Object> buildLogParams(ReportParams reportParams) {
        DeviceInfo device = DeviceInfo.getInstance(AppContext.getContext());
        HashMap<String, Object> record = new HashMap<>(44);
        try {
            // A null reportParams throws here; the catch below logs it and an empty record is
            // still appended.
            record.put("type", reportParams.getType());
            record.put("method", reportParams.getMethod());
            record.put("appkey", AppContext.getAppKey());
            record.put("plat", "1");
            record.put("language", Locale.getDefault().toString().replace("", "-"));
            record.put("model", device.getModel());
            record.put("deviceName", device.getDeviceName());
            record.put("", String.valueOf(device.getSystemVersion()));
            record.put("duid", getDuid(false));
            record.put("operator", CarrierUtils.getOperator());
            record.put("sdkver", SdkInfo.getVersionName());
            record.put("pkg", device.getPackageName());
            record.put("", device.getClientInfo());
            record.put("time", reportParams.getTime());
            record.put("sdkMode", "standard");
            record.put("romVersion", device.getRomVersion());
            record.put("costTime", reportParams.getCostTime());
            record.put("stepTime", reportParams.getStepTime());
            record.put("removeTelcom", reportParams.getRemoveTelcom());
            record.put("isCache", reportParams.isCache());
            // Result and inner codes are added only for error reports, so success records have no
            // resCode, resDesc, innerCode or innerDesc keys.
            boolean hasError = reportParams.isError();
            record.put("isError", hasError);
            if (hasError) {
                record.put("resCode", reportParams.getResCode());
                record.put("resDesc", reportParams.getResDesc());
                record.put("innerCode", reportParams.getInnerCode());
                record.put("innerDesc", reportParams.getInnerDesc());
            }
            // Each optional identifier is checked against the excluded list on its own, so
            // excluding one name drops only that key.
            if (!SdkConfig.getInstance().getExcludedParams().contains("oaid")) {
                String oaid = DeviceIdCache.getInstance().getOaid();
                if (TextUtils.isEmpty(oaid)) {
                    oaid = "";
                }

                record.put("oaid", oaid);
            }

            if (!SdkConfig.getInstance().getExcludedParams().contains("imei")) {
                record.put("imei", device.getImei());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("imsi")) {
                record.put("imsi", SimInfoUtils.getSubscriberId());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("iccid")) {
                record.put("iccid", SimInfoUtils.getIccId());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("")) {
                record.put("", CarrierUtils.getCarrierDetail());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("deviceId")) {
                record.put("deviceId", device.getDeviceId());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("net")) {
                record.put("net", NetworkInfoCollector.getInstance().getNetworkTypeName());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("")) {
                record.put("", NetworkInfoCollector.getInstance().getSignalDbm());
            }
            if (!SdkConfig.getInstance().getExcludedParams().contains("wifidbm")) {
                record.put("wifidbm", NetworkInfoCollector.getInstance().getWifiLevel());
            }

        } catch (Throwable t) {
            Logger.getInstance().logError(t, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "buildLogParams", t.getMessage());
        }
        List<Object> list = null;
        // The stored logs are decrypted first; if decryption throws, the error is logged and the
        // text as stored is handed to the parser.
        String logData = ConfigStore.getStoredLogs();
        if (!TextUtils.isEmpty(logData)) {
            try {
                logData = PayloadCipher.decrypt(PayloadCipher.getKeyBytes(), logData);
            } catch (Throwable decryptError) {
                Logger.getInstance().logError(decryptError, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "decryptForLog", decryptError.getMessage());
            }
            list = this.jsonParser.fromJson(logData, ArrayList.class);
        }
        // No stored logs, or a parse that returns null, starts a fresh list, so the result always
        // holds at least this record.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(record);
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("list", list);
        return params;
    }

    /**
     * The str argument goes into the map as "phone". Unlike the other builders, this one also
     * carries the app secret and takes the operator from SdkConfig rather than CarrierUtils.
     */
    public HashMap<String, Object> buildCacheParams(String str) {
        DeviceInfo device = DeviceInfo.getInstance(AppContext.getContext());
        HashMap<String, Object> params = new HashMap<>(22);
        try {
            this.cacheLock.lock();
            params.put("appkey", AppContext.getAppKey());
            params.put("appSecret", AppContext.getAppSecret());
            params.put("appVersion", device.getAppVersion());
            params.put("duid", getDuid(false));
            params.put("plat", "1");
            params.put("sdkVersion", Integer.valueOf(SdkInfo.versionCode));
            params.put("appPackage", device.getPackageName());
            params.put("operator", SdkConfig.getInstance().getOperator());
            params.put("phone", str);

            if (!SdkConfig.getInstance().getExcludedParams().contains("oaid")) {
                String oaid = DeviceIdCache.getInstance().getOaid();
                if (TextUtils.isEmpty(oaid)) {
                    oaid = "";
                }

                params.put("oaid", oaid);
            }

            if (!SdkConfig.getInstance().getExcludedParams().contains("simserial")) {
                params.put("simserial", device.getSimSerial());
            }

            if (!SdkConfig.getInstance().getExcludedParams().contains("imsi")) {
                params.put("imsi", SimInfoUtils.getSubscriberId());
            }

            if (!SdkConfig.getInstance().getExcludedParams().contains("")) {
                params.put("", NetworkInfoCollector.getInstance().getSignalDbm());
            }

            if (!SdkConfig.getInstance().getExcludedParams().contains("")) {
                params.put("", CarrierUtils.getCarrierCode());
            }

        } catch (Throwable t) {
            Logger.getInstance().logError(t, "[AldaVio][%s][%s] ==>%s", "ParamBuilder", "buildCacheParams", t.getMessage());
        } finally {
            this.cacheLock.unlock();
        }
        return params;
    }

    /**
     * A lock-free read: true means getDuid(false) will return at once without taking duidLock.
     */
    public boolean isDuidCached() {
        return !TextUtils.isEmpty(this.duid);
    }
}
