/*
 * String mode codes for API requests, held as constants on a class whose only instance is
 * INSTANCE; callers compare these plain strings with equals.
 */
package com.fenvolin.common.constants;

public final class APIMode {
    private APIMode(){}

    public static final APIMode INSTANCE = new APIMode();
    public static final String OPEN_AD_LIST = "MODE10";
    public static final String NEWS_LIST = "MODE43";
    public static final String NEW_ACTIVITIES_LIST = "MODE58";
    public static final String HOME_BANNER = "MODE50";
    /**
     * Holds the same string as HOME_BANNER, so the two names cannot be told apart by value.
     */
    public static final String LINE_NOTICE = "MODE50";
    public static final String MODE_48 = "MODE48";
    public static final String CODE_BANNER = "MODE55";
    public static final String MODE_NEWS_BANNER = "MODE51";
    //资讯列表
    public static final String MODE_NEWS_LIST = "MODE46";
    public static final String USER_CENTER_BANNER = "MODE64";

}
