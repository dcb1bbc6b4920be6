package com.example.nzkjcdz.ui.record.bean;

/**
 * The reply to a change of a saved invoice title (modifyInvoiceTitle).
 */
public class JsonDeleteInvoice {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
