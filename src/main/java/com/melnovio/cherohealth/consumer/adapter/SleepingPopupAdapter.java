/*
 * Supplies a ViewPager with fragments and tab titles at matching positions; the page count is the
 * number of titles, so the fragment list needs at least as many entries as the titles array.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SleepingPopupAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public SleepingPopupAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Only delegates to the superclass, which reuses a fragment the FragmentManager already holds
     * for that position before falling back to getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
