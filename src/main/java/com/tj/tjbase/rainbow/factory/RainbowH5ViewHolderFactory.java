/*
 * Picks the row view holder for an H5 entry. A code resolving to H5_1121 yields
 * RainbowViewHolder1121, while every other resolved type, such as one resolving to a news type,
 * yields RainbowViewHolder1120. A new holder is inflated from the parent's context per call.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1120;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1121;

/**
 * H5外链：按样式码选行，未知的码用默认样式 1_12_0
 */
public class RainbowH5ViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case H5_1121:
                return new RainbowViewHolder1121(inflater, parent);
            default:
                return new RainbowViewHolder1120(inflater, parent);
        }
    }
}
