/*
 * Binds a related-video card with its cover, duration, play count and title. A tap wraps the
 * item's ids in a BaseContent typed as video and opens the TV detail screen for it.
 */
package com.tj.tjvideo.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjvideo.R;
import com.tj.tjvideo.tv.TvDetailActivity;

public class RelatedVideoBinder extends QuickItemBinder<RelatedVideoBean> {
    @Override
    public int getLayoutId() {
        return R.layout.tjvideo_item_related_video;
    }

    @Override
    public void convert(BaseViewHolder holder, RelatedVideoBean data) {
        ImageView iv_related_video = holder.getView(R.id.iv_related_video);
        GlideUtils.loadImage(iv_related_video, data.getImgUrl());
        holder.setText(R.id.tv_video_time, data.getDuration());
        // The count is turned into a String first, so setText takes its text overload rather than
        // treating a number as a resource id.
        holder.setText(R.id.tv_play_count, data.getPlayCount()+"");
        holder.setText(R.id.tv_related_title, data.getTitle());
    }

    @Override
    public void onClick(BaseViewHolder holder, @NonNull View view, RelatedVideoBean data, int position) {
        super.onClick(holder, view, data, position);
        // The BaseContent is built from the bean's id and contentId and tagged with
        // TypeContent.VIDEO, which is what TvDetailActivity receives.
        BaseContent baseContent = new BaseContent(data.getId(),data.getContentId(), TypeContent.VIDEO.value(), 0);
        TvDetailActivity.newInstance(getContext(), baseContent);
    }
}
