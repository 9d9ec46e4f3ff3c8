/*
 * Base adapter for the horizontal grid that keeps the RecyclerView-style create/bind split on a
 * BaseAdapter. getView makes a holder only when there is no view to reuse and stores it in the
 * view's tag. Reused views get their holder back from the tag, and both paths end in
 * onBindViewHolder, so subclasses bind every field on each call.
 */
package com.ralralia.zhoukou.view.horizontalgridview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of a {@link HorizontalGridView}: rows are made by onCreateViewHolder, reused, and filled
 * by onBindViewHolder.
 */
public abstract class AbsGridAdapter<T> extends BaseAdapter {

    /**
     * A null list is read as empty by getCount.
     */
    private final List<T> datas;

    public AbsGridAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and are not stable across
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent);
            convertView = holder.itemView;
            // The tag holds the holder, so a reused convertView finds its holder without searching
            // the views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public static class ViewHolder {
        public final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The first lookup of an id searches the row and stores the result in the SparseArray;
         * later binds of the same row read it from there.
         */
        public View findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
