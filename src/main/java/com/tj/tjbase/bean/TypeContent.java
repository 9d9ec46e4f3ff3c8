/*
 * Lists the content types, each with a numeric code, a Chinese label, an isUseRealId flag and icon
 * and color resource ids, which are the same shape and color for every constant here. valueOf(int)
 * turns a raw code back into a constant and falls back to NEWS for any code it does not know, e.g.
 * the unused codes 13 to 15.
 */
package com.tj.tjbase.bean;

import com.tj.tjbase.R;

import java.io.Serializable;

public enum TypeContent implements Serializable {

    //活动
    ACTIVITY(1, "活动", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //抽奖
    LOTTERY(2, "抽奖", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //投票
    VOTE(3, "投票", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //直播
    LIVEROOM(4, "直播", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),

    //普通新闻
    NEWS(5, "新闻", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //图集
    GALLERY(6, "图集", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //专题
    SPECIAL(7, "专题", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //广告
    AD(8, "广告", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //视频
    VIDEO(9, "视频", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //问卷
    SURVEY(10, "问卷", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //音频
    AUDIO(11, "音频", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //外链
    EXPLICIKLINK(12, "外链", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),

    //问政
    BAOLIAO(16, "问政", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //电视
    TV(17, "电视", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //广播
    BROADCAST(18, "广播", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),

    //服务
    SERVICES(19, "服务", false, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //问答
    QUESTION(20, "问答", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),
    //祭扫
    JISAO(21, "祭扫", true, R.drawable.tjbase_shape_icon_type, R.color.tjbase_icon_type),;

    private int value;
    private String label;
    /**
     * True for ACTIVITY, LOTTERY, VOTE, LIVEROOM, AD, SURVEY, EXPLICIKLINK, QUESTION and JISAO;
     * false for the other nine constants.
     */
    private boolean isUseRealId = false;
    private int iconResId = 0;
    private int colorResId = 0;

    TypeContent(int value, String label, boolean isUseRealId, int iconResId, int colorResId) {
        this.value = value;
        this.label = label;
        this.isUseRealId = isUseRealId;
        this.iconResId = iconResId;
        this.colorResId = colorResId;
    }

    public int value() {
        return this.value;
    }

    public String label() {
        return label;
    }

    public boolean isUseRealId() {
        return isUseRealId;
    }


    public int getIconResId() {
        return iconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    /**
     * For example, VIDEO prints as Type{value=9, label='视频'}.
     */
    public String toString() {
        return "Type{" +
                "value=" + value +
                ", label='" + label + '\'' +
                '}';
    }

    /**
     * Overloads the built-in valueOf(String) with an int code and never returns null; a new
     * constant needs its own case here or its code will come back as NEWS.
     */
    public static TypeContent valueOf(int typeCode) {
        switch (typeCode) {
            //活动
            case 1:
                return ACTIVITY;
            //抽奖
            case 2:
                return LOTTERY;
            //投票
            case 3:
                return VOTE;
            //直播
            case 4:
                return LIVEROOM;
            //新闻
            case 5:
                return NEWS;
            //图集
            case 6:
                return GALLERY;
            //专题
            case 7:
                return SPECIAL;
            //广告
            case 8:
                return AD;
            //视频
            case 9:
                return VIDEO;
            //问卷
            case 10:
                return SURVEY;
            //音频
            case 11:
                return AUDIO;
            //外链
            case 12:
                return EXPLICIKLINK;
            //问政
            case 16:
                return BAOLIAO;
            //电视
            case 17:
                return TV;
            //广播
            case 18:
                return BROADCAST;

            //服务
            case 19:
                return SERVICES;
            //问答
            case 20:
                return QUESTION;
            //祭扫
            case 21:
                return JISAO;

            // Codes 0, negatives, 13 to 15 and 22 and above all land here.
            default:
                return NEWS;
        }
    }
}
