/*
 * Binds a video row from a Content the same way as the 16:9 holder, but with a 4:3 cover and no
 * like view. Only the share view receives the listener and the Content tag. VideoListAdapter
 * creates this holder for style code 192 and passes the listener on each bind.
 */
package com.ralralia.zhoukou.ui.video.adapter;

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

public class VideoListViewHolder1 extends RecyclerView.ViewHolder {
    @ViewInject(R.id.video_img)
    ImageView video_img;
    @ViewInject(R.id.video_time)
    TextView video_time;
    @ViewInject(R.id.video_share)
    ImageView video_share;//分享
    @ViewInject(R.id.video_title)
    TextView video_title;
    @ViewInject(R.id.video_intro)
    TextView video_intro;
    @ViewInject(R.id.video_play)
    TextView video_play;

    public VideoListViewHolder1(View v) {
        super(v);
        // Fields are injected by id before the 4:3 sizing reads video_img.
        x.view().inject(this, v);
        ViewUtils.setViewRate(video_img, 4, 3);
    }

    public void setContent(Content content, Context context, VideoListFragment.VideoListClickListener onClistener) {
        // The tag lets the shared listener find which item's share button was pressed.
        video_share.setTag(content);
        video_share.setOnClickListener(onClistener);
        video_title.setText(content.getTitle());
        // The visibility is set both ways so a row that was hidden earlier becomes visible when a
        // subtitle exists.
        if (TextUtils.isEmpty(content.getSubtitle())) {
            video_intro.setVisibility(View.GONE);
        } else {
            video_intro.setVisibility(View.VISIBLE);
            video_intro.setText(content.getSubtitle());
        }
        video_time.setText(content.getDuration());
        video_play.setText("" + content.getPlayCount());
        // The big image is preferred with the small one as fallback; with neither, the cover is
        // cleared.
        String imgUrl = TextUtils.isEmpty(content.getImgUrlBig()) ? content.getImgUrl() : content.getImgUrlBig();
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.loaderImage(context, imgUrl, video_img);
        } else {
            video_img.setImageDrawable(null);
        }
    }
}
