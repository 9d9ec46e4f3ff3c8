/*
 * Binds a web link item on the base text-and-image row, adds tag and pin badges, and on tap
 * launches the web link page with the item id, from-flag and content id. Everything it sets is
 * reset on each bind, so recycled rows carry no earlier state.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;

public class RainbowViewHolder1121 extends BaseRainbowTextImgViewHolder {

    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder1121(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_rainbow_1_12_1_layout, parent, false));
    }

    public RainbowViewHolder1121(View view) {
        super(view);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTop = itemView.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        // The base binds first, then the badges are layered on.
        super.setItemData(rainbowBean);
        String itemTag = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Only a stick status of 1 shows the pin label; other values hide it.
        if (rainbowBean.getStickStatus() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        }else{
            tvTop.setVisibility(View.GONE);
        }
        // Replaced on each bind, capturing the current bean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTypeFlag() must be non-null; its flag is passed through unchanged.
                if (rainbowBean.getTypeFlag().getmFromFlag() != 0) {
                    TJWebProviderImplWrap.getInstance().launchWebLinkActivity(itemView.getContext(),
                            rainbowBean.getId(),
                            rainbowBean.getTypeFlag().getmFromFlag(),
                            rainbowBean.getContentId());
                } else {
                    TJWebProviderImplWrap.getInstance().launchWebLinkActivity(itemView.getContext(),
                            rainbowBean.getId(),
                            rainbowBean.getTypeFlag().getmFromFlag(),
                            rainbowBean.getContentId());
                }
            }
        });
    }
}
