/*
 * Feeds a ViewPager2 with one DouYinVideoVerticalDetailFragment per RainbowBean. addData appends
 * pages and addFirstData replaces the whole list, and both ignore null or empty input. Item ids
 * are the beans' ids, and containsItem searches the current list, so after notifyDataSetChanged
 * FragmentStateAdapter can tell which existing fragments still match a bean and which to drop.
 */
package com.tj.tjvideo.douyin;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.ArrayList;
import java.util.List;

public class DouYinVideoVerticalDetailVp2Adapter extends FragmentStateAdapter {

    private List<RainbowBean> rainbowBeanList = new ArrayList<>();

    public DouYinVideoVerticalDetailVp2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    public void addData(List<RainbowBean> data) {
        if (data != null && data.size() > 0) {
            rainbowBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addFirstData(List<RainbowBean> data) {
        if (data != null && data.size() > 0) {
            rainbowBeanList.clear();
            rainbowBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        //设置数据
        if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
            return DouYinVideoVerticalDetailFragment.newInstance(rainbowBeanList.get(position), position);
        }
        return new EmptyFragment();
    }

    @Override
    public int getItemCount() {
        if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
            return rainbowBeanList.size();
        } else {
            return 0;
        }
    }

    //以数据id作为条目id
    @Override
    public long getItemId(int position) {
        if (rainbowBeanList != null && rainbowBeanList.size()>0){
            // Ids must be unique in the list, since two beans with the same id map to a single
            // saved fragment state.
            return rainbowBeanList.get(position).getId();
        }
        return 1000;
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current list, so the check costs time in proportion to the number
        // of loaded beans.
        if (rainbowBeanList != null) {
            for (RainbowBean bean : rainbowBeanList) {
                if (bean.getId() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

}
