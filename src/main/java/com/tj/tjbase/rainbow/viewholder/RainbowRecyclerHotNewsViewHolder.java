/*
 * Binds a titled section that lists hot news items vertically, opens the section's column page
 * from its "more" row and picks the divider line's look by theme. The inflater constructor stores
 * the parent's context after the view constructor has found the child views. setItemData uses that
 * context for the adapter, the layout manager, the column launch and the drawable lookup. Each
 * bind makes a new adapter, filled through addContents, and a new listener, so a recycled holder
 * shows only the latest section.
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
import com.tj.tjbase.rainbow.adapter.NewsHotRainbowListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import java.util.List;

public class RainbowRecyclerHotNewsViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout llMore;
    private RecyclerView rvList;
    private TextView tvName;
    private View viewLine;

    public RainbowRecyclerHotNewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_app_home_service_layout_hot_news, parent, false));
        mContext = parent.getContext();
    }

    public RainbowRecyclerHotNewsViewHolder(View itemView) {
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

        // Unlike the horizontal sections, this adapter is built empty from the context and filled
        // afterwards through addContents.
        NewsHotRainbowListAdapter rainbowListAdapter = new NewsHotRainbowListAdapter(mContext);
        rainbowListAdapter.addContents(rainbowBeans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(rainbowListAdapter);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id and title captured at bind time, so the launched column matches the
                // section currently shown.
                TJAppProviderImplWrap.getInstance().lanuchHomeColumnActivity(mContext,hotNewsListSectionId,hotNewsListSectionTitle);
            }
        });
        // With the grey theme on, the line gets the grey shape; otherwise it gets the
        // theme-coloured one. This runs on every bind, so a theme switch shows on the next rebind.
        viewLine.setBackground(mContext.getResources().getDrawable(GrayUitls.isThemeGrey()?R.drawable.shape_r2_line_gary:R.drawable.shape_r2_color_theme));
    }
}
