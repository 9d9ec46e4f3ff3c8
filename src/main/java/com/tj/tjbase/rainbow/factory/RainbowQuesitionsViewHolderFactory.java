/*
 * Creates the view holder for question items: always a RainbowViewHolder2000 inflated into the
 * given parent.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder2000;

/**
 * 提问
 */

public class RainbowQuesitionsViewHolderFactory {


    /**
     * typeCode is accepted but never read, so every code gets the same holder.
     */
    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RainbowViewHolder2000(inflater, parent);
    }
}
