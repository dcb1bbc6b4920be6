/*
 * Holds the fields of a reply: failReason and message, plus a nested record with the title type,
 * duty paragraph, email and title text. Every field is private and only read through a getter;
 * there are no setters. When the reply has no record, getInvoiceRecordDto may return null.
 */
package com.example.nzkjcdz.ui.record.bean;

/**
 * The member's latest invoice title (queryInvoiceTitle, selectType 2).
 */
public class JsonNewInvoice {
    private int failReason;
    private String message;
    private InvoiceRecordDtoBean invoiceRecordDto;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public InvoiceRecordDtoBean getInvoiceRecordDto() {
        return invoiceRecordDto;
    }

    public static class InvoiceRecordDtoBean {
        private String invoiceRiseType;
        private String dutyParagraph;
        private String email;
        private String invoiceRise;

        public String getInvoiceRiseType() {
            return invoiceRiseType;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public String getEmail() {
            return email;
        }

        public String getInvoiceRise() {
            return invoiceRise;
        }
    }
}
