/*
 * Copies the caller's MetroSDKConfig into the shared AppConstants.SDK_CONFIG and sets its newUser
 * flag. The flag tells later code whether the identity fields changed since the last init.
 * isNewUser decides this by comparing eight stored fields with the incoming ones in a fixed order.
 */
package org.bridato.zyhmetrosdk.app;

import org.bridato.zyhmetrosdk.bean.MetroSDKConfig;

public class MetroSDK {
    /**
     * 初始化
     */
    public static void init(MetroSDKConfig config, boolean isDebug) {
        // Fields are copied only when a compared field differs. wechatId and isDebug are updated on every call.
        if (isNewUser(config)) {
            AppConstants.SDK_CONFIG.setAppId(config.getAppId());
            AppConstants.SDK_CONFIG.setAppKey(config.getAppKey());
            AppConstants.SDK_CONFIG.setCityCode(config.getCityCode());
            AppConstants.SDK_CONFIG.setChannelUserId(config.getChannelUserId());
            AppConstants.SDK_CONFIG.setMobile(config.getMobile());
            AppConstants.SDK_CONFIG.setCertName(config.getCertName());
            AppConstants.SDK_CONFIG.setCertNo(config.getCertNo());
            AppConstants.SDK_CONFIG.setCertType(config.getCertType());
            // wechatId is copied in both branches; isNewUser does not compare it, so a change to
            // wechatId alone is stored without marking a new user.
            AppConstants.SDK_CONFIG.setWechatId(config.getWechatId());
            // Example: a second init that differs only in mobile stops isNewUser at the mobile
            // check and copies all eight fields with newUser true; an identical third call then
            // sets newUser false.
            AppConstants.SDK_CONFIG.setNewUser(true);
        } else {
            AppConstants.SDK_CONFIG.setWechatId(config.getWechatId());
            AppConstants.SDK_CONFIG.setNewUser(false);
        }
        // Set after either branch, so the debug flag follows the latest call even when nothing
        // else is copied.
        AppConstants.isDebug =isDebug;
    }

    private static boolean isNewUser(MetroSDKConfig config) {
        // Each check calls equals on the stored value, so the stored fields must be non-null; a
        // null incoming value compares unequal and marks a new user.
        if (!AppConstants.SDK_CONFIG.getAppId().equals(config.getAppId())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getAppKey().equals(config.getAppKey())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getCityCode().equals(config.getCityCode())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getChannelUserId().equals(config.getChannelUserId())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getMobile().equals(config.getMobile())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getCertName().equals(config.getCertName())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getCertNo().equals(config.getCertNo())) {
            return true;
        }
        if (!AppConstants.SDK_CONFIG.getCertType().equals(config.getCertType())) {
            return true;
        }
        // Reached only when all eight fields match.
        return false;
    }

}
