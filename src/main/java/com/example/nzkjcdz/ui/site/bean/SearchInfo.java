package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;

/**
 * One search result: a place of the map (type 1, at latitude x and longitude y) or a station
 * (type 2, with its distance in km). Places come first, then the stations, nearest first.
 */
public class SearchInfo implements Comparable<SearchInfo>, Serializable {
    public String name;
    public int type;
    public String id;
    public String amOpenTime;
    public String amCloseTime;
    public String pmOpenTime;
    public String pmCloseTime;
    public String distance;
    public double x;
    public double y;

    @Override
    public int compareTo(SearchInfo other) {
        if (type != other.type) {
            return type - other.type;
        }
        return Double.compare(km(distance), km(other.distance));
    }

    /** An unknown distance sorts last. */
    private static double km(String distance) {
        try {
            return Double.parseDouble(distance);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }
}
