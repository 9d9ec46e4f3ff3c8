/*
 * ViewPager2 adapter that pages through a fragment list supplied from outside. The page count is
 * the list size, and each position returns the fragment at that index.
 */
package com.tj.tjvideo.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖屏详情的页面：给定的 Fragment 依次成页
 */
public class VideoVerticalDetailVp2Adapter extends FragmentStateAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public VideoVerticalDetailVp2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Notifies the pager after the swap so it asks again for the count and the pages.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
