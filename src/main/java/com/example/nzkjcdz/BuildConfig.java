package com.example.nzkjcdz;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.yiman";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JieDianTong";
  public static final int VERSION_CODE = 390;
  public static final String VERSION_NAME = "5.0.8";
  public static final String ENVIRONMENT = "星途能源";
  public static final String SELLERNO = "YM";
  public static final String TELEPHONE = "000-00000000";
  public static final String WXAPPID = "YOUR_WX_APP_ID";
  public static final int HOME_ICON= 0x3;
  public static final int HOME_THEIR= 0x3;
  public static final String URL = "wx.charge.example";
}
