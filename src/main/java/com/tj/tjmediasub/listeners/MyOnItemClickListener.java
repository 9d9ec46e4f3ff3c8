/*
 * Reports the tapped view and its list position; the implementer looks up the item.
 */
package com.tj.tjmediasub.listeners;

import android.view.View;

/**
 * 媒体号推荐中点击一个媒体号的订阅按钮
 */
public interface MyOnItemClickListener {
    void onItemClick(View v, int position);
}
