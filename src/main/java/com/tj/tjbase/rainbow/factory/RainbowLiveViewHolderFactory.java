/*
 * Picks the row view holder for a live entry from its style code. LIVE_141 and LIVE_142 get their
 * own holders, and every other type the code resolves to gets RainbowViewHolder140. Each call
 * inflates a new holder from the parent's context.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder140;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder141;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder142;

/**
 * 直播：按样式码选行，未知的码用默认样式 1_4_0
 */
public class RainbowLiveViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case LIVE_141:
                return new RainbowViewHolder141(inflater, parent);
            case LIVE_142:
                return new RainbowViewHolder142(inflater, parent);
            default:
                return new RainbowViewHolder140(inflater, parent);
        }
    }
}
