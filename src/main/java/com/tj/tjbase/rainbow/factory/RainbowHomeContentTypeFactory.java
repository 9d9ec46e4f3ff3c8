/*
 * Picks a row view holder for an entry in a home-page column block. It goes first by the block's
 * column style and then, for styles without a case, by content type and style code through
 * RainbowContentTypeFactory.
 */
package com.tj.tjbase.rainbow.factory;

import android.view.ViewGroup;

import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowHomeItemType;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

/**
 * 首页栏目块的ViewHolder：按栏目样式（JsonParser.setRainbowBeanItemType 写入的 itemColumnType）选通用样式，
 * 栏目标题行用带TAG父布局的样式，其余按内容类型和样式码交给 RainbowContentTypeFactory
 */
public class RainbowHomeContentTypeFactory {

    public static BaseRainbowViewHolder getViewHolder(ViewGroup parent, String itemColumnType, TypeContent contentType, String typeCode) {
        // RainbowHomeItemType.typeValueOf turns any unmatched or null style into COMMON_024, so
        // "xyz" yields getTextImgViewHolder. By contrast, "0_2_3" maps to COMMON_023, has no case,
        // and drops to the call below.
        switch (RainbowHomeItemType.typeValueOf(itemColumnType)) {
            case COLUMN_ITEM:
                return RainbowContentTypeFactory.getHomeViewHolder(parent, contentType, typeCode);
            case COMMON_022:
                return RainbowContentTypeFactory.getBigImgViewHolder(parent, contentType);
            case COMMON_024:
                return RainbowContentTypeFactory.getTextImgViewHolder(parent, contentType);
            case COMMON_025:
                return RainbowContentTypeFactory.getThreeImgViewHolder(parent, contentType);
        }
        return RainbowContentTypeFactory.getViewHolder(parent, contentType, typeCode);
    }
}
