/*
 * Builds the view holder for a focus news item, choosing between two focus holder classes by type
 * code. Each holder gets the hot news section id and title before it is returned. Only the
 * NEWS_151 code selects RainbowViewHolder151Focus; a missing code and every other code use
 * RainbowViewHolder150Focus.
 */
package com.tj.tjbase.rainbow.factory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder150Focus;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder151Focus;

public class RainbowFocusNewsViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode, int hotNewsListSectionId, String hotNewsListSectionTitle) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing code
        // gets the 150 holder without calling typeValueOf.
        if (TextUtils.isEmpty(typeCode)) {
            RainbowViewHolder150Focus holder150Focus = new RainbowViewHolder150Focus(layoutInflater, parent);
            // All three branches set the section id and title the same way, so every holder this
            // method returns carries both values.
            holder150Focus.setHotNewsListSectionId(hotNewsListSectionId);
            holder150Focus.setHotNewsListSectionTitle(hotNewsListSectionTitle);
            return holder150Focus;
        }
        switch (RainbowItemType.typeValueOf(typeCode)) {
            case NEWS_151:
                RainbowViewHolder151Focus focus = new RainbowViewHolder151Focus(layoutInflater, parent);
                focus.setHotNewsListSectionId(hotNewsListSectionId);
                focus.setHotNewsListSectionTitle(hotNewsListSectionTitle);
                return focus;
            default:
                RainbowViewHolder150Focus holder150Focus = new RainbowViewHolder150Focus(layoutInflater, parent);
                holder150Focus.setHotNewsListSectionId(hotNewsListSectionId);
                holder150Focus.setHotNewsListSectionTitle(hotNewsListSectionTitle);
                return holder150Focus;
        }
    }
}
