package com.example.nzkjcdz.ui.invoicebillhistory.bean;

/**
 * The reply to reissuing an invoice (reOrderInvoice).
 */
public class JsonInvoiceReissue {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
