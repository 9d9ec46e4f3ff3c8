/*
 * Binds a content item in the shared text-left, image-right layout. Title and picture are left to
 * the base holder, and this class adds only a row click that asks the app provider to open the
 * bean.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

/**
 * 通用左文右图：没有自己左文右图样式的内容类型（图集、服务……）用它，点击打开内容。
 */
public class RainbowLeftTextRightImgViewHolder extends BaseRainbowTextImgViewHolder {

    public RainbowLeftTextRightImgViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_left_text_right_img_layout, parent, false));
    }

    public RainbowLeftTextRightImgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // Each bind replaces the listener, so a recycled row opens the bean it shows now and not
        // an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
