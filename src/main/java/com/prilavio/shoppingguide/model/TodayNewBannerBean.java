package com.prilavio.shoppingguide.model;

/**
 * A page of the new-arrivals banner: its picture and the address it opens.
 */
public class TodayNewBannerBean {

    private String image;
    /**
     * Where a tap on the page goes; image is what the page shows.
     */
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
