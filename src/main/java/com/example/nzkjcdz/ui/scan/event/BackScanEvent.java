package com.example.nzkjcdz.ui.scan.event;

/**
 * Asks the scan screen to close (posted when an invoice screen it led to is done).
 */
public class BackScanEvent {
    private final boolean back;

    public BackScanEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
