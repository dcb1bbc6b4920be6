package com.example.nzkjcdz.ui.home.event;

/**
 * A state change told to the screens: "2" logged out, "105"/"106" invoice titles changed, "204" a car added.
 */
public class IsCharing {
    private final String msg;

    public IsCharing(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
