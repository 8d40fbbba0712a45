package com.prilavio.shoppingguide.model.db;

/**
 * A goods item in the footprint list: what the list row shows, the goods' link and the time the
 * user opened it. Stored by {@link com.prilavio.shoppingguide.store.BrowseHistoryStore}.
 */
public class Foot_Goods_Local {

    private String id;
    private String pic;
    private String title;
    /**
     * 0 for goods added from the every-rush list.
     */
    private double coupon_value;
    /**
     * Text as the backend sends it. Null for goods added from the every-rush list.
     */
    private String sell_num;
    private double price;
    /**
     * Epoch milliseconds, for example from System.currentTimeMillis(), so 1000 is one second.
     */
    private long browsing_time;
    /**
     * 1 makes the footprint list show a failure row and count the goods for the clear row. Any
     * other value shows a normal row.
     */
    private int overdue;
    private int is_video;
    /**
     * Opened on a click of the row.
     */
    private String link;

    /** @return the goods id */
    public String getId() {
        return id;
    }

    /** @param id the goods id */
    public void setId(String id) {
        this.id = id;
    }

    /** @return the URL of the goods picture */
    public String getPic() {
        return pic;
    }

    /** @param pic the URL of the goods picture */
    public void setPic(String pic) {
        this.pic = pic;
    }

    /** @return the goods title */
    public String getTitle() {
        return title;
    }

    /** @param title the goods title */
    public void setTitle(String title) {
        this.title = title;
    }

    /** @return the coupon value */
    public double getCoupon_value() {
        return coupon_value;
    }

    /** @param coupon_value the coupon value */
    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    /** @return the number sold, as the backend sends it */
    public String getSell_num() {
        return sell_num;
    }

    /** @param sell_num the number sold, as the backend sends it */
    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    /** @return the price after the coupon */
    public double getPrice() {
        return price;
    }

    /** @param price the price after the coupon */
    public void setPrice(double price) {
        this.price = price;
    }

    /** @return the time the goods was opened, in epoch milliseconds */
    public long getBrowsing_time() {
        return browsing_time;
    }

    /** @param browsing_time the time the goods was opened, in epoch milliseconds */
    public void setBrowsing_time(long browsing_time) {
        this.browsing_time = browsing_time;
    }

    /** @return 1 when the goods is no longer valid, else 0 */
    public int getOverdue() {
        return overdue;
    }

    /** @param overdue 1 when the goods is no longer valid, else 0 */
    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    /** @return 1 when the goods has a video, else 0 */
    public int getIs_video() {
        return is_video;
    }

    /** @param is_video 1 when the goods has a video, else 0 */
    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    /** @return the goods' link, opened on a click */
    public String getLink() {
        return link;
    }

    /** @param link the goods' link, opened on a click */
    public void setLink(String link) {
        this.link = link;
    }
}
