package com.example.nzkjcdz.utils;

import com.example.nzkjcdz.app.App;

/**
 * The login state.
 */
public class UserUtils {

    /** Logs the member out: the token and the member's data are gone. */
    public static void clearUserStatus() {
        App.getInstance().setToken(null);
        App.getInstance().setPersonInfo(null);
    }
}
