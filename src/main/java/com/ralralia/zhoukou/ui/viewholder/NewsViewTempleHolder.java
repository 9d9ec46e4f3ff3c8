/*
 * Binds one news row in the template layout to a Content: title, a line joining source and publish
 * time, a picture, and a tap that opens the content. setContext is expected before setData,
 * because the image load is given the stored context.
 */
package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.utils.GlideUtils;

/**
 * 模板样式的新闻行（base_news_item_temple）：标题、来源和时间、图片，点行打开内容
 */
public class NewsViewTempleHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView tvTitle;
    private TextView tvSource;
    private ImageView ivImage;

    public NewsViewTempleHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSource = itemView.findViewById(R.id.tv_source);
        ivImage = itemView.findViewById(R.id.iv_image);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(final Content content) {
        tvTitle.setText(content.getTitle());
        // A null source or time becomes an empty string, and trim drops the joining space; with no
        // source and a time of "10:00" the line reads "10:00", not " 10:00".
        String source = content.getSource() == null ? "" : content.getSource();
        String time = content.getPublishTime() == null ? "" : content.getPublishTime();
        tvSource.setText((source + " " + time).trim());
        GlideUtils.loaderImage(context, content.getImgUrl(), ivImage);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap uses the clicked view's own context rather than the stored field.
                OpenHandler.openContent(v.getContext(), content);
            }
        });
    }
}
