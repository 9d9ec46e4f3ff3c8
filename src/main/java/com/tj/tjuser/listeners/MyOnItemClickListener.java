/*
 * Callback for a tap on a list row, given the tapped view and its position.
 */
package com.tj.tjuser.listeners;

import android.view.View;

/**
 * 列表项点击
 */
public interface MyOnItemClickListener {
    void onItemClick(View view, int position);
}
