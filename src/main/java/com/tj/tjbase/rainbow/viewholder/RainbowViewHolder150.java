/*
 * Extends the base text card with a tag label and a pinned marker, and makes a row tap open the
 * item through the app provider's content handler.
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

public class RainbowViewHolder150 extends BaseRainbowTextViewHolder {
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder150(LayoutInflater inflater, ViewGroup group) {
        this(inflater.inflate(R.layout.item_rainbow_1_5_0_layout, group, false));
    }

    public RainbowViewHolder150(View view) {
        super(view);
        tvTag = view.findViewById(R.id.tv_tag);
        tvTop = view.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        // The base binding runs first; this class then sets only the views it added.
        super.setItemData(rainbowBean);
        String itemTag = rainbowBean.getItemTag();
        // A null or empty tag uses GONE, so the label takes no space in the row.
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Only a stick status of exactly 1 shows the pinned marker; every other value hides it.
        if (rainbowBean.getStickStatus() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
        // A view holds one click listener, so setting it after super.setItemData replaces any row
        // listener set earlier on itemView.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
