/*
 * Holds the views of a 16:9 video row and fills them from a Content. The constructor uses xUtils
 * injection to bind the annotated fields to views found by id, then sizes the cover to 16:9.
 * setContent writes the text fields and loads the cover. It attaches the given listener to the
 * share and like views, tagging each with the Content so the listener can tell which item was
 * tapped.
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

public class VideoListViewHolder extends RecyclerView.ViewHolder {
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
    @ViewInject(R.id.video_zan)
    TextView video_zan;

    public VideoListViewHolder(View itemView) {
        super(itemView);
        // Injection must come first, because the fields stay null until it runs and setViewRate
        // reads video_img.
        x.view().inject(this, itemView);
        ViewUtils.setViewRate(video_img, 16, 9);
    }

    public void setContent(Content content, Context context, VideoListFragment.VideoListClickListener onClistener) {
        // Both clickable views carry the Content as their tag, so one shared listener can recover
        // the item from the tapped view.
        video_share.setTag(content);
        video_zan.setTag(content);
        video_share.setOnClickListener(onClistener);
        video_zan.setOnClickListener(onClistener);
        video_title.setText(content.getTitle());
        // An empty subtitle hides the intro, and a present one sets VISIBLE explicitly so a row
        // hidden earlier shows again.
        if (TextUtils.isEmpty(content.getSubtitle())) {
            video_intro.setVisibility(View.GONE);
        } else {
            video_intro.setVisibility(View.VISIBLE);
            video_intro.setText(content.getSubtitle());
        }
        video_time.setText(content.getDuration());
        // Prefixing an empty string turns the count into a String before it reaches setText.
        video_play.setText("" + content.getPlayCount());
        video_zan.setText("" + content.getTopCount());
        // The big image is preferred and the small one is the fallback. If both are empty, the
        // drawable is cleared so no earlier cover lingers.
        String imgUrl = TextUtils.isEmpty(content.getImgUrlBig()) ? content.getImgUrl() : content.getImgUrlBig();
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.loaderImage(context, imgUrl, video_img);
        } else {
            video_img.setImageDrawable(null);
        }
    }
}
