/*
 * Base body for outgoing requests, filled in completely at construction from the login session,
 * the push registration, device details and the install channel. Subclasses add their own query
 * fields, and because Java runs this constructor for each of them, every request object carries a
 * snapshot taken when it was created. All fields are strings or boxed numbers, so any left unset,
 * such as channelId, stay null.
 */
package com.zt.publicmodule.core.net.bean;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.leon.channel.helper.ChannelReaderUtil;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.fenvolin.common.utils.AES;
import com.zt.publicmodule.core.util.DeviceInfo;
import com.zt.publicmodule.core.util.UserManager;

public class CommonRequestBody {

    private String xiaomaAppId;

    private Integer channelId;
    private String channelName;

    /**
     * loginAccountId, loginToken and loginName stay null unless UserManager reports a logged-in
     * user at construction time.
     */
    private String loginAccountId;

    private String loginToken;

    private String loginName;

    private String pushToken;

    private String appKey;

    private Long timeRequest;

    private String deviceId;

    private String versionName;

    private String versionCode;

    private String phoneVersion;

    private String phoneModel;

    private String phoneManufacturer;

    private Integer deviceType;

    public CommonRequestBody() {
        // Login fields are read only at this point, so logging in later does not update a body
        // that already exists.
        if (UserManager.getInstance().isLogin()) {
            loginAccountId = UserManager.getInstance().getUser().getLoginAccountId();
            loginToken = UserManager.getInstance().getToken();

            // An encryption failure is caught and printed, leaving loginName null while the
            // account id and token are still set.
            try {
                loginName = AES.INSTANCE.encryptToAESSafe(UserManager.getInstance().getUser().getLoginName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The registration id is fetched on every construction, using the application context held
        // by AppContextHolder.
        pushToken = JPushInterface.getRegistrationID(AppContextHolder.getContext());

        xiaomaAppId = "YOUR_APP_ID";
        // appKey copies xiaomaAppId once; calling setXiaomaAppId later does not change appKey.
        appKey = xiaomaAppId;
        // The timestamp of object creation in epoch milliseconds, not of sending, so a body built
        // early or reused carries an older time.
        timeRequest = System.currentTimeMillis();
        deviceId = DeviceInfo.getDeviceId();
        versionName = DeviceInfo.getVersionName();
        versionCode =  DeviceInfo.getVersionCode();
        phoneVersion = DeviceInfo.getPhoneVersion();
        phoneModel = DeviceInfo.getPhoneModel();
        phoneManufacturer = DeviceInfo.getPhoneManufacturer();
        // deviceType is 1 after construction unless changed with setDeviceType.
        deviceType = 1;

        String channel = ChannelReaderUtil.getChannel(AppContextHolder.getContext());
        // TextUtils.isEmpty covers both null and "", so an unreadable channel falls back to the
        // built-in default name.
        if (TextUtils.isEmpty(channel)) {
            channel = "examplebus";
        }
        channelName = channel;

    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The constructor never sets channelId, so it is null until setChannelId is called.
     */
    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getPhoneManufacturer() {
        return phoneManufacturer;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public String getPushToken() {
        return pushToken;
    }

    public Long getTimeRequest() {
        return timeRequest;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getXiaomaAppId() {
        return xiaomaAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setPhoneManufacturer(String phoneManufacturer) {
        this.phoneManufacturer = phoneManufacturer;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setTimeRequest(Long timeRequest) {
        this.timeRequest = timeRequest;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setXiaomaAppId(String xiaomaAppId) {
        this.xiaomaAppId = xiaomaAppId;
    }
}
