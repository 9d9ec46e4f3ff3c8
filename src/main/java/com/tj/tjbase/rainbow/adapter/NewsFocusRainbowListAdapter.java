/*
 * Shows the same list as NewsHotRainbowListAdapter and keeps its rows, binding and
 * position-as-type scheme. Rows are instead built by the factory's focus method, which receives
 * this section's id and title.
 */
package com.tj.tjbase.rainbow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;

/**
 * 要闻区块里的列表：各行用焦点新闻样式，并带上区块的栏目 id 和名称（行的“更多”打开这个栏目）。
 */
public class NewsFocusRainbowListAdapter extends NewsHotRainbowListAdapter {

    /**
     * Read when each holder is created, so the setters must run before rows are built; unset
     * values stay 0 and null.
     */
    private int hotNewsListSectionId;
    private String hotNewsListSectionTitle;

    public NewsFocusRainbowListAdapter(Context context) {
        super(context);
    }

    public void setHotNewsListSectionId(int hotNewsListSectionId) {
        this.hotNewsListSectionId = hotNewsListSectionId;
    }

    public void setHotNewsListSectionTitle(String hotNewsListSectionTitle) {
        this.hotNewsListSectionTitle = hotNewsListSectionTitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position (see the parent's getItemViewType), so this is the bean of
        // the row being created.
        RainbowBean bean = contents.get(viewType);
        return RainbowContentTypeFactory.getFocusViewHolder(parent, bean.getTypeContent(), bean.getItemType(),
                hotNewsListSectionId, hotNewsListSectionTitle);
    }
}
