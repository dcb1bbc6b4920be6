package com.example.nzkjcdz.ui.scan.bean;

/**
 * The reply of startChargeVersionTwo (the charge's busId), stopChargeVersionTwo (the bill's
 * billId) and commentOfCommunity.
 */
public class ChargeInfo {
    public int failReason;
    public String message;
    public String busId;
    public long billId;
}
