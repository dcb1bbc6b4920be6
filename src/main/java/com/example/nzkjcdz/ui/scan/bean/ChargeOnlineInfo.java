package com.example.nzkjcdz.ui.scan.bean;

/**
 * The reply of querChargeOnline, the member's charge in progress: times in seconds, power in kWh,
 * money in fen, chargePower in kW, price in yuan a kWh.
 */
public class ChargeOnlineInfo {
    public int failReason;
    public String message;
    public String busId;
    public String stationName;
    public String gunName;
    public String startTime;
    public long chargeTime;
    public long remainTime;
    public double power;
    public int money;
    public double chargePower;
    public double voltage;
    public double current;
    public int soc;
    public String price;
}
