/*
 * Picks the row view holder for an audio entry. The style code goes through
 * RainbowItemType.typeValueOf; AUDIO_1111 gets RainbowViewHolder1111, and every other resulting
 * type gets the default RainbowViewHolder1110. Each call inflates a new holder from the parent's
 * context.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1110;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1111;

/**
 * 音频：按样式码选行，未知的码用默认样式 1_11_0
 */
public class RainbowAudioViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case AUDIO_1111:
                return new RainbowViewHolder1111(inflater, parent);
            default:
                return new RainbowViewHolder1110(inflater, parent);
        }
    }
}
