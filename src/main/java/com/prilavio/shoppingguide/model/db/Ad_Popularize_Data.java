package com.prilavio.shoppingguide.model.db;

/**
 * An advertising banner entry: the picture it shows.
 */
public class Ad_Popularize_Data {

    /**
     * Only the picture; the entry holds no link.
     */
    private String img_url;

    /** @return the URL of the banner picture */
    public String getImg_url() {
        return img_url;
    }
}
