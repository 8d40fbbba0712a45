package com.prilavio.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a {@link CustomTabLayout}: its name (the tab's main text) and an optional title shown
 * under the name. Serializable, so it can travel in a fragment's arguments.
 */
public class TabIndicator implements Serializable {

    /**
     * Fixed, so a TabIndicator serialized into fragment arguments still reads back after fields
     * are added to the class.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String title;

    public TabIndicator() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
