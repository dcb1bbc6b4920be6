package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

/**
 * The member's saved invoice titles (queryInvoiceTitle, selectType 1).
 */
public class JsonAllInvoices {
    private int failReason;
    private String message;
    private List<InvoiceCnfListBean> invoiceCnfList;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public List<InvoiceCnfListBean> getInvoiceCnfList() {
        return invoiceCnfList;
    }

    /** One saved title; invoiceRiseType "GeRen" is personal, anything else a company. */
    public static class InvoiceCnfListBean {
        private int id;
        private String invoiceRise;
        private String email;
        private String dutyParagraph;
        private String invoiceRiseType;
        private boolean isDefault;
        /** The title picked in the list (not from the server). */
        public transient boolean isChecked;

        public int getId() {
            return id;
        }

        public String getInvoiceRise() {
            return invoiceRise;
        }

        public String getEmail() {
            return email;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public String getInvoiceRiseType() {
            return invoiceRiseType;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
