package com.prilavio.shoppingguide.model;

/**
 * An entry of the "more" popup grid: its text.
 */
public class PopMoreBean {

    /**
     * No setter or constructor, so the field is only filled from outside this class's code.
     */
    private String itemName;

    public String getItemName() {
        return itemName;
    }
}
