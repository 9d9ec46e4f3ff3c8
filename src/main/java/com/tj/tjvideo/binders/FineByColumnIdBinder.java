/*
 * Binds one column item in a multi-type quick adapter, filling the column layout's cover image,
 * title and intro from the bean.
 */
package com.tj.tjvideo.binders;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjvideo.R;

public class FineByColumnIdBinder extends QuickItemBinder<FineByColumnIdBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjvideo_item_column_by_id;
    }

    @Override
    public void convert(BaseViewHolder holder, FineByColumnIdBean data) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        // The cover comes from the bean's column list picture URL and is loaded through
        // GlideUtils.
        GlideUtils.loadImage(iv_img, data.getColumnListPicUrl());
        holder.setText(R.id.ess_title, data.getColumnTitle());
        holder.setText(R.id.ess_intro, data.getIntro());
    }
}
