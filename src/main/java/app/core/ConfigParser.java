/*
 * Turns an accepted cloud configuration into a one-key login provider for the device's carrier,
 * and offers static copies of the setting steps also found in ConfigFetcher. resolveCarrier reads
 * the carrier type from CarrierUtils and records the operator name in SdkConfig. It then uses the
 * batch size set by applyClientConfig and the CarrierUtils carrier flags to decide whether a
 * provider may be built. It returns a two-slot array instead of throwing, so callers inspect both
 * slots. applyAllConfig saves the map and applies client fields before cache fields, the reverse
 * of ConfigFetcher.applyConfig.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

import app.onekey.CmccVerifyImpl;
import app.onekey.CtccLoginFlow;
import app.onekey.CuccOneKeyImpl;
import app.onekey.WoOneKeyImpl;
import app.login.AbstractOneKeyProvider;
import cache.AldaVioManager;
import policy.UiPolicy;
import errors.ErrorCode;
import errors.SdkError;
import aldavio.CarrierUtils;
import aldavio.ConfigStore;
import ui.UiException;
import log.Logger;

/**
 * 专业处理云控配置（成功获取到后）
 */
public class ConfigParser {

    /**
     * Slot 0 holds an SdkError or null, slot 1 the provider or null. When batchSize is 0 and data
     * is null, only a log line is written and both slots stay null, so a null slot 0 alone does
     * not prove a provider was built.
     */
    public static Object[] resolveCarrier(HashMap data) {
        Object[] results = new Object[2];
        int opt = CarrierUtils.getCarrierType();
        String operator;
        // 设置 operator
        switch (opt) {
            case 1:
                operator = "CMCC";
                break;
            case 2:
                operator = "CUCC";
                break;
            case 3:
                operator = "CTCC";
                break;
            // Any carrier value other than 1, 2 or 3 is named CMCC here, but the flag check below
            // still treats that device as disabled.
            default://其他 默认 移动
                operator = "CMCC";
        }
        SdkConfig.getInstance().setOperator(operator);

        // Read from SdkConfig, so applyClientConfig must run before this call; any nonzero value
        // stops provider setup with an error wrapping a UiException.
        int batchSize = SdkConfig.getInstance().getBatchSize();
        SdkError cError = null;
        AbstractOneKeyProvider oneKeyProvider;

        if (batchSize == 0) {

            if (data != null) {
                int[] carrierFlags = CarrierUtils.getCarrierFlags();
                // Type 1 reads flags[2], type 2 flags[1], type 3 flags[0], and only a value of 1
                // disables; for example a type 2 device with flags {0,1,0} is disabled, while
                // {1,0,0} lets it continue.
                boolean carrierDisable;
                // 标志位下标顺序与运营商类型相反
                switch (opt) {
                    case 1:
                        carrierDisable = carrierFlags[2] == 1;
                        break;
                    case 2:
                        carrierDisable = carrierFlags[1] == 1;
                        break;
                    case 3:
                        carrierDisable = carrierFlags[0] == 1;
                        break;
                    default:
                        carrierDisable = true;
                }

                //carrierDisable false 取服务端配置执行
                if (!carrierDisable) {
                    switch (opt) {
                        case 1:
                            // Each carrier reads its own sub-map from data; a missing sub-map
                            // becomes C_INIT_CARRIER_ERROR with a message, and only the type 2
                            // branch also catches exceptions thrown while building the provider.
                            HashMap cmccConfig = ((HashMap) (data.get("cmccLogin")));
                            if (cmccConfig != null) {
                                oneKeyProvider = CmccVerifyImpl.getInstance().configure(cmccConfig);
                            } else {
                                Throwable throwable = new Throwable("Decode cmccLogin error,please check server config");
                                cError = new SdkError(ErrorCode.C_INIT_CARRIER_ERROR, throwable);
                                oneKeyProvider = null;
                            }
                            break;
                        case 2:
                            HashMap cuccConfig;
                            boolean isUseWocucc;
                            // woCuccLogin is chosen only when the skip-cache flag (set from
                            // useWocucc) is on, CarrierUtils.hasClass reports the named class, and
                            // that sub-map has both clientId and clientSecret; every other
                            // combination uses cuccLogin.
                            if (SdkConfig.getInstance().isSkipCache()) {
                                if (CarrierUtils.hasClass("com.unicom.xiaowo.account.shield.UniAccountHelper")) {
                                    //使用新版wo+
                                    cuccConfig = ((HashMap) (data.get("woCuccLogin")));
                                    if (cuccConfig != null && cuccConfig.get("clientId") != null && cuccConfig.get("clientSecret") != null) {
                                        isUseWocucc = true;
                                    } else {
                                        cuccConfig = ((HashMap) (data.get("cuccLogin")));
                                        isUseWocucc = false;
                                    }
                                } else {
                                    //使用cucc
                                    cuccConfig = ((HashMap) (data.get("cuccLogin")));
                                    isUseWocucc = false;
                                }
                            } else {
                                // 使用cucc
                                cuccConfig = ((HashMap) (data.get("cuccLogin")));
                                isUseWocucc = false;
                            }
                            // Overwrites the flag with the path actually taken, so a later read
                            // sees false whenever cuccLogin was used, even if useWocucc was true.
                            SdkConfig.getInstance().setSkipCache(isUseWocucc);
                            if (cuccConfig != null) {
                                try {
                                    oneKeyProvider = isUseWocucc ? WoOneKeyImpl.getInstance().initOperatorSDK(cuccConfig) : CuccOneKeyImpl.getInstance().initOperatorSDK(cuccConfig);
                                } catch (Throwable throwable) {
                                    cError = new SdkError(ErrorCode.C_INIT_CARRIER_ERROR, throwable);
                                    oneKeyProvider = null;
                                }
                            } else {
                                Throwable throwable = new Throwable("Decode cu or wocu error,please check server config");
                                cError = new SdkError(ErrorCode.C_INIT_CARRIER_ERROR, throwable);
                                oneKeyProvider = null;
                            }
                            break;
                        case 3:
                            HashMap ctLoginConfig = ((HashMap) (data.get("ctccLogin")));
                            if (ctLoginConfig != null) {
                                oneKeyProvider = CtccLoginFlow.getInstance().configure(ctLoginConfig);
                            } else {
                                Throwable throwable = new Throwable("Decode ct error,please check server config");
                                cError = new SdkError(ErrorCode.C_INIT_CARRIER_ERROR, throwable);
                                oneKeyProvider = null;
                            }
                            break;
                        default:
                            oneKeyProvider = null;
                            break;
                    }
                } else {
                    // Reached when data is present but the flag for this carrier is 1, or the
                    // carrier type is unknown.
                    cError = new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR);
                    oneKeyProvider = null;
                }
            } else {
                // No error object is set on this path.
                Logger.getInstance().log("[AldaVio] ==>%s", "Server dispatch data error");
                oneKeyProvider = null;
            }
        } else {
            cError = new SdkError(new UiException());
            oneKeyProvider = null;
        }

