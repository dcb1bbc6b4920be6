package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.List;

/**
 * The reply of bespeakList (the member's bookings, or the one asked for) and of
 * queryAllTimeDataByMemberNo (the member's bookings in progress).
 */
public class JsonBespeakList {
    public int failReason;
    public String message;
    public List<BespeakInfo> bespeakList;

    /** A booking of a gun. */
    public static class BespeakInfo {
        /** The order number. */
        public String appointBillId;
        /** "Appointing" (booked, within its time), "Cancel" or "Overtime". */
        public String appointStatusEnum;
        /** The payment: "已支付" or "已退款". */
        public String orderStatus;
        public String stationId;
        public String stationName;
        public String address;
        /** Latitude and longitude. */
        public String x;
        public String y;
        public String pileId;
        public String pileNo;
        public String gunNo;
        /** How long the gun is kept, in minutes. */
        public int reserveMinutes;
        /** The seconds left of that time. */
        public long surplusTime;
        public String rules;
        /** The booking fee, the renewal fee and the service fee (yuan). */
        public String appointPrice;
        public String renewPrice;
        public String servicePrice;
    }
}
