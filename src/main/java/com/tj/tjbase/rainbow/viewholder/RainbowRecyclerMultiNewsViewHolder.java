/*
 * Shows a flat list of items as a vertically auto-scrolling banner whose pages each hold two
 * items. setItemData groups the list into pairs and hands the pages to the banner, together with
 * an adapter built from the context that the inflater constructor stores.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.adapter.MultiNewsBannerAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class RainbowRecyclerMultiNewsViewHolder extends RecyclerView.ViewHolder {

    private BannerViewPager<List<RainbowBean>> bannerViewPager;
    private Context mContext;

    public RainbowRecyclerMultiNewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_recycler_multi_news, parent, false));
        mContext = parent.getContext();
    }

    public RainbowRecyclerMultiNewsViewHolder(View itemView) {
        super(itemView);
        bannerViewPager = itemView.findViewById(R.id.bvp_viewpager);
    }

    public void setItemData(List<RainbowBean> rainbowBeans) {
        // Group the items into pages of two
        List<List<RainbowBean>> multiBeans = new ArrayList<>();
        List<RainbowBean> multiBean = null;
        // The list must not be null. For 5 items the loop gives pages [0,1], [2,3] and [4], so an
        // odd count leaves a last page with one item.
        for (int i = 0; i < rainbowBeans.size(); i++) {
            RainbowBean rainbowBean = rainbowBeans.get(i);
            if (i % 2 == 0) {
                multiBean = new ArrayList<>();
                multiBean.add(rainbowBean);
                multiBeans.add(multiBean);
            } else {
                // An odd index always follows an even one, so multiBean already holds the page
                // started at i - 1.
                multiBean.add(rainbowBean);
            }
        }
        // With an empty list the banner is not set up at all, so whatever it showed before stays.
        if (multiBeans.size() > 0) {
            // Pages advance every 5000 ms with a 1200 ms scroll animation, moving vertically, and
            // the indicator is hidden.
            bannerViewPager.setAutoPlay(true)
                    .setInterval(5000)
                    .setScrollDuration(1200)
                    .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                    .setIndicatorVisibility(View.GONE)
                    .setAdapter(new MultiNewsBannerAdapter(mContext))
                    .create(multiBeans);
        }
    }
}
