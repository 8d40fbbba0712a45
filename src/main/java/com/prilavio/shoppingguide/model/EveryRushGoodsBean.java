package com.prilavio.shoppingguide.model;

/**
 * A goods entry of the every-rush lists. start_time is "yyyy-MM-dd HH:mm:ss", server_time the
 * backend's clock in epoch seconds; countTime (seconds left until the start) and rushRoundTag (the
 * "HH:mm" shown on the first goods of a start time) are set by the list, not read from JSON.
 */
public class EveryRushGoodsBean {

    /**
     * Only countTime and rushRoundTag have setters; the other fields are only read.
     */
    private String id;
    private String title;
    private String image;
    private double price;
    private String start_time;
    private long server_time;
    private String link;
    /**
     * Seconds left. Zero or less makes the list show the rushing text.
     */
    private long countTime;
    /**
     * Null or empty on all but the first goods of a start time, which hides the tag.
     */
    private String rushRoundTag;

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

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public String getLink() {
        return link;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }
}
