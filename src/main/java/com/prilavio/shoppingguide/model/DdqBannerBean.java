package com.prilavio.shoppingguide.model;

/**
 * A page of the rush-hour banner: the address of its picture.
 */
public class DdqBannerBean {

    /**
     * A picture address, not the picture. The page holds no link.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
