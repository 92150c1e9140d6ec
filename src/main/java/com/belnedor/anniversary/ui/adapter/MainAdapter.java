/*
 * Pages through a list of fragments supplied by the caller for a ViewPager; the page count is the
 * list's size, and page i is the list's i-th fragment.
 */
package com.belnedor.anniversary.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tabs, one fragment a page.
 */
public class MainAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public MainAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is kept as passed in, so the pager reads whatever it holds when it asks for a
        // page or for the count.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
