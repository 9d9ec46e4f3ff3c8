/*
 * RecyclerView adapter for a grid of subcolumns. Each item shows a column's name and image,
 * loading the image through the imageLoader and options that ImageLoaderInterface provides. If a
 * click listener from ChildTabFragment is set, each item view is tagged with its Column so the
 * listener can tell which one was tapped.
 */
package com.ralralia.zhoukou.ui.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.video.fragment.ChildTabFragment;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ChildTabAdapter extends RecyclerView.Adapter implements ImageLoaderInterface {
    private LayoutInflater inflater;
    private List<Column> columns;
    private ChildTabFragment.ItemClickListener itemClickListener;


    public ChildTabAdapter(Context context) {
        //数据源
        columns = new ArrayList<>();
        //layout安装服务
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must refresh the adapter
     * afterwards. Null is allowed and counts as empty.
     */
    public void setColumnList(List<Column> data) {
        this.columns = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的View
        View v = inflater.inflate(R.layout.child_rel_grid_item, null);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Column column = columns.get(position);
        if (column != null) {
            viewHolder.title.setText(column.getName());
            imageLoader.displayImage(column.getColumn_img(), viewHolder.img, options);
            // The tag and listener are attached only while a listener exists, so it must be set
            // before items bind. A recycled view keeps the tag and listener from its last bind.
            if (itemClickListener != null) {
                viewHolder.view.setTag(column);
                viewHolder.view.setOnClickListener(itemClickListener);
            }


        }
    }

    @Override
    public int getItemCount() {
        if (columns != null) {
            return columns.size();
        }
        return 0;
    }

    public void setItemClickListener(ChildTabFragment.ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(R.id.title)
        private TextView title;
        @ViewInject(R.id.img)
        private ImageView img;

        private View view;


        public ViewHolder(View itemView) {
            super(itemView);
            // xUtils fills the annotated title and img fields from itemView, so this must run
            // before any bind reads them.
            x.view().inject(this, itemView);
            this.view = itemView;
        }
    }


}
