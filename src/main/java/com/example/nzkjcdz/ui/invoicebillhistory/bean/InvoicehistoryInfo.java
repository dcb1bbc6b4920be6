package com.example.nzkjcdz.ui.invoicebillhistory.bean;

import java.util.List;

/**
 * A page of the member's invoices (queryInvoiceOrder, selectType 1).
 */
public class InvoicehistoryInfo {
    public int failReason;
    public String message;
    public InvoiceLists invoiceLists;

    public static class InvoiceLists {
        /** The number of the member's invoices. */
        public Integer invoiceRecordSum;
        public List<InvoiceRecordList> InvoiceRecordList;
        /** The number of pages. */
        public int totalSize;
    }
}
