/*
 * Adds a title to each of MainAdapter's fragment pages; titles and fragments pair up by index.
 */
package com.belnedor.anniversary.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with a title each, for a TabLayout.
 */
public class MyAdapter extends MainAdapter {

    private final List<String> titles;

    public MyAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, fragmentList);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments, or the later pages throw
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
