/*
 * Re-exports build configuration values, mostly as final fields that the compiler copies into the
 * classes that read them.
 */
package com.example.nzkjcdz.constant;

import com.example.nzkjcdz.BuildConfig;

public class Constants {
    public final static String APP_NAME = "星途能源";
    /**
     * Unlike its neighbours, this field is not final, so any code may replace the seller number at
     * runtime.
     */
    public  static String SELLERNO =BuildConfig.SELLERNO;
    public static final String URL = BuildConfig.URL;
    public static final String TELEPHONE = BuildConfig.TELEPHONE;
    public static final String WXAPPID = BuildConfig.WXAPPID;
    public static final int HOME_ICON= BuildConfig.HOME_ICON;
    public static final int HOME_THEIR= BuildConfig.HOME_THEIR;

}
