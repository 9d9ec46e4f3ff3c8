package com.ralralia.zhoukou.zjg.politicsservice2.event;

/**
 * “更多服务”列表的编辑事件，PoliticsMoreAdapter 持有它
 */
public interface MyMoreListener {
}
