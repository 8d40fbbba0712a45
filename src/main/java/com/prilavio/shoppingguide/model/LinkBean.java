package com.prilavio.shoppingguide.model;

/**
 * An address handed out by the backend.
 */
public class LinkBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
