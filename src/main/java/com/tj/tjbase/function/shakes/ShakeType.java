package com.tj.tjbase.function.shakes;

/**
 * Description: 摇一摇获得抽奖机会类型
 */
public class ShakeType {
    /**
     * These are passed as the type argument of ShakeChanceHandler; 7 is not defined.
     */
    public static final int HD_VOTE_SUC=1;//活动投票
    public static final int HD_SIGN_SUC=2;//活动签到
    public static final int VOTE_SUC=3;//投票
    public static final int LR_VOTE_SUC=4;//乐惠投票
    public static final int HD_UPWORK_SUC=5;//上传作品
    public static final int LR_COMMENT_SUC=6;//评论
    public static final int QUESTION_SUC=8;//答题
}
