/*
 * Feeds a ViewPager with FragmentContent pages and their tab titles, taken either from meal types
 * or from a plain string array depending on the constructor used. Whenever titles is non-null it
 * decides both the page count and each title; otherwise orderTitles does. The count comes from the
 * titles, so the fragment list needs at least as many entries.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnovio.cherohealth.consumer.bean.MealTypeBean;
import com.melnovio.cherohealth.consumer.fragment.FragmentContent;

import java.util.List;

public class MyFrPagerAdapter extends FragmentPagerAdapter {
    private List<FragmentContent> fragments;
    private List<MealTypeBean> titles;
    private String[] orderTitles;


    public MyFrPagerAdapter(FragmentManager fm, List<MealTypeBean> titles, List<FragmentContent> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public MyFrPagerAdapter(FragmentManager fm,String[] titles,List<FragmentContent> fragments) {
        super(fm);
        this.orderTitles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // A meal-type page is titled with getMealTypeName of the entry at the same position.
            return titles.get(position).getMealTypeName();
        }
        return orderTitles[position];

    }
    @Override
    public int getCount() {
        if (titles != null) {
            return titles.size();
        }
        return orderTitles.length;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    @Override
    public FragmentContent getItem(int position) {
        return fragments.get(position);
    }

}
