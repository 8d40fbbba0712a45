/*
 * Read-only data for one goods entry, with getters only and no setters. GoodsGridVH reads it to
 * show a grid cell, to open the goods' link and to build a footprint entry.
 */
package com.prilavio.shoppingguide.model;

/**
 * A goods entry of the goods lists (arrivals, category, rush-hour round, 9.9 lists).
 */
public class GoodsNormalBean {

    private String id;
    private String title;
    private String image;
    private double price;
    /**
     * The coupon value, which GoodsGridVH formats with PriceFormatter just like the price.
     */
    private double coupon_value;
    /**
     * The sold count is kept as a String and shown as given.
     */
    private String sell_num;
    private int is_tmall;
    private String cid;
    private String tag;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getCid() {
        return cid;
    }

    public String getTag() {
        return tag;
    }

    public String getLink() {
        return link;
    }
}
