/*
 * Picks the row view holder for a recommend entry. Only a code resolving to RECOMMEND_102 gets
 * RainbowViewHolder102; every other resolved type gets RainbowViewHolder101. The inflater comes
 * from the parent's context, and a new holder is built on each call.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder101;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder102;

/**
 * 推荐：按样式码选行，未知的码用默认样式 1_0_1
 */
public class RainbowRecommendViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case RECOMMEND_102:
                return new RainbowViewHolder102(inflater, parent);
            default:
                return new RainbowViewHolder101(inflater, parent);
        }
    }
}
