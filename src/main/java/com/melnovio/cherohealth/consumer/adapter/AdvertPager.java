package com.melnovio.cherohealth.consumer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the device-search advert: one fragment per device type, in the order of the list
 * (ECG, temperature, sleep). The pager keeps the caller's list, so it must not change while shown.
 */
public class AdvertPager extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public AdvertPager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
