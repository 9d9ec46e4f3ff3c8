/*
 * Binds a titled focus-news section in a vertical list, opens the section's column page from its
 * "more" row and picks the divider line's drawable by theme. It follows the same flow as the
 * hot-news holder, but uses a different layout and an adapter that is also told the section's id
 * and title. The inflater constructor stores the parent's context only after the view constructor
 * has found the child views. setItemData needs that context for the adapter, the layout manager,
 * the launch and the drawable.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.HotNewsList;
import com.tj.tjbase.bean.HotNewsListSection;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.rainbow.adapter.NewsFocusRainbowListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import java.util.List;

public class RainbowRecyclerHotNewsViewHolder2 extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout llMore;
    private RecyclerView rvList;
    private TextView tvName;
    private View viewLine;

    public RainbowRecyclerHotNewsViewHolder2(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_layout_focus_news, parent, false));
        mContext = parent.getContext();
    }

    public RainbowRecyclerHotNewsViewHolder2(View itemView) {
        super(itemView);
        rvList = itemView.findViewById(R.id.rv_list);
        tvName = itemView.findViewById(R.id.tv_name);
        llMore = itemView.findViewById(R.id.ll_more);
        viewLine = itemView.findViewById(R.id.view_line_1);
    }

    public void setItemData(HotNewsList hotNewsList) {
        HotNewsListSection hotNewsListSection = hotNewsList.getHotNewsListSection();
        int hotNewsListSectionId = hotNewsListSection.getId();
        String hotNewsListSectionTitle = hotNewsListSection.getTitle();
        tvName.setText(hotNewsListSectionTitle);

        List<RainbowBean> rainbowBeans = hotNewsList.getRainbowBeanList();

        NewsFocusRainbowListAdapter rainbowListAdapter = new NewsFocusRainbowListAdapter(mContext);
        // The section id and title are handed to the adapter before its contents are added, so
        // both are set by the time it holds any items.
        rainbowListAdapter.setHotNewsListSectionId(hotNewsListSectionId);
        rainbowListAdapter.setHotNewsListSectionTitle(hotNewsListSectionTitle);
        rainbowListAdapter.addContents(rainbowBeans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(rainbowListAdapter);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch as the "more" row in the hot-news holder, using the id and title
                // captured at bind time.
                TJAppProviderImplWrap.getInstance().lanuchHomeColumnActivity(mContext,hotNewsListSectionId,hotNewsListSectionTitle);
            }
        });
        // Grey shape under the grey theme, theme-coloured shape otherwise; the choice is made
        // again on every bind.
        viewLine.setBackground(mContext.getResources().getDrawable(GrayUitls.isThemeGrey()? R.drawable.shape_r2_line_gary:R.drawable.shape_r2_color_theme));
    }
}
