package com.ralralia.zhoukou.ui.video.adapter;

/**
 * Description: 视频item类型
 *
 */
public class VideoItemType {

    /**简介*/
    public final static int ITEM_TYPE_INTRO=1;
    /**选集*/
    public final static int ITEM_TYPE_SECTION=2;
    /**视频来源*/
    public final static int ITEM_TYPE_TITLE_SOURCE=3;
    /**相关推荐*/
    public final static int ITEM_TYPE_VIDEO_DETAIL_RELATED=4;

    /**广告*/
    public final static int ITEM_TYPE_VIDEO_DETAIL_AD=5;


}
