/*
 * Text-and-image card for a followed-sections feed, binding the base content and then a tag and a
 * conditional more link. When the bean reports more items, the source/time row opens the home
 * column screen using the section id and title supplied by the setters. Those fields are read at
 * tap time, so they should be set before the user can tap; unset, the screen receives 0 and null.
 * A tap on the rest of the row opens the item's content through the app provider.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

public class RainbowViewHolder151Focus extends BaseRainbowTextImgViewHolder {
    private TextView tvTag;
    private TextView tvMore;
    private RelativeLayout rlSourceTime;

    //推荐我的关注相关
    private int hotNewsListSectionId;//栏目Id
    private String hotNewsListSectionTitle;//栏目名称


    public void setHotNewsListSectionId(int hotNewsListSectionId) {
        this.hotNewsListSectionId = hotNewsListSectionId;
    }

    public void setHotNewsListSectionTitle(String hotNewsListSectionTitle) {
        this.hotNewsListSectionTitle = hotNewsListSectionTitle;
    }

    public RainbowViewHolder151Focus(LayoutInflater inflater, ViewGroup group) {
        this(inflater.inflate(R.layout.item_rainbow_1_5_1_layout_focus, group, false));
    }

    public RainbowViewHolder151Focus(View view) {
        super(view);
        tvTag = view.findViewById(R.id.tv_tag);
        tvMore = view.findViewById(R.id.tv_more);
        rlSourceTime = view.findViewById(R.id.rl_source_time);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // Re-set on every bind so the tap opens the bean currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
        String itemTag = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // A true isHaseMore turns the source/time row into a link to the section screen.
        if (rainbowBean.isHaseMore()) {
            tvMore.setVisibility(View.VISIBLE);
            // Reads hotNewsListSectionId and hotNewsListSectionTitle when tapped, not when bound.
            rlSourceTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TJAppProviderImplWrap.getInstance().lanuchHomeColumnActivity(itemView.getContext(), hotNewsListSectionId, hotNewsListSectionTitle);
                }
            });
        } else {
            tvMore.setVisibility(View.GONE);
            // Clearing the listener does not reset clickable, which setting a listener had turned
            // on; disabling it stops a reused row from still consuming taps.
            rlSourceTime.setOnClickListener(null);
            rlSourceTime.setClickable(false);
        }
    }
}
