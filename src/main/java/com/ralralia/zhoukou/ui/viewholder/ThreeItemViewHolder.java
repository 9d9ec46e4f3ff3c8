/*
 * Binds one list row that holds a pair of small content tiles and one large tile below or beside
 * them, each showing a title and an image loaded through GlideUtils and opening its Content
 * through OpenHandler when tapped. The constructor fills every @ViewInject field from itemView, so
 * setData can only run on a constructed holder. setData decides visibility per slot: the pair row
 * disappears when both small items are null, a single missing small item leaves an empty slot, and
 * a null large item removes the large tile.
 */
package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ThreeItemViewHolder extends RecyclerView.ViewHolder implements ImageLoaderInterface {
    @ViewInject(R.id.big_layout)
    private ViewGroup big_layout;
    @ViewInject(R.id.icon)
    private TextView icon;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.image)
    private ImageView image;
    @ViewInject(R.id.double_item_layout)
    private ViewGroup double_item_layout;
    @ViewInject(R.id.layout1)
    private ViewGroup layout1;
    @ViewInject(R.id.layout2)
    private ViewGroup layout2;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.title2)
    private TextView title2;
    @ViewInject(R.id.image1)
    private ImageView image1;
    @ViewInject(R.id.image2)
    private ImageView image2;

    public ThreeItemViewHolder(View itemView) {
        super(itemView);
        x.view().inject(this, itemView);
    }

    public void setData(final Content content1, final Content content2, final Content contentBig, Context context) {
        // Only when both small items are null is the pair row set to GONE, so it takes no space in
        // the row.
        if (content1 == null && content2 == null) {
            double_item_layout.setVisibility(View.GONE);
        } else {
            double_item_layout.setVisibility(View.VISIBLE);
            if (content1 != null) {
                layout1.setVisibility(View.VISIBLE);
                title1.setText(content1.getTitle());
                GlideUtils.loaderImage(context, content1.getImgUrl(), image1);
                // A fresh listener is set on every bind, replacing the one from whatever Content
                // this recycled holder showed before.
                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenHandler.openContent(v.getContext(), content1);
                    }
                });
            } else {
                // INVISIBLE keeps the slot's space in the layout, unlike GONE, so the present tile
                // is not stretched or moved into the empty slot.
                layout1.setVisibility(View.INVISIBLE);
            }

            if (content2 != null) {
                layout2.setVisibility(View.VISIBLE);
                title2.setText(content2.getTitle());
                GlideUtils.loaderImage(context, content2.getImgUrl(), image2);
                layout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenHandler.openContent(v.getContext(), content2);
                    }
                });
            } else {
                layout2.setVisibility(View.INVISIBLE);
            }
        }
        if (contentBig != null) {
            big_layout.setVisibility(View.VISIBLE);
            // Only the large tile has an icon label; the Content itself decides what that text
            // view shows.
            contentBig.setIconType(icon);
            title.setText(contentBig.getTitle());
            GlideUtils.loaderImage(context, contentBig.getImgUrl(), image);
            big_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenHandler.openContent(v.getContext(), contentBig);
                }
            });
        }else {
            // GONE here removes the large tile's space entirely, while the pair row above is
            // handled on its own.
            big_layout.setVisibility(View.GONE);
        }


    }
}
