package com.example.nzkjcdz.ui.record.bean;

/**
 * The reply to orderInvoice and reOrderInvoice: failReason 0 when the invoice was accepted.
 */
public class AskReceiptInfo {
    public int failReason;
    public String message;
}
