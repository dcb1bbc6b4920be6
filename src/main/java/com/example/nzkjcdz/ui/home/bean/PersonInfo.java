package com.example.nzkjcdz.ui.home.bean;

/**
 * The logged-in member.
 */
public class PersonInfo {
    public String name;
    /** The avatar's address. */
    public String icon;
    public boolean izLeaguer;
    /** 2: a fleet member. */
    public int memberType;
}
