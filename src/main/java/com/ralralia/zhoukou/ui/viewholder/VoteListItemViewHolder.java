/*
 * Binds one row of a vote list from either a Vote through setData or a Content through setContent,
 * showing the title, an image and a state badge chosen from the numeric status. Only setData fills
 * the time range text.
 */
package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Vote;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VoteListItemViewHolder extends RecyclerView.ViewHolder implements ImageLoaderInterface {
    @ViewInject(R.id.vote_state_icon)
    private ImageView icon;

    @ViewInject(R.id.vote_title)
    private TextView title;

    @ViewInject(R.id.vote_time)
    private TextView vote_time;

    @ViewInject(R.id.vote_image)
    private ImageView image;

    /**
     * Set only by the two-argument constructor; no code shown reads it.
     */
    private Resources resources;

    public VoteListItemViewHolder(View itemView) {
        super(itemView);
        x.view().inject(this, itemView);
    }

    public VoteListItemViewHolder(View itemView, Context context) {
        super(itemView);
        x.view().inject(this, itemView);
        resources = context.getResources();
    }

    public void setData(final Context mContext, Vote vote) {
        title.setText(vote.getTitle());
        // Each time string loses its last three characters, so "12:30:45" becomes "12:30"; a null
        // string or one shorter than three characters throws here.
        String startTime = vote.getStartTime().substring(0, vote.getStartTime().length() - 3);
        String endTime = vote.getEndTime().substring(0, vote.getEndTime().length() - 3);
        // The start and end parts are joined with 至.
        vote_time.setText(startTime + "至" + endTime);
        GlideUtils.loaderImage(mContext, vote.getImage(), image);
        //-1：未开始；1：开始；0：结束
        if (vote.getStatus() == -1) {
            icon.setImageResource(R.mipmap.tjuser_willstart);
        } else if (vote.getStatus() == 1) {
            icon.setImageResource(R.mipmap.tjuser_playing);
        } else if (vote.getStatus() == 0) {
            icon.setImageResource(R.mipmap.tjuser_over);
        }
    }

    /**
     * vote_time is not touched here, so it keeps whatever text an earlier bind left in it.
     */
    public void setContent(final Context mContext, Content content) {
        title.setText(content.getTitle());
        GlideUtils.loaderImage(mContext, content.getImgUrlBig(), image);
        //-1：未开始；1：开始；0：结束
        if (content.getStatus() == -1) {
            icon.setImageResource(R.mipmap.tjuser_willstart);
        } else if (content.getStatus() == 1) {
            icon.setImageResource(R.mipmap.tjuser_playing);
        } else if (content.getStatus() == 0) {
            icon.setImageResource(R.mipmap.tjuser_over);
        }
    }

}
