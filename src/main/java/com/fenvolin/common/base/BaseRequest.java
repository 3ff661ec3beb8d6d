/*
 * Mutable bean holding the metadata a client attaches to a request: app version, request time,
 * phone and device details, login identity and token, push token, channel and app identifiers. It
 * has no logic beyond paired getters and setters, so nothing is filled in automatically and every
 * field stays null until a setter is called. Numeric fields use boxed types, which lets an unset
 * value remain null rather than defaulting to zero. Since every accessor is final, a subclass may
 * add fields but cannot change how these are read or written.
 */
package com.fenvolin.common.base;

/**
 * The class is not final, so it can serve as a base for request types, while its accessors cannot
 * be overridden.
 */
public class BaseRequest{
    private String versionName;
    /**
     * The version code is kept as text, not as a number, so it is passed along exactly as it was
     * set.
     */
    private String versionCode;
    /**
     * Boxed, so a request whose time was never set holds null instead of 0.
     */
    private Long timeRequest;
    private String phoneVersion;
    private String phoneModel;
    private String phoneManufacturer;
    private String deviceId;
    /**
     * Boxed like channelId, so an unset device type is null rather than 0.
     */
    private Integer deviceType;
    private String loginAccountId;
    private String loginName;
    private String loginToken;
    private String pushToken;
    private String channelName;
    private Integer channelId;
    private String xiaomaAppId;
    private String appKey;

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setVersionName( String versionName) {
        this.versionName = versionName;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode( String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Unboxing this into a primitive long throws NullPointerException when setTimeRequest was
     * never called.
     */
    public final Long getTimeRequest() {
        return this.timeRequest;
    }

    public final void setTimeRequest( Long timeRequest) {
        this.timeRequest = timeRequest;
    }

    public final String getPhoneVersion() {
        return this.phoneVersion;
    }

    public final void setPhoneVersion( String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public final String getPhoneModel() {
        return this.phoneModel;
    }

    public final void setPhoneModel( String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public final String getPhoneManufacturer() {
        return this.phoneManufacturer;
    }

    public final void setPhoneManufacturer( String phoneManufacturer) {
        this.phoneManufacturer = phoneManufacturer;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId( String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Assigning this to an int throws NullPointerException if no device type was set.
     */
    public final Integer getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType( Integer deviceType) {
        this.deviceType = deviceType;
    }

    public final String getLoginAccountId() {
        return this.loginAccountId;
    }

    public final void setLoginAccountId( String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public final String getLoginName() {
        return this.loginName;
    }

    public final void setLoginName( String loginName) {
        this.loginName = loginName;
    }

    /**
     * Holds the login token as given; nothing here checks or clears it.
     */
    public final String getLoginToken() {
        return this.loginToken;
    }

    public final void setLoginToken( String loginToken) {
        this.loginToken = loginToken;
    }

    public final String getPushToken() {
        return this.pushToken;
    }

    public final void setPushToken( String pushToken) {
        this.pushToken = pushToken;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName( String channelName) {
        this.channelName = channelName;
    }

    /**
     * Same unboxing rule as getDeviceType: null until setChannelId is called.
     */
    public final Integer getChannelId() {
        return this.channelId;
    }

    public final void setChannelId( Integer channelId) {
        this.channelId = channelId;
    }

    public final String getXiaomaAppId() {
        return this.xiaomaAppId;
    }

    public final void setXiaomaAppId( String xiaomaAppId) {
        this.xiaomaAppId = xiaomaAppId;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final void setAppKey( String appKey) {
        this.appKey = appKey;
    }

}
