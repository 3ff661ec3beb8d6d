package com.fenvolin.common;

import strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "";
  public static final String BUILD_TYPE = "";
  public static final String VERSION_NAME = StringDecoder.decode("");
  public static final String HOST = StringDecoder.decode("");
  public static final String RESAPI_HOST = StringDecoder.decode("");
  public static final String CMB_MOBILE_HOST = StringDecoder.decode("");
  public static final String CMB_NETPAY_HOST = StringDecoder.decode("");
  public static final String APPLICATION_ID = StringDecoder.decode("");
  public static final String CITY_NAME = StringDecoder.decode("");
  public static final String CITY_CODE = StringDecoder.decode("");
  public static final String VERSION_CODE = StringDecoder.decode("");
  public static final String AMAP_KEY = StringDecoder.decode("");
  public static final String TQR_APP_KEY = StringDecoder.decode("");
  public static final String TQR_PUBLIC_KEY = StringDecoder.decode("");
  public static final String TQR_RIDE_CODE_HOST = StringDecoder.decode("");
  public static final String TQR_ACCOUNT_CODE_HOST = StringDecoder.decode("");
  public static final String UNIAPP_HOST = StringDecoder.decode("");
  public static final String BUGLY_APP_ID = StringDecoder.decode("");
  public static final String JPUSH_APPKEY = StringDecoder.decode("");
  public static final String H5_HOST = StringDecoder.decode("");
  public static final String WX_APP_ID = StringDecoder.decode("");
  public static final String UMENG_KEY = StringDecoder.decode("");
  public static final String XIAOMA_APP_ID = StringDecoder.decode("");
  public static final String YJYZ_APP_KEY = StringDecoder.decode("");
  public static final String YJYZ_APP_SECRET = StringDecoder.decode("");
}
