package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.utils.GlideUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新闻样式的一行（标题、类型角标、发布时间，有图时右侧小图）；点行打开内容
 */
public class NewsViewTempleHolder extends RecyclerView.ViewHolder {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.icon)
    private TextView icon;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.image)
    private ImageView image;

    private Context context;

    public NewsViewTempleHolder(View itemView) {
        super(itemView);
        x.view().inject(this, itemView);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(final Content content) {
        if (content == null) {
            return;
        }
        title.setText(content.getTitle());
        content.setIconType(icon);
        time.setText(content.getPublishTime());
        if (TextUtils.isEmpty(content.getImgUrl())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            GlideUtils.loaderImage(context, content.getImgUrl(), image);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenHandler.openContent(v.getContext(), content);
            }
        });
    }
}
