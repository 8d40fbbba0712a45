package com.prilavio.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. It makes the presenter, inflates and binds the root view, sets up
 * the views, reports when the fragment is shown or hidden, and loads once it is shown and prepared.
 */
public class BaseFragment extends Fragment {

    /**
     * Host activity of the fragment attached last; static, so static methods can reach it.
     */
    protected static Activity activity;
    /**
     * Root view, set by inflateView.
     */
    protected View rootView;
    /**
     * Whether the fragment is shown. onInvisible still sees it set, so it can end what onVisible
     * started.
     */
    protected boolean isVisible;
    /**
     * Whether the views are set up.
     */
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        isVisible = getUserVisibleHint() && !isHidden();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createPresenter();
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // A fragment whose initView already set isPrepared has run its own first load.
        if (!isPrepared) {
            isPrepared = true;
            if (isVisible) {
                lazyLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page the pager brings back is set up again in its new view before it loads.
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            onInvisible();
            isVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            onInvisible();
            isVisible = false;
        }
    }

    /**
     * Makes the presenter; runs before the view is inflated.
     */
    public void createPresenter() {
    }

    /**
     * Inflates the layout into rootView.
     */
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    /**
     * Sets up the bound views once the view exists.
     */
    protected void initView() {
    }

    /**
     * Loads the data once the fragment is shown and prepared.
     */
    protected void lazyLoad() {
    }

    /**
     * Called when the fragment is shown; loads.
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Called when the fragment is hidden, before isVisible is cleared.
     */
    protected void onInvisible() {
    }
}
