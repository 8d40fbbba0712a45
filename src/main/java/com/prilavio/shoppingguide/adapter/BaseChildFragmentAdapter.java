package com.prilavio.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilavio.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a tab screen's child pages: page i is the i-th fragment, titled by the i-th
 * title. There are as many pages as fragments; titles beyond them are not shown.
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();

    /**
     * @param fm      the fragment manager the pages are added to (the tab fragment's child manager)
     * @param context the screen's context (the pages need nothing from it)
     */
    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        // The context is not kept.
        super(fm);
    }

    /**
     * Sets the pages and their titles and notifies the pager.
     */
    public void setFragments(List<String> titles, List<BaseChildFragment> fragments) {
        // The lists are kept, not copied. Changing them later shows only after the pager is
        // notified again.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page with no title at its index gets a null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
