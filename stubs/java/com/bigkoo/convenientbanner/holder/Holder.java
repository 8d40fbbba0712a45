// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), which no registry here
// serves: the holder that makes and fills one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and shows an item in it.
 *
 * @param <T> the item type
 */
public interface Holder<T> {

    /** Creates the page's view. */
    View createView(Context context);

    /** Shows the item at the given page position in the view made by createView. */
    void UpdateUI(Context context, int position, T data);
}
