/*
 * Feeds a ViewPager2 from a list of fragments supplied from outside, one page for each list entry.
 */
package com.tj.tjquestions.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tj.tjquestions.fragment.QADetailFragment;

import java.util.ArrayList;
import java.util.List;

public class QADetailVp2Adapter extends FragmentStateAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public QADetailVp2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Stores the caller's list as it is, without copying, so the page count and the pages follow
     * later changes to that list.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        Log.e("TAG", "执行了");
        return new QADetailFragment();
    }

    @Override
    public int getItemCount() {
        // The page count is the list size; createFragment(position) returns the entry at that
        // position.
        return fragments.size();
    }
}
