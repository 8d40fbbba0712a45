package com.prilavio.shoppingguide.model;

/**
 * An entry of the new-arrivals navigation grid: its name, icon and the address it opens.
 */
public class TodayNewNavigationBean {

    private String name;
    private String image;
    /**
     * Where a tap on the entry goes.
     */
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
