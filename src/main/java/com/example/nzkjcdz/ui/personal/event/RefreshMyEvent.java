package com.example.nzkjcdz.ui.personal.event;

/**
 * Asks the personal tab to reload the member's data.
 */
public class RefreshMyEvent {
    private final boolean refresh;

    public RefreshMyEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
