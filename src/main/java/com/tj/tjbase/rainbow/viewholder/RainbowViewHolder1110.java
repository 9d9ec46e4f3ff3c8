/*
 * Binds an audio item on top of the base text-and-image row: after the base bind it forces the
 * photo visible, shows the duration and toggles the tag and pin badges. The bean must be a
 * RainbowAudioBean for the duration cast.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

public class RainbowViewHolder1110 extends BaseRainbowTextImgViewHolder {
    private TextView tvLength;
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder1110(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_11_0_layout, parent, false));
    }

    public RainbowViewHolder1110(View itemView) {
        super(itemView);
        tvLength = itemView.findViewById(R.id.tv_length);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTop = itemView.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // Set after super.setItemData, so this visibility is the one that stays.
        ivPhoto.setVisibility(View.VISIBLE);
        tvLength.setText(((RainbowAudioBean) rainbowBean).getDuration());
        String itemTag = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Only a stick status of 1 shows the pin label; any other value hides it.
        if (rainbowBean.getStickStatus() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        }else{
            tvTop.setVisibility(View.GONE);
        }
        // Re-registered each bind with the current bean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(),rainbowBean);
            }
        });
    }
}
