/*
 * Maps the string type codes of rainbow feed items to display-style constants, and tells which
 * content family a code belongs to. Each constant pairs a code such as "1_5_2" with a Chinese
 * description. typeValueOf turns a code into a constant, and each isContains… method tests a code
 * against one family. Most codes follow a "1_<family>_<variant>" pattern, where the middle number
 * picks the content family and the last number picks the layout; a second group uses readable
 * string keys instead. None of the methods keep state, so they can be called in any order.
 */
package com.tj.tjbase.rainbow.bean;

/**
 * The constructor takes the code first and the description second, so keep that order inside the
 * parentheses when adding constants.
 */
public enum RainbowItemType {
    /**
     * The middle number of the code groups the constants: 0 recommend, 1 activity, 3 vote, 4 live,
     * 5 news, 6 photo list, 7 special, 8 ad, 9 video, 10 questionnaire, 11 audio, 12 H5, 13
     * service.
     */
    RECOMMEND_101("1_0_1", "推荐样式1"),
    RECOMMEND_102("1_0_2", "推荐样式2"),
    ACTIVITY_110("1_1_0", "活动信息流单图样式"),
    ACTIVITY_111("1_1_1", "活动信息流大图样式"),
    VOTE_130("1_3_0", "投票信息流单图样式"),
    VOTE_131("1_3_1", "投票信息流大图样式：图片在上标题在下"),
    VOTE_132("1_3_2", "投票信息流大图样式：标题在上图片在下"),
    LIVE_140("1_4_0", "直播信息流单图样式"),
    LIVE_141("1_4_1", "直播信息流大图样式：标题悬浮在图片上"),
    LIVE_142("1_4_2", "直播信息流大图样式：标题图片上下排列"),
    NEWS_150("1_5_0", "图文信息流无图样式"),
    NEWS_151("1_5_1", "图文信息流单图样式"),
    NEWS_152("1_5_2", "图文信息流三图样式"),
    NEWS_153("1_5_3", "图文信息流大图样式"),
    PHOTOLIST_160("1_6_0", "图集信息流三图样式"),
    PHOTOLIST_161("1_6_1", "图集信息流大图样式"),
    SPECIAL_170("1_7_0", "专题信息流单图样式"),
    SPECIAL_171("1_7_1", "专题信息流大图样式"),
    AD_180("1_8_0", "广告信息流大图无标题样式"),
    AD_181("1_8_1", "广告信息流单图样式"),
    AD_182("1_8_2", "广告信息流三图样式"),
    AD_183("1_8_3", "广告信息流大图样式"),
    AD_184("1_8_4", "广告信息流窄图样式"),
    VIDEO_190("1_9_0", "视频信息流单图样式"),
    VIDEO_191("1_9_1", "视频信息流大图样式"),
    QUESTIONNAIRE_1100("1_10_0", "问卷信息流单图样式"),
    QUESTIONNAIRE_1101("1_10_1", "问卷信息流大图样式：图片在上标题在下"),
    QUESTIONNAIRE_1102("1_10_2", "问卷信息流大图样式：标题在上图片在下"),
    AUDIO_1110("1_11_0", "音频信息流单图样式"),
    AUDIO_1111("1_11_1", "音频信息流大图样式"),
    H5_1120("1_12_0", "H5信息流窄图样式"),
    H5_1121("1_12_1", "H5信息流单图样式"),
    /**
     * "1_13_0" has no case in typeValueOf, so looking it up yields NEWS_150 rather than this
     * constant.
     */
    SERVICE_1130("1_13_0", "政服务的4:1轮播样式"),

    /**
     * These readable keys do not follow the numbered pattern, and typeValueOf and the isContains…
     * methods match none of them. A lookup of any of them returns NEWS_150, and every predicate
     * returns false for them.
     */
    MEDIA_RECOMMEND("media_recommend","综合栏目推荐媒体号"),
    RAINBOW_ITEM_MULTI_NEWS("rainbow_item_multi_news","多行的大家都在看"),
    RAINBOW_ITEM_NEWS("rainbow_item_news","综合栏目的大家都在看"),
    RAINBOW_ITEM_NEWS_HOT("rainbow_item_news_hot","大湾区 热点新闻"),
    RAINBOW_ITEM_NEWS_HOT_2("rainbow_item_news_hot_2","要闻"),

    RAINBOW_ITEM_VIDEO_HOT_2("rainbow_item_video_hot_2", "横版视频"),

    RAINBOW_ITEM_DUZHE("rainbow_item_duzhe","示例城市栏目"),
    RECOM_BAO_LIAO("recom_bao_liao","首页推荐爆料"),
    SERVICE_RECOMMEND("service_recommend","综合栏目推荐服务号"),

    SERVICE_RECOMMEND_2("service_recommend_2","一行的服务"),


    // shares its type value with QUESTIONNAIRE_1100
    QUESTIONS_1100("1_10_0", "问答信息流单图样式");




    /**
     * Holds the description given as the second constructor argument.
     */
    private String label;

    /**
     * Holds the code given as the first constructor argument; typeValueOf and the predicates
     * compare incoming strings against these values.
     */
    private String type;

    /**
     * For constants that have a case in typeValueOf, typeValueOf(x.getType()) gives back x; for
     * example, VIDEO_191 round-trips through "1_9_1".
     */
    public String getType() {
        return type;
    }

    private RainbowItemType(String type, String label) {
        this.label = label;
        this.type = type;
    }

