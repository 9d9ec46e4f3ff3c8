/*
 * Grid adapter whose cells show a column's name and image, loaded through the imageLoader and
 * options that ImageLoaderInterface provides. The list is kept by reference. getItem is
 * bounds-checked for click handlers, while binding relies on RecyclerView's positions.
 */
package com.ralralia.zhoukou.ui.composite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.List;

/**
 * 多栏目宫格：每格一个子栏目的图标和名称
 */
public class MuColumnAdapter extends RecyclerView.Adapter<MuColumnAdapter.ViewHolder> implements ImageLoaderInterface {

    private Context context;
    private List<Column> columns;

    public MuColumnAdapter(Context context) {
        this.context = context;
    }

    public void setColumns(List<Column> columns) {
        // Does not notify; the caller must call notifyDataSetChanged.
        this.columns = columns;
    }

    /**
     * 越界时为 null
     */
    public Column getItem(int position) {
        // A null list or an out-of-range index returns null, for example -1, so callers must check
        // the result.
        if (columns == null || position < 0 || position >= columns.size()) {
            return null;
        }
        return columns.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multiple_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reached only for positions below getItemCount, so columns is non-null here.
        Column column = columns.get(position);
        holder.tvName.setText(column.getName());
        imageLoader.displayImage(column.getColumn_img(), holder.ivIcon, options);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return columns == null ? 0 : columns.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
