/*
 * Picks the row view holder for a news entry from its style code. NEWS_150, NEWS_152 and NEWS_153
 * have dedicated holders, and any other resolved type gets RainbowViewHolder151.
 * RainbowViewHolder152 is also what the ad and photo factories return, so changing it changes
 * those rows as well.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder150;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder151;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder152;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder153;

/**
 * 图文：按样式码选行，未知的码用默认样式 1_5_1
 */
public class RainbowNewsViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case NEWS_150:
                return new RainbowViewHolder150(inflater, parent);
            case NEWS_152:
                return new RainbowViewHolder152(inflater, parent);
            case NEWS_153:
                return new RainbowViewHolder153(inflater, parent);
            default:
                return new RainbowViewHolder151(inflater, parent);
        }
    }
}
