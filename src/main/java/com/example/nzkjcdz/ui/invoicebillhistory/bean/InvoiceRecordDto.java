/*
 * Holds one invoice record as plain public fields; its only logic is toString. toString prints 20
 * of the 23 fields in declaration order and puts single quotes around string values. It leaves out
 * dutyParagraph, billIds and isOvertime, so those never show up in its output.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.bean;

import java.util.List;

public class InvoiceRecordDto {
        public int actualBalance;
        /**
         * addTime and updateTime are boxed Long, so they can be null and then print as null; the
         * int and boolean fields default to 0 and false instead.
         */
        public Long addTime;
        public String applicationTime;
        public int chargingNum;
        public String downTime;
        public String dutyParagraph;
        public String email;
        public int id;
        public String invoiceItemEnum;
        public String invoiceNum;
        public String invoiceRise;
        public String invoiceRiseTypeEnum;
        public String invoiceStatusEnum;
        public int memberId;
        public String memberName;
        public String memberPhone;
        public String orderNum;
        public int sellerId;
        public int stateCode;
        public int taxBalance;
        public Long updateTime;
        public List<String> billIds;
        public boolean isOvertime;

        @Override
        public String toString() {
                // A record with id 7, a null email and everything else unset prints as
                // InvoiceRecordDto{actualBalance=0, addTime=null, ..., email='null', id=7, ...},
                // because a null string is concatenated as the text null.
                return "InvoiceRecordDto{" +
                        "actualBalance=" + actualBalance +
                        ", addTime=" + addTime +
                        ", applicationTime='" + applicationTime + '\'' +
                        ", chargingNum=" + chargingNum +
                        ", downTime='" + downTime + '\'' +
                        ", email='" + email + '\'' +
                        ", id=" + id +
                        ", invoiceItemEnum='" + invoiceItemEnum + '\'' +
                        ", invoiceNum='" + invoiceNum + '\'' +
                        ", invoiceRise='" + invoiceRise + '\'' +
                        ", invoiceRiseTypeEnum='" + invoiceRiseTypeEnum + '\'' +
                        ", invoiceStatusEnum='" + invoiceStatusEnum + '\'' +
                        ", memberId=" + memberId +
                        ", memberName='" + memberName + '\'' +
                        ", memberPhone='" + memberPhone + '\'' +
                        ", orderNum='" + orderNum + '\'' +
                        ", sellerId=" + sellerId +
                        ", stateCode=" + stateCode +
                        ", taxBalance=" + taxBalance +
                        ", updateTime=" + updateTime +
                        '}';
        }
}
