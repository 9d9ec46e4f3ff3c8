/*
 * Pager adapter for the reader section tabs. Both the page count and the page titles come from
 * titleData. Position 0 creates a DuZheHomeListFragment, and every other position creates a
 * DuZheYouXuanFragment. setTitleData must be called before the pager asks for a count or a title,
 * because both read the list directly.
 */
package com.ralralia.zhoukou.ui.duzhe.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralralia.zhoukou.ui.duzhe.DuZheHomeListFragment;
import com.ralralia.zhoukou.ui.duzhe.DuZheYouXuanFragment;

import java.util.List;

public class DuZheVpHomeAdapter extends FragmentPagerAdapter {
    private List<String> titleData;

    public void setTitleData(List<String> titleData) {
        this.titleData = titleData;
    }

    public DuZheVpHomeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A new fragment is built whenever FragmentPagerAdapter asks for one. With more than two
        // titles, every page after the first is its own DuZheYouXuanFragment.
        if (position == 0) {
            fragment = new DuZheHomeListFragment();
        } else {
            fragment = new DuZheYouXuanFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of titles alone decides how many pages exist.
        return titleData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleData.get(position);
    }
}
