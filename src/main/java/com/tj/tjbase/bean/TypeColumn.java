package com.tj.tjbase.bean;

/**
 * 栏目类型
 */
public enum TypeColumn {
    //新闻列表
    NEWS,
    //图集
    GALLERY,
    //视频
    VIDEO,
    //音频
    AUDIO
}
