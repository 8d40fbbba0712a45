package com.prilavio.shoppingguide.model;

/**
 * The latest version of the app that the backend offers, and where to get it.
 */
public class VersionBean {

    private String version_name;
    /**
     * A number, so versions can be ordered by it. version_name is the text to show.
     */
    private int version_code;
    private String url;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }
}
