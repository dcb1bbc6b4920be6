package com.example.nzkjcdz.ui.invoicebillhistory.bean;

/**
 * One invoice's details (queryInvoiceOrder, selectType 2).
 */
public class ReceiptDetailsInfo {
    public int failReason;
    public String message;
    public InvoiceRecordDto invoiceRecordDto;
}
