/*
 * Picks the row view holder for an activity entry. A style code resolving to ACTIVITY_111 gets
 * RainbowViewHolder111, and every other resolved type gets RainbowViewHolder110. A fresh holder is
 * inflated from the parent's context on each call.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder110;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder111;

/**
 * 活动：按样式码选行，未知的码用默认样式 1_1_0
 */
public class RainbowActivityViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case ACTIVITY_111:
                return new RainbowViewHolder111(inflater, parent);
            default:
                return new RainbowViewHolder110(inflater, parent);
        }
    }
}
