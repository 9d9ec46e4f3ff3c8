/*
 * Tag strip for sub-columns: each row shows a Column's name, and selectPotition marks one row
 * through setSelected, which the row layout can style. Clicking a row moves the selection and then
 * tells the ItemClickListener the position. The layout id is a constructor argument so a subclass
 * can swap in a different row layout.
 */
package com.ralralia.zhoukou.ui.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;

import java.util.List;

/**
 * 二级栏目的横向标签，选中的标签高亮；点标签时通知页面切换到该栏目
 */
public class NewsTagAdapter extends RecyclerView.Adapter<NewsTagAdapter.ViewHolder> {

    private final int layoutId;
    private ItemClickListener itemClickListener;
    private List<Column> tagList;
    /**
     * Starts at 0, so the first tag is highlighted until a caller or a click changes it.
     */
    private int selectPotition = 0;

    public NewsTagAdapter(Context context, ItemClickListener itemClickListener) {
        this(itemClickListener, R.layout.item_news_tag);
    }

    protected NewsTagAdapter(ItemClickListener itemClickListener, int layoutId) {
        this.itemClickListener = itemClickListener;
        this.layoutId = layoutId;
    }

    public void setTagList(List<Column> tagList) {
        this.tagList = tagList;
    }

    /**
     * Rebinds every row, so the old highlight is cleared at the same time as the new one is set.
     */
    public void setSelectPotition(int selectPotition) {
        this.selectPotition = selectPotition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Needs setTagList first; with no list getItemCount returns 0, so binding is never
        // reached.
        holder.tvName.setText(tagList.get(position).getName());
        holder.tvName.setSelected(position == selectPotition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the listener sees the new
                // highlight already in place.
                setSelectPotition(position);
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagList == null ? 0 : tagList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClickListener {
        void itemClick(int potition);
    }
}
