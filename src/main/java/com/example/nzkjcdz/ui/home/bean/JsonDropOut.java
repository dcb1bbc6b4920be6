package com.example.nzkjcdz.ui.home.bean;

/**
 * Reply of logoutTwo: failReason 0 when the member is logged out.
 */
public class JsonDropOut {
    private int failReason;

    public int getFailReason() {
        return failReason;
    }
}
