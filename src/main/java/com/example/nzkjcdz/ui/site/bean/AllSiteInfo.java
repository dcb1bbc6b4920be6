package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

/**
 * The reply of queryGlobalSearch: the stations of a city ("中国" for all).
 */
public class AllSiteInfo {
    public String failReason;
    public String message;
    public ArrayList<SiteInfo> stations;
}
