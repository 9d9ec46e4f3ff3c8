/*
 * Shows a list of image source strings as item views, each one a comment_image_item layout whose
 * ImageView is filled by Glide; setDatas swaps in a new list and triggers a redraw.
 */
package com.ralralia.zhoukou.ui.comment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralralia.zhoukou.R;

import java.util.ArrayList;

public class CommentImageAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> datas = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list
     * appear here after the next refresh.
     */
    public void setDatas(ArrayList<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public CommentImageAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.comment_image_item, null);
        ImageView imageView = view.findViewById(R.id.image);
        Glide.with(activity).load(datas.get(position)).into(imageView);
        return view;
    }
}
