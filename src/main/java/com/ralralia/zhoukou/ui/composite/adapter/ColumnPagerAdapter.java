/*
 * Maps each ColumnBean to a page fragment. Negative ids pick built-in pages by exact id. Other
 * columns are sorted by whether they have subcolumns and by listDisplayStyle, falling back to a
 * rainbow list. An unknown negative id, or a media provider returning null, gets EmptyFragment so
 * the page count still matches the list. The list is held by reference, and getItemPosition forces
 * a rebuild on notifyDataSetChanged.
 */
package com.ralralia.zhoukou.ui.composite.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.ui.basic.EmptyFragment;
import com.ralralia.zhoukou.ui.composite.MultipleColumnFragment;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.news.NewsSecondListFragment;
import com.ralralia.zhoukou.ui.video.fragment.VideoFragment;
import com.ralralia.zhoukou.ui.video.fragment.VideoHighListFragment;
import com.ralralia.zhoukou.ui.video.fragment.VideoHighListFragment2;
import com.ralralia.zhoukou.ui.news.NewsSecondMiddleListFragment;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;

import java.util.List;

/**
 * 综合页的栏目：每个栏目一页，本地栏目（负ID）为媒体号、视频、精选视频页面，有二级栏目的按显示样式为二级栏目页（标签条、居中标签页或宫格），其余为栏目的彩虹列表
 */
public class ColumnPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 有二级栏目的栏目的显示样式（listDisplayStyle）：3 二级栏目为居中的标签页，4 二级栏目为宫格；其余为标签条
     */
    public static final int STYLE_MIDDLE_TABS = 3;
    public static final int STYLE_GRID = 4;

    private Context context;
    private List<ColumnBean> tabColumns;

    public ColumnPagerAdapter(@NonNull FragmentManager fm, Context context) {
        // Only the current page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /**
     * 列表按引用保存，改动后调用 notifyDataSetChanged
     */
    public void setTabColumns(List<ColumnBean> tabColumns) {
        this.tabColumns = tabColumns;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Needs a non-null list; while none is set, getCount returns 0, so the pager asks for no
        // items.
        ColumnBean columnBean = tabColumns.get(position);
        Fragment fragment;
        // Negative ids are checked first, so a local column's subcolumn flag and style are never
        // read.
        if (columnBean.getColumnId() < 0) {
            if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_MEDIA_ID) {
                fragment = TJMediaSubProviderImplWrap.getInstance().getMediaHomeFragment(context);
            } else if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_MEDIA_ATTENTION_ID) {
                fragment = TJMediaSubProviderImplWrap.getInstance().getMediaHomeAttentionFragment(context);
            } else if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_VIDEO_ID) {
                fragment = new VideoFragment();
            } else if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_VIDEO_HIGH_ID) {
                fragment = new VideoHighListFragment();
            } else if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_VIDEO_HIGH_SECTION_ID) {
                fragment = new VideoHighListFragment2();
            } else {
                // An unrecognised negative id falls through to EmptyFragment below.
                fragment = null;
            }
        } else if (columnBean.isExistSubcolumn() && columnBean.getListDisplayStyle() == STYLE_MIDDLE_TABS) {
            fragment = NewsSecondMiddleListFragment.newInstance(columnBean.getColumnId());
        } else if (columnBean.isExistSubcolumn() && columnBean.getListDisplayStyle() == STYLE_GRID) {
            fragment = MultipleColumnFragment.newInstance(columnBean.getColumnId());
        } else if (columnBean.isExistSubcolumn()) {
            fragment = NewsSecondListFragment.newInstance(columnBean.getColumnId());
        } else {
            fragment = NewsRainbowPagingListFragment.newInstance(columnBean.getColumnId());
        }
        // 没有媒体号模块时也占住这一页
        return fragment != null ? fragment : new EmptyFragment();
    }

    @Override
    public int getCount() {
        return tabColumns == null ? 0 : tabColumns.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Like getItem, this needs the list to be set.
        return tabColumns.get(position).getColumnName();
    }

    /**
     * 栏目换了之后全部页面按新列表重建
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all pages,
        // including columns that did not change.
        return POSITION_NONE;
    }
}
