package com.example.nzkjcdz.ui.scan.bean;

import java.util.List;

/**
 * The reply of queryGunListIsFree: the station and the guns of a pile, each free or not.
 */
public class SelectGunInfo {
    public int failReason;
    public String stationname;
    public List<Spilelist> spilelist;

    public static class Spilelist {
        public String pileid;
        public String gunno;
        /** The gun's state in words, e.g. 空闲. */
        public String state;
    }
}
