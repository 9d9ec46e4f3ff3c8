/*
 * Picks the row view holder for a special entry. A code resolving to SPECIAL_171 gets the shared
 * RainbowBigImgViewHolder, and anything else gets RainbowLeftTextRightImgViewHolder, which the ad
 * factory also returns for AD_181.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowBigImgViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowLeftTextRightImgViewHolder;

/**
 * 专题：按样式码选行，未知的码用默认样式 1_7_0
 */
public class RainbowSpecialViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case SPECIAL_171:
                return new RainbowBigImgViewHolder(inflater, parent);
            default:
                return new RainbowLeftTextRightImgViewHolder(inflater, parent);
        }
    }
}
