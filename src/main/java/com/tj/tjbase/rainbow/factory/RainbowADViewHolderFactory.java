/*
 * Builds the row view holder for an ad entry. The style code resolves through
 * RainbowItemType.typeValueOf, four ad types get dedicated holders, and any other resolved type
 * gets RainbowViewHolder185. Each call inflates a new holder from the parent's context.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowBigImgViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowLeftTextRightImgViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder152;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder184;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder185;

/**
 * 广告：按样式码选行，未知的码用默认样式 1_8_0
 */
public class RainbowADViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A code resolving to AD_183 gives RainbowBigImgViewHolder, while one resolving to a news
        // type such as NEWS_150 gives RainbowViewHolder185. RainbowLeftTextRightImgViewHolder and
        // RainbowViewHolder152 are shared with the special and news factories, so changing them
        // changes those rows too.
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case AD_181:
                return new RainbowLeftTextRightImgViewHolder(inflater, parent);
            case AD_182:
                return new RainbowViewHolder152(inflater, parent);
            case AD_183:
                return new RainbowBigImgViewHolder(inflater, parent);
            case AD_184:
                return new RainbowViewHolder184(inflater, parent);
            default:
                return new RainbowViewHolder185(inflater, parent);
        }
    }
}
