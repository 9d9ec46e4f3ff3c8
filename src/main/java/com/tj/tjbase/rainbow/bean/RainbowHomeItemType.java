package com.tj.tjbase.rainbow.bean;

/**
 * The row styles of a column block on the home page, "0_group_variant" run together in the
 * constant name as in RainbowItemType: "0_2_1" is COMMON_021, "0_10_0" QUESTIONNAIRE_0100.
 * COLUMN_ITEM marks a column's header row.
 */
public enum RainbowHomeItemType {
    COLUMN_ITEM("column_item", "栏目标题"),
    COMMON_021("0_2_1", "通用样式：首条大图，其余左文右图"),
    COMMON_022("0_2_2", "通用样式：大图"),
    COMMON_023("0_2_3", "通用样式：首条大图，其余三图"),
    COMMON_024("0_2_4", "通用样式：左文右图"),
    COMMON_025("0_2_5", "通用样式：三图"),
    VIDEO_030("0_3_0", "视频单图样式"),
    VIDEO_031("0_3_1", "视频大图样式"),
    AUDIO_040("0_4_0", "音频单图样式"),
    AUDIO_041("0_4_1", "音频大图样式"),
    SPECIAL_050("0_5_0", "专题单图样式"),
    SPECIAL_051("0_5_1", "专题大图样式"),
    AD_060("0_6_0", "广告大图无标题样式"),
    AD_061("0_6_1", "广告单图样式"),
    AD_062("0_6_2", "广告三图样式"),
    AD_063("0_6_3", "广告大图样式"),
    AD_064("0_6_4", "广告窄图样式"),
    ACTIVITY_070("0_7_0", "活动单图样式"),
    ACTIVITY_071("0_7_1", "活动大图样式"),
    LIVE_080("0_8_0", "直播大图样式：标题悬浮在图片上"),
    LIVE_081("0_8_1", "直播单图样式"),
    LIVE_082("0_8_2", "直播大图样式：标题图片上下排列"),
    VOTE_090("0_9_0", "投票单图样式"),
    VOTE_091("0_9_1", "投票大图样式：图片在上标题在下"),
    VOTE_092("0_9_2", "投票大图样式：标题在上图片在下"),
    QUESTIONNAIRE_0100("0_10_0", "问卷单图样式"),
    QUESTIONNAIRE_0101("0_10_1", "问卷大图样式：图片在上标题在下"),
    QUESTIONNAIRE_0102("0_10_2", "问卷大图样式：标题在上图片在下");

    private String type;
    private String label;

    RainbowHomeItemType(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public String getType() {
        return type;
    }

    /**
     * Unknown styles fall back to COMMON_024, the plain row.
     */
    public static RainbowHomeItemType typeValueOf(String type) {
        for (RainbowHomeItemType itemType : values()) {
            if (itemType.type.equals(type)) {
                return itemType;
            }
        }
        return COMMON_024;
    }
}
