/*
 * Binds a video list item with a cover image from the base text-image holder, a duration label and
 * an optional tag, and opens the item's content through TJAppProviderImplWrap when the row is
 * tapped.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

/**
 * <br/>单张图片item视频
 *
 */
public class RainbowViewHolder190 extends BaseRainbowTextImgViewHolder {


    private TextView tvLength;
    private TextView tvTag;

    public RainbowViewHolder190(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_rainbow_1_9_0_layout, parent, false));
    }


    public RainbowViewHolder190(View itemView) {
        super(itemView);
        tvLength = itemView.findViewById(R.id.tv_length);
        tvTag = itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(RainbowBean bean) {
        super.setItemData(bean);
        ivPhoto.setVisibility(View.VISIBLE);
        // The cast throws ClassCastException unless the adapter binds a RainbowVideoBean to this
        // holder.
        RainbowVideoBean rainbowVideoBean = (RainbowVideoBean) bean;
        tvLength.setText(rainbowVideoBean.getDuration());
        String tagName = bean.getItemTag();
        // TextUtils.isEmpty covers both null and empty, so a missing tag collapses the label with
        // GONE instead of leaving blank space.
        if (!TextUtils.isEmpty(tagName)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tagName);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind, so a recycled row opens the bean
        // it was last bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), bean);
            }
        });

    }


}
