// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), which no registry here
// serves: the listener told of a click on a banner page.
package com.bigkoo.convenientbanner.listener;

/**
 * Told which banner page was clicked.
 */
public interface OnItemClickListener {

    /** The page at position was clicked. */
    void onItemClick(int position);
}
