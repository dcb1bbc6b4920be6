package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * A charging station as the server gives it: x is the latitude and y the longitude; the opening
 * hours are "HH:mm", a morning and an afternoon period.
 */
public class SiteInfo {
    public String id;
    public String name;
    public String address;
    public String x;
    public String y;
    public String amOpenTime;
    public String amCloseTime;
    public String pmOpenTime;
    public String pmCloseTime;
    public boolean izHaveVendingMachine;
    public float score;
    public String company;
    public String phone;
    public String electricityPrice;
    public String servicePrice;
    public String appointPrice;
    public String parkingPrice;
    public int fastCount;
    public int slowCount;
    public List<String> pictures;
    /** Whether the logged-in member has collected the station. */
    public boolean izCollection;
    /** The distance in km that the list shows; worked out on the phone. */
    public transient String distance;
}
