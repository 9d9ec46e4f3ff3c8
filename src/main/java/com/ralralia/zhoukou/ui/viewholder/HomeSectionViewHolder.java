/*
 * Builds one home-page section from a Column: its name, a "more" control that opens the whole
 * column, and a row for each of its contents. setColumn is called on every bind and rebuilds the
 * rows from scratch, so a recycled holder never keeps rows from an earlier column.
 */
package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.utils.GlideUtils;

import java.util.List;

/**
 * 首页的栏目分区：栏目名（点“更多”打开栏目列表）和栏目的内容，点内容打开它
 */
public class HomeSectionViewHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private View llMore;
    private LinearLayout llContents;

    public HomeSectionViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        llMore = itemView.findViewById(R.id.ll_more);
        llContents = itemView.findViewById(R.id.ll_contents);
    }

    /**
     * The listeners capture context and column as final, so each tap opens the column this holder
     * was last bound to.
     */
    public void setColumn(final Context context, final Column column) {
        tvName.setText(column.getName());
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenHandler.openColumn(context, column.getId(), column.getName());
            }
        });
        // Holders are reused, so the old rows are cleared first; without this, rows would pile up
        // on every rebind.
        llContents.removeAllViews();
        List<Content> contents = column.getContents();
        // With a null content list the section shows only its name and the "more" control.
        if (contents == null) {
            return;
        }
        for (final Content content : contents) {
            // The row is inflated with attachToRoot false and added below with explicit
            // MATCH_PARENT width and WRAP_CONTENT height params.
            View row = LayoutInflater.from(context).inflate(R.layout.base_news_item_temple, llContents, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(content.getTitle());
            GlideUtils.loaderImage(context, content.getImgUrl(), (ImageView) row.findViewById(R.id.iv_image));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenHandler.openContent(context, content);
                }
            });
            llContents.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
