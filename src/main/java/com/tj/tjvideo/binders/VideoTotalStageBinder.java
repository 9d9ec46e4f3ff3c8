/*
 * Renders a VideoTotalStageBean as a single text row, with the count formatted into a string
 * resource.
 */
package com.tj.tjvideo.binders;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjvideo.R;
import com.tj.tjvideo.bean.VideoTotalStageBean;

/**
 * 专栏视频总数一行："共N期"
 */
public class VideoTotalStageBinder extends QuickItemBinder<VideoTotalStageBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjvideo_item_total_stage;
    }

    @Override
    public void convert(BaseViewHolder holder, VideoTotalStageBean data) {
        // getString puts the int into the resource's format placeholder, so a total of 12 fills
        // that placeholder with 12.
        holder.setText(R.id.tv_total, getContext().getString(R.string.tjvideo_total_stage, data.getTotal()));
    }
}
