/*
 * Supplies ViewPager2 with one FlyCardItemFragment for each RainbowBean in its own list.
 */
package com.ralralia.zhoukou.ui.flycard.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralralia.zhoukou.ui.flycard.FlyCardItemFragment;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.ArrayList;
import java.util.List;

public class FlyCardAdapter2 extends FragmentStateAdapter {

    /**
     * setRainbowBeanList appends to this list, so a second batch loaded without clearList makes it
     * longer; 5 then 3 items give 8 pages.
     */
    private List<RainbowBean> rainbowBeanList = new ArrayList<>();

    public FlyCardAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * ViewPager2 sees a change only after the adapter is notified, which neither this method nor
     * clearList does; a null argument makes addAll throw.
     */
    public void setRainbowBeanList(List<RainbowBean> rainbowBeanList) {
        this.rainbowBeanList.addAll(rainbowBeanList);
    }

    public void clearList(){
        this.rainbowBeanList.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Creates a new fragment for each position; the bean travels in that fragment's arguments.
        RainbowBean rainbowBean = rainbowBeanList.get(position);
        return FlyCardItemFragment.newInstance(rainbowBean);
    }

    @Override
    public int getItemCount() {
        return rainbowBeanList.size();
    }
}
