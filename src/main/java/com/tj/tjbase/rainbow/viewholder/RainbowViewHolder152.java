/*
 * Extends the base three-image text card with a tag label and makes a row tap open the item
 * through the app provider.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

public class RainbowViewHolder152 extends BaseRainbowTextThreeImgViewHolder{
    private TextView tvTag;

    public RainbowViewHolder152(LayoutInflater inflater, ViewGroup group) {
        this(inflater.inflate(R.layout.item_rainbow_1_5_2_layout, group, false));
    }

    public RainbowViewHolder152(View view) {
        super(view);
        tvTag = view.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        // The base binds its shared content first; only the tag is handled here.
        super.setItemData(rainbowBean);
        String itemTag = rainbowBean.getItemTag();
        // Shown with the tag's text when it is non-empty; a null or empty tag collapses the label
        // with GONE so it takes no space.
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Replaces the row's listener on every bind so the tap opens this bean's content.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
