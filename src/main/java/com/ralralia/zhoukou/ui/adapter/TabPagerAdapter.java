/*
 * Pager adapter over a tab list: the page count is the list size, and each page is that tab's own
 * Fragment.
 */
package com.ralralia.zhoukou.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tj.tjbase.config.apptheme.ben.MainTabBean;

import java.util.List;

/**
 * 首页底部 Tab 的页面：每个 Tab 一页，页面即 Tab 所带的 Fragment
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<MainTabBean> tabs;

    public TabPagerAdapter(FragmentManager fm, List<MainTabBean> tabs) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages started but not resumed, so
        // only the visible tab reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
