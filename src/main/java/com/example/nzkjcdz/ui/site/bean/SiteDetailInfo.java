package com.example.nzkjcdz.ui.site.bean;

/**
 * The reply of queryStationDatil (the station), collectTwo and cancelCollectTwo (no station).
 */
public class SiteDetailInfo {
    public int failReason;
    public String message;
    public SiteInfo station;
}
