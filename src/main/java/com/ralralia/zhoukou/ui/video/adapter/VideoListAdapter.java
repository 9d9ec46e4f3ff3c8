/*
 * Feeds a RecyclerView of Content items whose row holder is chosen by a template style string, not
 * by the item. getItemViewType is not overridden, so every row uses the holder picked from
 * StyleType.typeTheme: 191, 192, 193 or a default. Data grows through setVideoList appends and is
 * emptied by clearList. onCreateViewHolder reads the style and the click listener when it builds
 * holders, so both should be set first. onBindViewHolder dispatches on the holder class to fill it
 * from the Content at that position.
 */
package com.ralralia.zhoukou.ui.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.styletype.StyleType;
import com.ralralia.zhoukou.ui.video.fragment.VideoListFragment;
import com.ralralia.zhoukou.ui.video.viewholder.VideoViewHolder;
import com.ralralia.zhoukou.ui.viewholder.NewsViewTempleHolder;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ImageLoaderInterface {
    private Context context;
    private ArrayList<Content> videoList;
    private String templateStyle;
    private VideoListFragment.VideoListClickListener onClistener;

    /**
     * 保存上下文的构造方法
     *
     */
    public VideoListAdapter(Context context1) {
        // The context is kept for the setContent and setContext calls made while binding.
        context = context1;
    }

    /***
     * 获取数据源中指定下标的
     *
     * @param position
     * @return
     */
    public Content getItem(int position) {
        // Returns null until setVideoList has run; getItemCount is then 0, so binding does not ask
        // for rows.
        if (videoList != null)
            return videoList.get(position);
        else
            return null;
    }

    /***
     * 更新数据源
     *
     * @param videoList
     */
    public void setVideoList(ArrayList<Content> videoList) {
        // Appends rather than replaces; callers wanting fresh data call clearList first. A null or
        // empty argument still creates the list but adds nothing.
        if (this.videoList == null)
            this.videoList = new ArrayList<Content>();
        if (videoList != null && videoList.size() > 0)
            this.videoList.addAll(videoList);
    }

    public void setOnClistener(VideoListFragment.VideoListClickListener onClistener) {
        this.onClistener = onClistener;
    }

    /***
     * 清除数据源
     */
    public void clearList() {
        if (videoList != null)
            videoList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A missing or empty style falls through to the plain layout with VideoViewHolder's flag
        // set to false.
        if (!TextUtils.isEmpty(templateStyle)) {
            // Code 191 uses the new1 layout with the flag true, 192 uses VideoListViewHolder1, 193
            // reuses the news template holder, and any other code gets the plain layout.
            if (StyleType.typeTheme(templateStyle) == 191) {//视频
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_list_item_new1, parent, false);
                return new VideoViewHolder(view, true, onClistener);
            } else if (StyleType.typeTheme(templateStyle) == 192) {//视频
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_list_item_new, parent, false);
                return new VideoListViewHolder1(view);
            } else if (StyleType.typeTheme(templateStyle) == 193) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_news_item_temple, parent, false);
                return new NewsViewTempleHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_list_item, parent, false);
                return new VideoViewHolder(view, false, onClistener);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_list_item, parent, false);
            return new VideoViewHolder(view, false, onClistener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Content content = getItem(position);
        if (null != holder) {
            // Every bound holder is marked non-recyclable, so RecyclerView will not reuse it for
            // another position.
            holder.setIsRecyclable(false);
        }
        // VideoViewHolder got the listener at construction, while VideoListViewHolder1 receives it
        // on each bind.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).setContent(content, context);
        } else if (holder instanceof VideoListViewHolder1) {
            ((VideoListViewHolder1) holder).setContent(content, context, onClistener);
        } else if (holder instanceof NewsViewTempleHolder) {
            ((NewsViewTempleHolder) holder).setContext(context);
            ((NewsViewTempleHolder) holder).setData(content);
        }
    }


    @Override
    public int getItemCount() {
        if (videoList == null)
            return 0;
        return videoList.size();
    }

    public void setTemplateStyle(String templateStyle) {
        // Null is stored as "", which onCreateViewHolder treats the same as no style.
        if (null == templateStyle) {
            templateStyle = "";
        }
        this.templateStyle = templateStyle;
    }

}
