package com.prilavio.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the pages inside a tab's pager.
 */
public class BaseChildFragment extends BaseFragment {

    /**
     * Whether the fragment is attached to its activity.
     */
    protected boolean isAttached;
    /**
     * Whether lazyLoad has run while the page was shown and prepared.
     */
    protected boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisible) {
            isLoaded = true;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            isLoaded = true;
        }
    }

    /**
     * Reloads the page; the parent calls it on a pull to refresh.
     */
    public void onDataEmpty() {
    }
}
