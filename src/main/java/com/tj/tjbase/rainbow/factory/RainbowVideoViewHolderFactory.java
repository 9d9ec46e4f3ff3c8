/*
 * Picks the row view holder for a video entry. A code resolving to VIDEO_191 gets
 * RainbowViewHolder191, and every other resolved type gets RainbowViewHolder190. Each call
 * inflates a new holder from the parent's context, with nothing cached.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder190;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder191;

/**
 * 视频：按样式码选行，未知的码用默认样式 1_9_0
 */
public class RainbowVideoViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case VIDEO_191:
                return new RainbowViewHolder191(inflater, parent);
            default:
                return new RainbowViewHolder190(inflater, parent);
        }
    }
}