        results[0] = cError;
        results[1] = oneKeyProvider;

        return results;
    }

    /**
     * Saving happens before either apply step, so the stored copy is written even if a cast in the
     * apply steps throws.
     */
    public static void applyAllConfig(HashMap config) {
        ConfigStore.saveConfig(config);
        applyClientConfig(config);
        applyCacheConfig(config);
    }

    public static void applyClientConfig(HashMap config) {
        if (config != null) {
            // Same keys and defaults as ConfigFetcher.applyClientConfig: absent integers become 0,
            // absent timeouts 4000, an absent notUpload becomes null, and a missing or empty
            // clientConfig changes nothing.
            HashMap<String, Object> clientConfig = (HashMap<String, Object>) config.get("clientConfig");
            if (clientConfig != null && !clientConfig.isEmpty()) {
                Object object = clientConfig.get("cmccClose");
                int retryLimit = object != null ? (int) object : 0;
                SdkConfig.getInstance().setRetryLimit(retryLimit);


                object = clientConfig.get("cuccClose");
                int waitTime = object != null ? (int) object : 0;
                SdkConfig.getInstance().setWaitTime(waitTime);


                object = clientConfig.get("ctccClose");
                int cacheTtl = object != null ? (int) object : 0;
                SdkConfig.getInstance().setCacheTtl(cacheTtl);


                object = clientConfig.get("isClose");
                int batchSize = object != null ? (int) object : 0;
                SdkConfig.getInstance().setBatchSize(batchSize);


                object = clientConfig.get("oppoNet");
                int pollInterval = object != null ? (int) object : 0;
                SdkConfig.getInstance().setPollInterval(pollInterval);

                ArrayList<String> packageName = (ArrayList<String>) clientConfig.get("notUpload");
                SdkConfig.getInstance().setExcludedParams(packageName);

                object = clientConfig.get("openTimeOut");
                int loadTimeout = object != null ? (int) object : 4000;
                SdkConfig.getInstance().setLoadTimeout(loadTimeout);

                object = clientConfig.get("preTimeOut");
                int dataTimeout = object != null ? (int) object : 4000;
                SdkConfig.getInstance().setDataTimeout(dataTimeout);

                object = clientConfig.get("verifyTimeOut");
                int tokenTimeout = object != null ? (int) object : 4000;
                SdkConfig.getInstance().setTokenTimeout(tokenTimeout);

                object = clientConfig.get("allowNoUI");
                int allowNoUi = object != null ? ((int) object) : 0;
                UiPolicy.getInstance().setAllowNoUi(allowNoUi);
                ConfigStore.setAllowNoUi(allowNoUi);
            }
        }
    }

    public static void applyCacheConfig(HashMap config) {
        if (config != null) {
            Object object = config.get("cacheType");
            // -1 marks an absent cacheType; the useWocucc flag set below is the one resolveCarrier
            // later checks and overwrites.
            int opt = object != null ? (int) object : -1;

            AldaVioManager.getInstance().setOperator(opt);
            AldaVioManager.getInstance().setToken((String) config.get("cacheUrl"));

            object = config.get("useWocucc");
            boolean skipCache = object != null ? (boolean) object : false;
            SdkConfig.getInstance().setSkipCache(skipCache);
        }
    }
}
