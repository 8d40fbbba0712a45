package com.prilavio.shoppingguide.model;

/**
 * A page of the rush-buy banner: the address of its picture.
 */
public class RushBuyBannerBean {

    /**
     * A picture address. The page holds no link.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
