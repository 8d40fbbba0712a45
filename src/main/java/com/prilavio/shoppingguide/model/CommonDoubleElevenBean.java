package com.prilavio.shoppingguide.model;

/**
 * A page of the sale-event banner: its picture.
 */
public class CommonDoubleElevenBean {

    /**
     * The only field: a banner page opens nothing.
     */
    private String image;

    public String getImage() {
        return image;
    }
}
