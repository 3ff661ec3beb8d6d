package com.fenvolin.common;

import strings.StringDecoder;

/** Hosts come from the settings app.HOST, app.RESAPI_HOST, ... (system properties) where they are given. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "";
  public static final String BUILD_TYPE = "";
  public static final String VERSION_NAME = StringDecoder.decode("");
  public static final String HOST = System.getProperty("app.HOST", StringDecoder.decode(""));
  public static final String RESAPI_HOST = System.getProperty("app.RESAPI_HOST", StringDecoder.decode(""));
  public static final String CMB_MOBILE_HOST = System.getProperty("app.CMB_MOBILE_HOST", StringDecoder.decode(""));
  public static final String CMB_NETPAY_HOST = System.getProperty("app.CMB_NETPAY_HOST", StringDecoder.decode(""));
  public static final String APPLICATION_ID = StringDecoder.decode("");
  public static final String CITY_NAME = StringDecoder.decode("");
  public static final String CITY_CODE = StringDecoder.decode("");
  public static final String VERSION_CODE = System.getProperty("app.VERSION_CODE", StringDecoder.decode(""));
  public static final String AMAP_KEY = StringDecoder.decode("");
  public static final String TQR_APP_KEY = StringDecoder.decode("");
  public static final String TQR_PUBLIC_KEY = StringDecoder.decode("");
  public static final String TQR_RIDE_CODE_HOST = System.getProperty("app.TQR_RIDE_CODE_HOST", StringDecoder.decode(""));
  public static final String TQR_ACCOUNT_CODE_HOST = System.getProperty("app.TQR_ACCOUNT_CODE_HOST", StringDecoder.decode(""));
  public static final String UNIAPP_HOST = System.getProperty("app.UNIAPP_HOST", StringDecoder.decode(""));
  public static final String BUGLY_APP_ID = StringDecoder.decode("");
  public static final String JPUSH_APPKEY = StringDecoder.decode("");
  public static final String H5_HOST = System.getProperty("app.H5_HOST", StringDecoder.decode(""));
  public static final String WX_APP_ID = StringDecoder.decode("");
  public static final String UMENG_KEY = StringDecoder.decode("");
  public static final String XIAOMA_APP_ID = StringDecoder.decode("");
  public static final String YJYZ_APP_KEY = StringDecoder.decode("");
  public static final String YJYZ_APP_SECRET = StringDecoder.decode("");
}
