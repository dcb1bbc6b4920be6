/*
 * Carries one row of the invoice history list as public fields. The adapter shows applicationTime,
 * invoiceAttribute, invoiceItemEnum and actualBalance, which is in hundredths. The list fragment
 * passes invoiceId, invoiceAttribute, isOvertime and actualBalance on to the details screen.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.bean;

public class InvoiceRecordList {
        public int actualBalance;
        public String applicationTime;
        public int chargingNum;
        public String email;
        public String invoiceRise;
        public int id;
        public String invoiceItemEnum;
        public String invoiceNum;
        public int invoiceAttribute;
        public int invoiceId;
        public String invoiceStatusEnum;
        public int invoiceExcludBalance;
        public int memberId;
        public String memberName;
        public String memberPhone;
        public String orderNum;
        public int stateCode;
        public int taxBalance;
        public boolean isOvertime;
}
