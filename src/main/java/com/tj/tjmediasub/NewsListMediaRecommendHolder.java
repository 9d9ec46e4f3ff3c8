/*
 * A list row that holds a horizontal list of recommended media accounts. The constructor inflates
 * the row and wires two click paths on the inner adapter. setMediaData supplies both the data and
 * the listener for the subscribe button, and callers keep the adapter through the getter so they
 * can refresh subscribe states later.
 */
package com.tj.tjmediasub;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.rainbow.bean.MediaBean;
import com.tj.tjmediasub.adapter.MediaRecommendListAdapter;
import com.tj.tjmediasub.listeners.MyOnItemClickListener;

import java.util.List;

/**
 * 新闻列表中的媒体号推荐：横向排列的媒体号，点击进入详情，点击订阅按钮交给 MyOnItemClickListener
 */
public class NewsListMediaRecommendHolder extends RecyclerView.ViewHolder {

    private final MediaRecommendListAdapter adapter = new MediaRecommendListAdapter();
    private MyOnItemClickListener listener;

    public NewsListMediaRecommendHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.tjmedia_holder_news_recommend, parent, false));
        RecyclerView recyclerView = itemView.findViewById(R.id.rv_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Sends both the media id and the row position to the detail screen, reading the id from
        // the adapter's data at the clicked position.
        adapter.setOnItemClickListener((a, view, position) -> view.getContext().startActivity(
                new Intent(view.getContext(), MediaDetailActivity.class)
                        .putExtra(MediaDetailActivity.MediaDetail_ID, adapter.getData().get(position).getId())
                        .putExtra(MediaDetailActivity.MediaDetail_POS, position)));
        // Child clicks come from the sub_state view registered in the adapter. They are ignored
        // until setMediaData provides a listener, and passing null later turns them off again.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });
    }

    public void setMediaData(List<MediaBean> mediaBeanList, MyOnItemClickListener listener) {
        this.listener = listener;
        adapter.setList(mediaBeanList);
    }

    public MediaRecommendListAdapter getMediaRecommendListAdapter() {
        return adapter;
    }

    /**
     * Redraws every media item after the caller has changed their data in place.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
