/*
 * A variant of the special page that shows each of the topic's columns as a page in a swipeable
 * pager, with a scrollable tab strip linked to it. It inherits the request and header handling.
 * initViewStub inflates the pager layout into the inherited ViewStub, bindData stores the parsed
 * columns, and the pager adapter reads that shared list for its page count, titles and page
 * fragments.
 */
package com.ralralia.zhoukou.ui.special.newtemplate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.special.SpecialListFragment;

import java.util.List;

/**
 * Overrides the layout, view-stub and binding hooks of SpecialStyleFragment while relying on its
 * inherited fields such as mViewStub, mTabLayout and mCurrentSpecial.
 */
public class SpecialStyle002Fragment extends SpecialStyleFragment {
    ViewPager mViewPager;
    private MColumnPagerAdapter columnPagerAdapter;
    /**
     * Shared with the pager adapter. It stays null until bindData runs, so the adapter reports
     * zero pages until then.
     */
    private List<Column> mColumns;
    public static SpecialStyle002Fragment newInstance(int specialId, int fromFlag) {
        SpecialStyle002Fragment fragment = new SpecialStyle002Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SPECIAL_ID, specialId);
        bundle.putInt(KEY_FROM_FLAG, fromFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the child fragment manager because the column pages are nested inside this fragment.
     */
    @Override
    protected void initViewStub() {
        mViewStub.setLayoutResource(R.layout.viewstub_special_style_002_layout);
        View inflaterView = mViewStub.inflate();
        mViewPager = inflaterView.findViewById(R.id.view_pager);
        columnPagerAdapter = new MColumnPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(columnPagerAdapter);
        // Tab titles come from getPageTitle, so the tabs fill in when bindData notifies the
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_special_002_style_layout;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mSpecialId = getArguments().getInt(KEY_SPECIAL_ID, 0);
            fromFlag = getArguments().getInt(KEY_FROM_FLAG, 0);
        }
        // A zero or negative id means no request, so the pager keeps zero pages.
        if (mSpecialId > 0) {
            requestData();
        }
    }

    @Override
    protected void bindData() {
        if (mCurrentSpecial == null) return;
        if (mCurrentSpecial.getColumns() != null && mCurrentSpecial.getColumns().size() > 0) {
            mColumns = mCurrentSpecial.getColumns();
            if (mColumns != null && mColumns.size() > 0) {
                // Notifying is what makes the pager and tabs re-query getCount and the titles from
                // mColumns.
                columnPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    private class MColumnPagerAdapter extends FragmentPagerAdapter {

        public MColumnPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Column column = mColumns.get(position);
            // Each page lists one column and is given both the column id and the topic id.
            return SpecialListFragment.newInstance(column.getId(), mSpecialId);
        }

        @Override
        public int getCount() {
            if (mColumns != null) {
                return mColumns.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Column column = mColumns.get(position);
            return column.getName();
        }
    }
}
