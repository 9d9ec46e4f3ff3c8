/*
 * Shows a list of items as a vertically auto-scrolling banner, one item per page, using an adapter
 * built from the context that the inflater constructor stores.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.adapter.NewsBannerAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class RainbowRecyclerNewsViewHolder extends RecyclerView.ViewHolder {

    private BannerViewPager<RainbowBean> bannerViewPager;
    private Context mContext;

    public RainbowRecyclerNewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_recycler_news, parent, false));
        mContext = parent.getContext();
    }

    public RainbowRecyclerNewsViewHolder(View itemView) {
        super(itemView);
        bannerViewPager = itemView.findViewById(R.id.bvp_viewpager);
    }

    public void setItemData(List<RainbowBean> rainbowBeans) {
        // A null or empty list skips setup, leaving the banner in whatever state it had before.
        if (rainbowBeans != null && rainbowBeans.size() > 0) {
            // Same timing as the paired banner: a new page every 5000 ms, a 1200 ms scroll,
            // vertical movement and no indicator.
            bannerViewPager.setAutoPlay(true)
                    .setInterval(5000)
                    .setScrollDuration(1200)
                    .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                    .setIndicatorVisibility(View.GONE)
                    .setAdapter(new NewsBannerAdapter(mContext))
                    .create(rainbowBeans);
        }
    }
}
