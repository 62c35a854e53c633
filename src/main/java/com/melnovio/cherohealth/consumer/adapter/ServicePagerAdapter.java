/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel array of tab titles indexed
 * by the same position; the count comes from the fragment list, so the titles array needs at least
 * that many entries.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altelio.cherohealth.monitor.base.BaseFragment;

import java.util.List;

public class ServicePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private String[] serviceTitles;

    public ServicePagerAdapter(FragmentManager fm, String[] serviceTitles, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.serviceTitles = serviceTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.serviceTitles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * POSITION_NONE marks every page as stale on notifyDataSetChanged, so all pages are destroyed
     * and rebuilt from the list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
