package com.prilavio.shoppingguide.model;

/**
 * An entry of the share popup grid: its text and its icon (a drawable resource id).
 */
public class PopShareBean {

    private String itemName;
    /**
     * A drawable resource id, not a picture address.
     */
    private int itemIcon;

    public PopShareBean(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
