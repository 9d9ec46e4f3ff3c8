package com.ralralia.zhoukou.ui.video.bean;

/**
 * 精品栏目内容列表的一项（ListContentByEssenceChannel 的 contentList，由 Gson 填充）；
 * 调用方不读它的字段
 */
public class ListContentByEssenceChannelContentList {
}
