/*
 * Binds a titled section whose items scroll in a horizontal list, and whose "more" row posts a
 * navigation event. The inflater constructor inflates the layout through the view constructor,
 * which looks up the list, title and "more" views. Only after that does it store the parent's
 * context. setItemData reads that context for the layout manager, so a holder built with the
 * view-only constructor has none. Each call to setItemData builds a fresh adapter and layout
 * manager and replaces the click listener, so rebinding a recycled holder keeps nothing from the
 * previous section.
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
import com.tj.tjbase.bean.HotDuZheList;
import com.tj.tjbase.bean.HotNewsListSection;
import com.tj.tjbase.rainbow.adapter.HomeListDuZheAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.MainEventMessageBean;

import java.util.List;

public class RainbowRecyclerDuZheViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout llMore;
    private RecyclerView rvList;
    private TextView tvName;

    public RainbowRecyclerDuZheViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_layout_focus_duzhe_list, parent, false));
        // This is set after this(...) returns, because a constructor call must come first; the
        // view constructor therefore cannot use mContext.
        mContext = parent.getContext();
    }

    public RainbowRecyclerDuZheViewHolder(View itemView) {
        super(itemView);
        rvList = itemView.findViewById(R.id.rv_list);
        tvName = itemView.findViewById(R.id.tv_name);
        llMore = itemView.findViewById(R.id.ll_more);
    }

    public void setItemData(HotDuZheList hotNewsList) {
        HotNewsListSection hotNewsListSection = hotNewsList.getHotNewsListSection();
        // The section id and title are kept in locals, so the click listener below captures the
        // values from this bind instead of reading the section later.
        int columnId = hotNewsListSection.getId();
        String column = hotNewsListSection.getTitle();
        tvName.setText(column);
        List<RainbowBean> rainbowBeans = hotNewsList.getRainbowBeanList();
        HomeListDuZheAdapter homeListAdapter = new HomeListDuZheAdapter(rainbowBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(homeListAdapter);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 1000 with position 3 and the section id and title (the tab finds
                // the column by its title). The video holder posts the same code with position 0.
                MainEventMessageBean mainEventMessageBean = new MainEventMessageBean(1000);
                mainEventMessageBean.setPosition(3);
                mainEventMessageBean.setChannelId(columnId);
                mainEventMessageBean.setChannelName(column);
                EventBusUtil.postEvent(mainEventMessageBean);

            }
        });
    }
}
