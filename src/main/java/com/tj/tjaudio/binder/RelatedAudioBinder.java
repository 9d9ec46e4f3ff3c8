/*
 * Binds one audio row with its cover, title, duration and play count. A click is handed to a
 * RelatedAudioListener supplied by the owner, so the screen that creates the binder decides what
 * playing an item means.
 */
package com.tj.tjaudio.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjaudio.R;
import com.tj.tjaudio.bean.AudioDetailRelatedBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 音频列表的一行：封面、标题、时长和播放次数，点击交给 RelatedAudioListener
 */
public class RelatedAudioBinder extends QuickItemBinder<AudioDetailRelatedBean> {

    /**
     * May be null, since the constructor accepts null; onClick checks for it.
     */
    private final RelatedAudioListener listener;

    public RelatedAudioBinder(RelatedAudioListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjaudio_item_related_audio;
    }

    @Override
    public void convert(BaseViewHolder holder, AudioDetailRelatedBean data) {
        GlideUtils.loaderRoundImage(data.getImgUrl(), (ImageView) holder.getView(R.id.iv_related_audio), 5);
        holder.setText(R.id.tv_related_title, data.getTitle());
        holder.setText(R.id.tv_audio_time, data.getDuration());
        // Adding "" turns the int count into a String so setText gets text. An int argument could
        // select the overload that Android reads as a resource id.
        holder.setText(R.id.tv_play_count, data.getPlayCount() + "");
    }

    @Override
    public void onClick(BaseViewHolder holder, @NonNull View view, AudioDetailRelatedBean data, int position) {
        super.onClick(holder, view, data, position);
        // With no listener, a click only runs the base handling and nothing else.
        if (listener != null) {
            listener.onClickRelatedAudioListener(data);
        }
    }
}
