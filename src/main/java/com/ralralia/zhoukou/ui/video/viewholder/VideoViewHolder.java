/*
 * Extends VideoListViewHolder for the video list: it sizes the cover when constructed and, on each
 * bind, makes the whole row open its content through the list's click listener, which it also
 * passes on to the base binding.
 */
package com.ralralia.zhoukou.ui.video.viewholder;

import android.content.Context;
import android.view.View;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.video.adapter.VideoListViewHolder;
import com.ralralia.zhoukou.ui.video.fragment.VideoListFragment;
import com.ralralia.zhoukou.utils.ViewUtils;

/**
 * 视频列表的一行（VideoListViewHolder 的一行，另加点行打开视频）。isBig 的行封面按 16:9 铺满，
 * 其余按 4:3；点行、点分享、点赞交给列表的点击监听
 */
public class VideoViewHolder extends VideoListViewHolder {

    private final VideoListFragment.VideoListClickListener onClistener;

    public VideoViewHolder(View itemView, boolean isBig, VideoListFragment.VideoListClickListener onClistener) {
        super(itemView);
        this.onClistener = onClistener;
        // Big rows keep the layout's cover ratio; every other row gets 4:3.
        if (!isBig) {
            ViewUtils.setViewRate(itemView.findViewById(R.id.video_img), 4, 3);
        }
    }

    public void setContent(Content content, Context context) {
        // The tag carries the content, so the shared listener knows which row was tapped.
        itemView.setTag(content);
        itemView.setOnClickListener(onClistener);
        setContent(content, context, onClistener);
    }
}
