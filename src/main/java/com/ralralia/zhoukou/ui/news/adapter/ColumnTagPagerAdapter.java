/*
 * Builds one page fragment per column in the list it is given: a video list from the TJVideo
 * provider wrapper for display style 2, and a NewsRainbowTagPagingListFragment otherwise. The list
 * is held by reference.
 */
package com.ralralia.zhoukou.ui.news.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.news.NewsRainbowTagPagingListFragment;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;

import java.util.List;

public class ColumnTagPagerAdapter extends FragmentStatePagerAdapter {

    private List<Column> tabColumns;
    private Context context;

    public void setTabColumns(List<Column> tabColumns) {
        this.tabColumns = tabColumns;
    }

    public ColumnTagPagerAdapter(FragmentManager fm, Context context) {
        // Only the visible page is resumed; off-screen pages are not.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context=context;
    }

    @Override
    public Fragment getItem(int i) {

        if (tabColumns.get(i).getListDisplayStyle() == 2) {// 2：抖音样式
            return TJVideoProviderImplWrap.getInstance().getDouYinListFragment(context, tabColumns.get(i).getId());
        } else {
            return NewsRainbowTagPagingListFragment.newInstance(tabColumns.get(i).getId());
        }

    }

    @Override
    public int getCount() {
        // Zero pages until setTabColumns is called.
        if (tabColumns != null) {
            return tabColumns.size();
        } else {
            return 0;
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged discard and recreate all pages, so a
        // changed column list gets fresh fragments.
        return POSITION_NONE;
    }
}
