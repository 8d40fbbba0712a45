package com.prilavio.shoppingguide.model;

/**
 * A rush-hour round: its name (the start, "HH:mm"), its title and its status
 * (0 over, 1 on now, 2 coming).
 */
public class RushRoundBean {

    /**
     * The start of the round, "HH:mm".
     */
    private String name;
    private String title;
    /**
     * 0 over, 1 on now, 2 coming. Other values have no meaning given here.
     */
    private int status;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
