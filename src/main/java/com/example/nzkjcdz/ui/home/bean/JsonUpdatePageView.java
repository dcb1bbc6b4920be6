package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * The reply of updatePageView: the home page's banner pictures and adverts.
 */
public class JsonUpdatePageView {
    public int failReason;
    public String message;
    /** The banner's picture addresses. */
    public List<String> banners;
    public List<Advertisement> advertisements;

    /** One advert of the grid. */
    public static class Advertisement {
        public String title;
        public String imageUrl;
    }
}
