/*
 * Supplies one fragment per tab column to a ViewPager, choosing the fragment type from the
 * column's name, URL, id sign and sub-column flag. Callers set the column list with setTabColumns
 * and then call notifyDataSetChanged. getItem, getCount and getPageTitle all read that list.
 * getItemPosition returns POSITION_NONE for every page, so each notification makes the pager drop
 * and rebuild all of its page fragments.
 */
package com.ralralia.zhoukou.zjg.ilife.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.ui.basic.EmptyFragment;
import com.ralralia.zhoukou.ui.composite.MultipleThreeColumnFragment;
import com.ralralia.zhoukou.ui.duzhe.DuZheVpHomeFragment;
import com.ralralia.zhoukou.ui.flycard.FlyCardHomeFragment;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.news.NewsSecondListFragment;
import com.ralralia.zhoukou.ui.yuedu.WebDuZheFragment;
import com.ralralia.zhoukou.utils.L;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;

import java.util.List;

public class LifePagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<ColumnBean> tabColumns;
    public static final String TAG = LifePagerAdapter.class.getSimpleName();

    public void setTabColumns(List<ColumnBean> tabColumns) {
        this.tabColumns = tabColumns;
    }

    public LifePagerAdapter(@NonNull FragmentManager fm, Context context) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; off-screen
        // pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /**
     * Checks run in a fixed order and the first match wins: the three named columns, then any
     * column with a URL, then negative local ids, then sub-column lists, then plain lists. For
     * example, a column with both a URL and the duzhe name gets DuZheVpHomeFragment.
     */
    @Override
    public Fragment getItem(int position) {
        ColumnBean columnBean = tabColumns.get(position);
        L.i(TAG, "getItem " + columnBean.getColumnName() + " : " + columnBean.getColumnId());
        Fragment fragment = null;
        // Names are matched by exact equality with localized string resources, so a column whose
        // name differs falls through to the later rules.
        if (columnBean.getColumnName().equals(context.getResources().getString(R.string.home_column_zhengqi))) {
            return MultipleThreeColumnFragment.newInstance(columnBean.getColumnId());
        }
        // 读者、飞卡栏目按名称对应各自的首页
        if (columnBean.getColumnName().equals(context.getResources().getString(R.string.home_column_duzhe))) {
            return new DuZheVpHomeFragment();
        }
        if (columnBean.getColumnName().equals(context.getResources().getString(R.string.home_column_flycard))) {
            return new FlyCardHomeFragment();
        }
        // 网页栏目
        if (!TextUtils.isEmpty(columnBean.getUrl())) {
            return WebDuZheFragment.newInstance(columnBean.getUrl());
        }
        // Negative ids mark local columns; an unrecognised negative id gets an EmptyFragment
        // rather than null.
        if (columnBean.getColumnId() < 0) {
            if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_MEDIA_ID) {
                fragment = TJMediaSubProviderImplWrap.getInstance().getMediaHomeFragment(context);
            } else if (columnBean.getColumnId() == ColumnBean.LOCAL_COLUMN_MEDIA_ATTENTION_ID) {
                fragment = TJMediaSubProviderImplWrap.getInstance().getMediaHomeAttentionFragment(context);
            } else {
                fragment = new EmptyFragment();
            }
        } else {
            if (columnBean.isExistSubcolumn()) {
                //存在二级栏目
                fragment = NewsSecondListFragment.newInstance(columnBean.getColumnId());
            } else {
                // Only the tab at index 1 passes the extra argument 1 to the list fragment; every
                // other plain list uses the one-argument factory.
                if (position == 1) {
                    fragment = NewsRainbowPagingListFragment.newInstance(columnBean.getColumnId(), 1);
                } else {
                    fragment = NewsRainbowPagingListFragment.newInstance(columnBean.getColumnId());
                }
            }
        }


        return fragment;
    }

    @Override
    public int getCount() {
        // Until setTabColumns is called the pager reports zero pages.
        if (null != tabColumns)
            return tabColumns.size();
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        L.i(TAG, "getPageTitle " + tabColumns.get(position).getColumnName());
        return tabColumns.get(position).getColumnName();
    }

    @Override
    public void notifyDataSetChanged() {
        L.i(TAG, "notifyDataSetChanged");
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        L.i(TAG, "getItemPosition " + object );
        return POSITION_NONE;
    }
}
