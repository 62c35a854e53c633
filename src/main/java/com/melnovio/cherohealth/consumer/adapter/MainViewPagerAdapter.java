/*
 * Supplies the four main tabs to a ViewPager, creating each fragment on first request and caching
 * it in fragmentList. Index 0 comes from HomeFragment.getInstance and the other three are new
 * instances. FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
 * that position, so the cache mainly covers repeat calls during this adapter's life.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.fragment.FamilyLoveFragment;
import com.melnovio.cherohealth.consumer.fragment.HomeFragment;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;
import com.melnovio.cherohealth.consumer.fragment.RecordFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList = new ArrayList<>();


    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);

        // The four null slots let getItem set by index; calling set on an empty list would throw
        // IndexOutOfBoundsException.
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                if (fragmentList.get(0) == null) {
                    fragmentList.set(0, HomeFragment.getInstance());
                }
                return fragmentList.get(0);
            case 1:
                if (fragmentList.get(1) == null) {
                    fragmentList.set(1, new RecordFragment());
                }
                return fragmentList.get(1);
            case 2:
                if (fragmentList.get(2) == null) {
                    fragmentList.set(2, new FamilyLoveFragment());
                }
                return fragmentList.get(2);
            case 3:
                if (fragmentList.get(3) == null) {
                    fragmentList.set(3, new MineFragment());
                }
                return fragmentList.get(3);
        }
        // Reached only for an index outside 0 to 3, which getCount never allows.
        return null;
    }

    // Tag that FragmentPagerAdapter gives to the fragment of a pager item
    public static String makeFragmentName(int viewId, long id) {
        // For example, viewId 5 and id 2 give "android:switcher:5:2", which findFragmentByTag can
        // use to find a page that is already attached.
        return "android:switcher:" + viewId + ":" + id;
    }


    @Override
    public int getCount() {
        return 4;
    }

}
