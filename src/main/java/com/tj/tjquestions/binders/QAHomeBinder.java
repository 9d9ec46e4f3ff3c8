/*
 * Draws one category tile with an image and the title.
 */
package com.tj.tjquestions.binders;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.R;

public class QAHomeBinder extends QuickItemBinder<QAHomeBean> {
    @Override
    public void convert(BaseViewHolder holder, QAHomeBean data) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // imgUrl is used when it has text; when it is null or empty, imgUrl2 is loaded instead,
        // with no check on imgUrl2 itself.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            GlideUtils.loadImage(ivPhoto, data.getImgUrl());
        } else {
            GlideUtils.loadImage(ivPhoto, data.getImgUrl2());
        }
        holder.setText(R.id.tv_title, data.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_home;
    }
}