    // unknown types fall back to NEWS_150
    public static RainbowItemType typeValueOf(String type) {
        // A switch on a String compares with equals, so matching is exact and case-sensitive: "
        // 1_5_1" or "1_5_01" fall to the default. A null code throws NullPointerException before
        // any case is tried. For "1_10_0" the QUESTIONNAIRE_1100 case is taken, so QUESTIONS_1100
        // is never returned here.
        switch (type) {
            case "1_0_1":
                return RECOMMEND_101;
            case "1_0_2":
                return RECOMMEND_102;
            case "1_5_0":
                return NEWS_150;
            case "1_5_1":
                return NEWS_151;
            case "1_5_2":
                return NEWS_152;
            case "1_5_3":
                return NEWS_153;
            case "1_6_0":
                return PHOTOLIST_160;
            case "1_6_1":
                return PHOTOLIST_161;
            case "1_9_0":
                return VIDEO_190;
            case "1_9_1":
                return VIDEO_191;
            case "1_11_0":
                return AUDIO_1110;
            case "1_11_1":
                return AUDIO_1111;
            case "1_7_0":
                return SPECIAL_170;
            case "1_7_1":
                return SPECIAL_171;
            case "1_8_0":
                return AD_180;
            case "1_8_1":
                return AD_181;
            case "1_8_2":
                return AD_182;
            case "1_8_3":
                return AD_183;
            case "1_8_4":
                return AD_184;
            case "1_12_0":
                return H5_1120;
            case "1_12_1":
                return H5_1121;
            case "1_4_0":
                return LIVE_140;
            case "1_4_1":
                return LIVE_141;
            case "1_4_2":
                return LIVE_142;
            case "1_1_0":
                return ACTIVITY_110;
            case "1_1_1":
                return ACTIVITY_111;
            case "1_3_0":
                return VOTE_130;
            case "1_3_1":
                return VOTE_131;
            case "1_3_2":
                return VOTE_132;
            case "1_10_0":
                return QUESTIONNAIRE_1100;
            case "1_10_1":
                return QUESTIONNAIRE_1101;
            case "1_10_2":
                return QUESTIONNAIRE_1102;
            default:
                return NEWS_150;
        }
    }

    /**
     * Like every predicate below, this matches whole codes only, not prefixes, and throws
     * NullPointerException on null. For example, "1_0_2" gives true, but "1_0_3" gives false even
     * though it shares the family number.
     */
    public static boolean isContainsRecommendItemType(String type) {
        switch (type) {
            case "1_0_1":
            case "1_0_2":
                return true;
            default:
                return false;
        }
    }

    public static boolean isContainsActivityItemType(String type) {
        switch (type) {
            case "1_1_0":
            case "1_1_1":
                return true;
            default:
                return false;
        }
    }

    /**
     * The vote family has three layouts, so "1_3_2" returns true here and typeValueOf maps it to
     * VOTE_132.
     */
    public static boolean isContainsVoteItemType(String type) {
        switch (type) {
            case "1_3_0":
            case "1_3_1":
            case "1_3_2":
                return true;
            default:
                return false;
        }
    }

    public static boolean isContainsLiveItemType(String type) {
        switch (type) {
            case "1_4_0":
            case "1_4_1":
            case "1_4_2":
                return true;
            default:
                return false;
        }
    }

    /**
     * All four news codes pass, including "1_5_0", which typeValueOf also uses as its fallback
     * constant.
     */
    public static boolean isContainsNewsItemType(String type) {
        switch (type) {
            case "1_5_0":
            case "1_5_1":
            case "1_5_2":
            case "1_5_3":
                return true;
            default:
                return false;
        }
    }

    public static boolean isContainsPhotoListItemType(String type) {
        switch (type) {
            case "1_6_0":
            case "1_6_1":
                return true;
            default:
                return false;
        }
    }

    public static boolean isContainsSpecialItemType(String type) {
        switch (type) {
            case "1_7_0":
            case "1_7_1":
                return true;
            default:
                return false;
        }
    }

    /**
     * The ad family has five variants, so "1_8_4" returns true here and typeValueOf maps it to
     * AD_184.
     */
    public static boolean isContainsAdItemType(String type) {
        switch (type) {
            case "1_8_0":
            case "1_8_1":
            case "1_8_2":
            case "1_8_3":
            case "1_8_4":
                return true;
            default:
                return false;
        }
    }

    public static boolean isContainsVideoItemType(String type) {
        switch (type) {
            case "1_9_0":
            case "1_9_1":
                return true;
            default:
                return false;
        }
    }

    /**
     * "1_10_0" passes both this check and isContainsQuestionItemType, so testing both cannot tell
     * which of the two constants sharing that code was meant.
     */
    public static boolean isContainsQuestionnaireItemType(String type) {
        switch (type) {
            case "1_10_0":
            case "1_10_1":
            case "1_10_2":
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the single-image code counts here; "1_10_1" and "1_10_2" return false even though the
     * questionnaire check accepts them.
     */
    public static boolean isContainsQuestionItemType(String type) {
        switch (type) {
            case "1_10_0":
                return true;
            default:
                return false;
        }
    }

    public static boolean isContainsAudioItemType(String type) {
        switch (type) {
            case "1_11_0":
            case "1_11_1":
                return true;
            default:
                return false;
        }
    }

    /**
     * No predicate here tests for the service code "1_13_0", so a caller relying on these checks
     * alone finds no family for it.
     */
    public static boolean isContainsH5ItemType(String type) {
        switch (type) {
            case "1_12_0":
            case "1_12_1":
                return true;
            default:
                return false;
        }
    }


}
