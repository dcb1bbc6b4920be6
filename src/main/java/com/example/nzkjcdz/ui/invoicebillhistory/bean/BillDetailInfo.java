package com.example.nzkjcdz.ui.invoicebillhistory.bean;

/**
 * One charging bill (queryBillDetailTwo); money in fen, power in kWh.
 */
public class BillDetailInfo {
    public int failReason;
    public String message;
    public BillDetail billDetail;

    public static class BillDetail {
        public long billId;
        public String stationName;
        public String startTime;
        public String endTime;
        public double power;
        public int money;
    }
}
