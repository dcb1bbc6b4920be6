package com.example.nzkjcdz.ui.home.bean;

/**
 * The log-in reply (loginTwo): the token and the member.
 */
public class JsonLogin {
    public int failReason;
    public String message;
    public String token;
    public PersonInfo memberInfo;
}
