/*
 * Public fields for Gson to fill from the getCarInfo reply, with one CarInfo per car holding its
 * plate number, brand and type.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

/**
 * The member's cars (getCarInfo).
 */
public class JsonCarInfo {
    public int failReason;
    public List<CarInfo> carInfos;

    public static class CarInfo {
        public String plateno;
        public String brandName;
        public String carTypeId;
        public String carTypeName;
    }
}
