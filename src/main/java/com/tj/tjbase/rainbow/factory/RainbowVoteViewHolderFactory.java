/*
 * Picks the row view holder for a vote entry from its style code. VOTE_131 and VOTE_132 map to
 * their own holders, and every other resolved type maps to RainbowViewHolder130. Each holder is
 * freshly inflated from the parent's context, so nothing is cached between calls.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder130;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder131;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder132;

/**
 * 投票：按样式码选行，未知的码用默认样式 1_3_0
 */
public class RainbowVoteViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case VOTE_131:
                return new RainbowViewHolder131(inflater, parent);
            case VOTE_132:
                return new RainbowViewHolder132(inflater, parent);
            default:
                return new RainbowViewHolder130(inflater, parent);
        }
    }
}
