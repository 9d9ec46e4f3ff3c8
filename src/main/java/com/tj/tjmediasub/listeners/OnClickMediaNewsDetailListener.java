/*
 * Hands over the whole MediaNewestListBean rather than just an id.
 */
package com.tj.tjmediasub.listeners;

import com.tj.tjmediasub.bean.MediaNewestListBean;

/**
 * 点击媒体号的稿件
 */
public interface OnClickMediaNewsDetailListener {
    void onItemClickMediaNewsDetail(MediaNewestListBean info);
}
