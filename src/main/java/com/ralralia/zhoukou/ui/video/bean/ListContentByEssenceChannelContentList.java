package com.ralralia.zhoukou.ui.video.bean;

/**
 * 云课堂列表的一条（Gson 读入；还没有页面读它的字段）
 */
public class ListContentByEssenceChannelContentList {
}
