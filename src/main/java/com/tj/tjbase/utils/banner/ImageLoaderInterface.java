/*
 * Contract Banner uses to build each page: createImageView makes the page view and displayImage
 * binds one item of the image list to it.
 */
package com.tj.tjbase.utils.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tj.tjbase.R;

/**
 * Banner 每一页的创建与数据绑定；默认页面含 rl_click_item 和 ad_iv
 */
public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, View view);

    default View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_0_2_img_layout, null);
    }
}
