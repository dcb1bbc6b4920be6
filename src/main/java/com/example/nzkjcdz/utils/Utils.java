package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: logging, input checks, the keyboard, versions, screen sizes,
 * distances and a station's opening hours.
 */
public class Utils {

    private static final String TAG = "nzkjcdz";
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** A Chinese plate: province, letter, then 5 (ordinary) or 6 (new energy) letters and digits. */
    private static final Pattern CAR_NO = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4}[A-Z0-9挂学警港澳]$"
                    + "|^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{6}$");

    public static void out(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void idd(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isCarNo(String carNo) {
        return carNo != null && CAR_NO.matcher(carNo).matches();
    }

    public static void hideSoftKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The app's version name, as the manifest gives it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The distance in km (two decimals) from the phone's last known location, "" when that is unknown. */
    public static String getDistance(LatLng latLng) {
        LocationManager manager = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location here = null;
        try {
            here = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (here == null) {
                here = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // the location is not permitted
        }
        if (here == null) {
            return "";
        }
        return getDistance(here.getLatitude(), here.getLongitude(), latLng.latitude, latLng.longitude);
    }

    /** The distance in km (two decimals) between two points. */
    public static String getDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        float[] meters = new float[1];
        Location.distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude, meters);
        return String.format(Locale.US, "%.2f", meters[0] / 1000);
    }

    /** Whether a station is open: see isAllTimeOpen. */
    public static class OpenTime {
        /** 0 open now, 1 being upgraded (no hours set), 2 closed now, 3 open all day. */
        public int tag;
        /** The opening hours, e.g. "08:00-12:00 14:00-22:00". */
        public String allopentime;
    }

    /**
     * The station's opening hours against the time now. It is open all day when the morning opens
     * at 00:00, the afternoon follows without a break and closes at 23:59 or 24:00.
     */
    public static OpenTime isAllTimeOpen(SiteInfo site) {
        OpenTime open = new OpenTime();
        if (TextUtils.isEmpty(site.amOpenTime) || TextUtils.isEmpty(site.amCloseTime)
                || TextUtils.isEmpty(site.pmOpenTime) || TextUtils.isEmpty(site.pmCloseTime)) {
            open.tag = 1;
            return open;
        }
        open.allopentime = site.amOpenTime + "-" + site.amCloseTime + " " + site.pmOpenTime + "-" + site.pmCloseTime;
        int amOpen = minutes(site.amOpenTime);
        int amClose = minutes(site.amCloseTime);
        int pmOpen = minutes(site.pmOpenTime);
        int pmClose = minutes(site.pmCloseTime);
        if (amOpen == 0 && amClose >= pmOpen && pmClose >= 23 * 60 + 59) {
            open.tag = 3;
            return open;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        open.tag = minute >= amOpen && minute < amClose || minute >= pmOpen && minute < pmClose ? 0 : 2;
        return open;
    }

    /** "HH:mm" as minutes of the day. */
    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
