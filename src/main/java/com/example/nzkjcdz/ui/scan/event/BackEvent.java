package com.example.nzkjcdz.ui.scan.event;

/**
 * Asks the screens of a finished charge to go back.
 */
public class BackEvent {
    private final boolean back;

    public BackEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
