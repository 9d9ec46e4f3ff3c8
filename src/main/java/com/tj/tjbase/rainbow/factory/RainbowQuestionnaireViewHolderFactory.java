/*
 * Picks the row view holder for a questionnaire entry from its style code. QUESTIONNAIRE_1101 and
 * QUESTIONNAIRE_1102 get their own holders, and any other resolved type gets
 * RainbowViewHolder1100. A new holder is inflated from the parent's context on each call.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1100;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1101;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1102;

/**
 * 问卷、提问：按样式码选行，未知的码用默认样式 1_10_0
 */
public class RainbowQuestionnaireViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A code resolving to QUESTIONNAIRE_1102 returns RainbowViewHolder1102; one resolving to a
        // vote type returns RainbowViewHolder1100.
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case QUESTIONNAIRE_1101:
                return new RainbowViewHolder1101(inflater, parent);
            case QUESTIONNAIRE_1102:
                return new RainbowViewHolder1102(inflater, parent);
            default:
                return new RainbowViewHolder1100(inflater, parent);
        }
    }
}
