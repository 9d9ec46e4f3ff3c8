package com.ralralia.zhoukou.ui.video.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.video.fragment.VideoListFragment;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.ralralia.zhoukou.utils.ViewUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 视频列表的一行：封面、时长、标题、简介、播放数、点赞数和分享。isBig 的行封面按 16:9 铺满，
 * 其余按 4:3；点行打开视频，点分享、点赞交给列表的点击监听
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    @ViewInject(R.id.video_img)
    ImageView video_img;
    @ViewInject(R.id.video_time)
    TextView video_time;
    @ViewInject(R.id.video_share)
    ImageView video_share;
    @ViewInject(R.id.video_title)
    TextView video_title;
    @ViewInject(R.id.video_intro)
    TextView video_intro;
    @ViewInject(R.id.video_play)
    TextView video_play;
    @ViewInject(R.id.video_zan)
    TextView video_zan;

    private final VideoListFragment.VideoListClickListener onClistener;

    public VideoViewHolder(View itemView, boolean isBig, VideoListFragment.VideoListClickListener onClistener) {
        super(itemView);
        x.view().inject(this, itemView);
        this.onClistener = onClistener;
        if (isBig) {
            ViewUtils.setViewRate(video_img, 16, 9);
        } else {
            ViewUtils.setViewRate(video_img, 4, 3);
        }
    }

    public void setContent(Content content, Context context) {
        itemView.setTag(content);
        video_share.setTag(content);
        video_zan.setTag(content);
        itemView.setOnClickListener(onClistener);
        video_share.setOnClickListener(onClistener);
        video_zan.setOnClickListener(onClistener);
        video_title.setText(content.getTitle());
        if (TextUtils.isEmpty(content.getSubtitle())) {
            video_intro.setVisibility(View.GONE);
        } else {
            video_intro.setVisibility(View.VISIBLE);
            video_intro.setText(content.getSubtitle());
        }
        video_time.setText(content.getDuration());
        video_play.setText("" + content.getPlayCount());
        video_zan.setText("" + content.getTopCount());
        if (!TextUtils.isEmpty(content.getImgUrl())) {
            GlideUtils.loaderImage(context, content.getImgUrlBig(), video_img);
        }
    }
}
