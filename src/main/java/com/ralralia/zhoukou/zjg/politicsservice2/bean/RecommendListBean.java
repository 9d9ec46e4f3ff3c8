package com.ralralia.zhoukou.zjg.politicsservice2.bean;

/**
 * 推荐服务分组，PoliticsEntity 带着它
 */
public class RecommendListBean {
}
