/*
 * Binds one featured column tile in a binder-based list. convert loads the cover into the image
 * view and sets the name, and a tap opens RelatedVideoActivity with that column's id.
 */
package com.tj.tjvideo.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjvideo.R;
import com.tj.tjvideo.tv.RelatedVideoActivity;

/**
 * 精品栏目宫格的一格：封面和名称，点击打开该专栏的视频列表
 */
public class FineColumnItemBinder extends QuickItemBinder<FineColumnItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjvideo_item_fine_column;
    }

    @Override
    public void convert(BaseViewHolder holder, FineColumnItemBean data) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        GlideUtils.loadImage(ivImg, data.getPicUrl());
        holder.setText(R.id.tv_title, data.getName());
    }

    @Override
    public void onClick(BaseViewHolder holder, @NonNull View view, FineColumnItemBean data, int position) {
        // super.onClick runs first, so the base binder's own click handling happens before the new
        // screen is launched.
        super.onClick(holder, view, data, position);
        RelatedVideoActivity.launchActivity(getContext(), data.getId());
    }
}
