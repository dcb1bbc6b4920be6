package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

/**
 * The types of one car brand (carBrandType).
 */
public class JsonCarBrandType {
    public int failReason;
    public List<CarType> carTypes;

    public static class CarType {
        public String carTypeId;
        public String carTypeName;
    }
}
