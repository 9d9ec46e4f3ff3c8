/*
 * Always returns a new RainbowViewHolder1122 inflated from the parent's context. The typeCode
 * parameter is accepted but never read, so every services entry gets the same row.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder1122;

/**
 * 便民服务：只有一种样式 1_13_0，不看样式码
 */
public class RainbowServicesViewHolderFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String typeCode) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RainbowViewHolder1122(inflater, parent);
    }
}
