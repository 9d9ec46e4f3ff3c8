/*
 * Lists related videos in a single row layout. setVideoList appends Content items, and
 * onCreateViewHolder inflates a row whose inner ViewHolder finds its views and attaches the click
 * listener to the row container. onBindViewHolder fills the texts, loads the cover through the
 * loader and options from ImageLoaderInterface, and tags the container with the Content for the
 * listener. The listener is read when each holder is created, so setItemClickListener must run
 * before rows appear; earlier holders never get it.
 */
package com.ralralia.zhoukou.ui.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.video.fragment.VideoRelativeFragment;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关列表Adapter
 *
 */
public class VideoRetiveListAdapter extends RecyclerView.Adapter implements
        ImageLoaderInterface {

    private VideoRelativeFragment.ItemOnClickListener itemClickListener;

    private List<Content> videoList;
    private LayoutInflater inflater;// 动态布局映射

    /**
     * 带上下文的构造方法
     *
     * @param context
     */
    public VideoRetiveListAdapter(Context context) {
        // Only the inflater is kept; the context itself is not stored.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置数据源
     *
     * @param list
     */
    public void setVideoList(List<Content> list) {
        // Appends to any earlier data. The argument must be non-null, since addAll is called on it
        // directly.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        videoList.addAll(list);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.fragment_videorel_list_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
        ViewHolder holder = (ViewHolder) vh;
        Content content = videoList.get(position);
        // A null entry writes nothing, so the row keeps whatever it showed before.
        if (content != null) {
            holder.rel.setTag(content);
            holder.title.setText(content.getTitle());
            holder.time.setText(content.getDuration());
            holder.play_count.setText("" + content.getPlayCount());
            // Only the small image URL is used here, unlike the other video holders, which prefer
            // the big one.
            imageLoader.displayImage(content.getImgUrl(), holder.img, options);
        }
    }

    @Override
    public int getItemCount() {
        if (videoList != null) {
            return videoList.size();
        } else {
            return 0;
        }
    }

    /**
     * A non-static inner class, so it can read the adapter's itemClickListener while it is
     * constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView img;
        private TextView time;
        private TextView play_count;
        private RelativeLayout rel;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.videolist_title);
            img = view.findViewById(R.id.videolist_img);
            time = view.findViewById(R.id.videolist_time);
            play_count = view.findViewById(R.id.videolist_play);
            rel = view.findViewById(R.id.rel);
            // With no listener set yet, the row stays without a click handler for its whole life,
            // because binding never attaches one.
            if (itemClickListener != null) {
                rel.setOnClickListener(itemClickListener);
            }
        }

    }

    public void setItemClickListener(VideoRelativeFragment.ItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
