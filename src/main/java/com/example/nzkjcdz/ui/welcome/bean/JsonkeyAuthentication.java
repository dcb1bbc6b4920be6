/*
 * Holds two fields, failReason and message, that only the getters expose; nothing here sets them.
 */
package com.example.nzkjcdz.ui.welcome.bean;

/**
 * Reply of keyAuthentication.
 */
public class JsonkeyAuthentication {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
