package com.prilavio.shoppingguide.model.db;

/**
 * One of today's goods categories: its id, name and the picture shown on top of its page.
 */
public class Today_Classify {

    /**
     * A String, so ids compare as text.
     */
    private String cid;
    private String name;
    private String image;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
