package com.example.nzkjcdz.ui.service.bean;

import java.util.ArrayList;

/**
 * One section of the service tab and its services.
 */
public class ServiceListInfo {
    public String name;
    public ArrayList<ServiceSubInfo> list;

    /** One service: its name and its icon (a mipmap id). */
    public static class ServiceSubInfo {
        public String name;
        public int icon;
    }
}
