/*
 * Callback interface that hands over the tapped related video's data.
 */
package com.ralralia.zhoukou.ui.video.listener;

import com.ralralia.zhoukou.ui.video.bean.RelatedList;

/**
 * 视频详情列表的点击：点了一条相关视频
 */
public interface VideoClickListener {

    void onRelatedClickPosition(RelatedList relatedList);
}
