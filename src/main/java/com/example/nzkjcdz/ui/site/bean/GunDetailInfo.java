package com.example.nzkjcdz.ui.site.bean;

/**
 * The reply of queryGunDatil: a gun, its pile's power (kW), voltage (V) and current (A), its
 * station's prices (yuan) and the member's balance (yuan).
 */
public class GunDetailInfo {
    public int failReason;
    public String message;
    public String stationId;
    public String stationName;
    public String gunName;
    public String state;
    public String fast;
    public double power;
    public double voltage;
    public double current;
    public String electricityPrice;
    public String servicePrice;
    public String appointPrice;
    public String parkingPrice;
    public double balance;
}
