/*
 * Draws one sub-category row for QuestionSpecialActivity, with the small picture as a circle and
 * the name as the title.
 */
package com.tj.tjquestions.binders;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.R;

public class QASpecialBinder extends QuickItemBinder<QASpecialBean> {
    @Override
    public void convert(BaseViewHolder holder, QASpecialBean data) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        GlideUtils.loadCircleImage(ivPhoto, data.getSmallPictureUrl());
        // The row title comes from name; QuestionSpecialActivity copies the same name into the
        // title of the QAHomeBean it opens.
        holder.setText(R.id.tv_title, data.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_qa_special;
    }
}
