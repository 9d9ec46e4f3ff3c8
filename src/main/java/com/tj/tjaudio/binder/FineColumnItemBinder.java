/*
 * Binds one column tile in the featured area, showing a rounded cover image and the column title.
 * A tap opens RelatedAudioActivity for that column's id, so the tile is both display and
 * navigation.
 */
package com.tj.tjaudio.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjaudio.R;
import com.tj.tjaudio.RelatedAudioActivity;
import com.tj.tjaudio.bean.FineColumnItemBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 精品专区的一个栏目：封面和标题，点击打开该栏目的音频列表
 */
public class FineColumnItemBinder extends QuickItemBinder<FineColumnItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjaudio_item_fine_column;
    }

    @Override
    public void convert(BaseViewHolder holder, FineColumnItemBean data) {
        // The cover is loaded into the row's ImageView through GlideUtils, with 5 passed as the
        // rounding argument.
        GlideUtils.loaderRoundImage(data.getColumnListPicUrl(), (ImageView) holder.getView(R.id.iv_fine_img), 5);
        holder.setText(R.id.tv_fine_title, data.getColumnTitle());
    }

    @Override
    public void onClick(BaseViewHolder holder, @NonNull View view, FineColumnItemBean data, int position) {
        // The base click handling runs first; only then is the column page started with this row's
        // column id.
        super.onClick(holder, view, data, position);
        RelatedAudioActivity.launchActivity(getContext(), data.getColumnId());
    }
}
