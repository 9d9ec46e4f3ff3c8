/*
 * Binds one row of the newest list. convert fills in the texts and the logo and builds a fresh
 * cover image. When the item has a play link, the cover goes to the shared video helper; otherwise
 * the cover is shown alone. A tap on the row opens the content detail, and a tap on the account
 * area opens the account. A tap on the play button makes this row the play position, rebinds the
 * list and starts playback with the item's link. setVideoHelper must be called before binding for
 * inline video to work.
 */
package com.tj.tjmediasub.bean;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder191;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjmediasub.R;
import com.tj.tjmediasub.listeners.OnClickMediaDetailListener;
import com.tj.tjmediasub.listeners.OnClickMediaNewsDetailListener;

/**
 * 最新页面的一行：媒体号（点击进入详情）和它的稿件；视频稿件在行内播放，与彩虹视频行用同一个标记，
 * 列表滚动时由列表释放
 */
public class MediaFollowNewsListBinder extends QuickItemBinder<MediaNewestListBean> {

    private final OnClickMediaDetailListener mediaDetailListener;
    private final OnClickMediaNewsDetailListener newsDetailListener;
    /**
     * Both are set together by setVideoHelper and stay null until then; onChildClick uses the
     * builder only after checking the helper.
     */
    private GSYVideoHelper videoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder videoHelperBuilder;

    public MediaFollowNewsListBinder(OnClickMediaDetailListener mediaDetailListener, OnClickMediaNewsDetailListener newsDetailListener) {
        this.mediaDetailListener = mediaDetailListener;
        this.newsDetailListener = newsDetailListener;
        // Registers the account area and the play button so their taps go to onChildClick rather
        // than onClick.
        addChildClickViewIds(R.id.ll_media, R.id.iv_play);
    }

    public void setVideoHelper(GSYVideoHelper videoHelper, GSYVideoHelper.GSYVideoHelperBuilder videoHelperBuilder) {
        this.videoHelper = videoHelper;
        this.videoHelperBuilder = videoHelperBuilder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjmedia_item_newest;
    }

    @Override
    public void convert(BaseViewHolder helper, MediaNewestListBean item) {
        helper.setText(R.id.tv_name, item.getSelfMediaFreChannelName());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getPublishTime());
        GlideUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_logo), item.getLconImagePath());
        // A new ImageView is built on every bind, so the container never reuses a cover from a row
        // shown earlier.
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(cover, item.getImgUrl());
        ViewGroup container = helper.getView(R.id.fl_video_container);
        View play = helper.getView(R.id.iv_play);
        boolean video = !TextUtils.isEmpty(item.getPlayUrl());
        // The media block is hidden only when there is neither a picture nor a play link, so a
        // video without a picture still keeps it.
        helper.setGone(R.id.rl_video, TextUtils.isEmpty(item.getImgUrl()) && !video);
        if (video && videoHelper != null) {
            // Keys the row by adapter position and tag, the same pair that onChildClick sets with
            // setPlayPositionAndTag to mark the row that should play.
            videoHelper.addVideoPlayer(helper.getAdapterPosition(), cover, RainbowViewHolder191.TAG, container, play);
        } else {
            // Clears any player or cover left from an earlier bind before adding this cover, and
            // hides the play button so playback cannot start from this row.
            container.removeAllViews();
            container.addView(cover);
            play.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, MediaNewestListBean data, int position) {
        newsDetailListener.onItemClickMediaNewsDetail(data);
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, MediaNewestListBean data, int position) {
        if (view.getId() == R.id.ll_media) {
            mediaDetailListener.onItemClickMediaDetail(data.getSelfMediaFreChannelId());
        } else if (videoHelper != null) {
            videoHelper.setPlayPositionAndTag(position, RainbowViewHolder191.TAG);
            // Rebinding every row lets each addVideoPlayer call see the new play position. After
            // that, the URL and title go into the builder that startPlay uses.
            getAdapter().notifyDataSetChanged();
            videoHelperBuilder.setUrl(data.getPlayUrl()).setVideoTitle(data.getTitle());
            videoHelper.startPlay();
        }
    }
}
