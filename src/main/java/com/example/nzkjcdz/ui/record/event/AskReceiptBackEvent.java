package com.example.nzkjcdz.ui.record.event;

/**
 * Posted when the invoice form is done, so the screens below it can go back or reload.
 */
public class AskReceiptBackEvent {
    private final boolean back;

    public AskReceiptBackEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
