package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * The reply of cityList: the cities that have stations.
 */
public class JsonCityList {
    public int failReason;
    public String message;
    public List<City> cityList;

    public static class City {
        public String cityName;
    }
}
