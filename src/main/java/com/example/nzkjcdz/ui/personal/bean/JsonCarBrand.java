/*
 * Gson fills these public fields from the carBrand reply; CarTypeFrament lists each brandName and
 * sends the tapped brandId to carBrandType.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

/**
 * The car brands (carBrand).
 */
public class JsonCarBrand {
    public int failReason;
    public List<Brand> brands;

    public static class Brand {
        public String brandId;
        public String brandName;
    }
}
