/*
 * Binds a video section into a horizontal list, using the section data of a HotVideoList. The
 * inflater constructor stores the parent's context after the view constructor has looked up the
 * list, title and "more" views. setItemData needs that context for the layout manager and for
 * opening an item. Each bind creates a new adapter over the section's list, a new layout manager
 * and new listeners, so a recycled holder keeps nothing from an earlier section.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tj.tjbase.R;
import com.tj.tjbase.bean.HotNewsListSection;
import com.tj.tjbase.bean.HotVideoList;
import com.tj.tjbase.rainbow.adapter.HomeListVideoAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.MainEventMessageBean;

import java.util.List;

/**
 * Section with a horizontal video row. The "more" button posts event 1000 with position 0 and the
 * section id and title, and tapping an item opens it.
 */
public class RainbowRecyclerVideoViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout llMore;
    private RecyclerView rvList;
    private TextView tvName;

    public RainbowRecyclerVideoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_layout_focus_video_list, parent, false));
        // Assigned after this(...) returns; the view-only constructor leaves it unset.
        mContext = parent.getContext();
    }

    public RainbowRecyclerVideoViewHolder(View itemView) {
        super(itemView);
        rvList = itemView.findViewById(R.id.rv_list);
        tvName = itemView.findViewById(R.id.tv_name);
        llMore = itemView.findViewById(R.id.ll_more);
    }

    public void setItemData(HotVideoList hotVideoList) {
        HotNewsListSection hotNewsListSection = hotVideoList.getHotNewsListSection();
        // Kept as locals so the "more" listener posts the values from this bind.
        int columnId = hotNewsListSection.getId();
        String column = hotNewsListSection.getTitle();
        tvName.setText(column);
        List<RainbowBean> rainbowBeans = hotVideoList.getRainbowBeanList();
        HomeListVideoAdapter homeListAdapter = new HomeListVideoAdapter(rainbowBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(homeListAdapter);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainEventMessageBean mainEventMessageBean = new MainEventMessageBean(1000);
                // The event carries the section id and title captured at bind time, alongside the
                // fixed position.
                mainEventMessageBean.setPosition(0);
                mainEventMessageBean.setChannelId(columnId);
                mainEventMessageBean.setChannelName(column);
                EventBusUtil.postEvent(mainEventMessageBean);

            }
        });
        // The item listener is attached to the adapter rather than to the RecyclerView, so it is
        // rebuilt with each new adapter on every bind.
        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked entry is read from the adapter's own data at the given position.
                // Anything that is not a RainbowBean is ignored, so clicking it does nothing.
                Object object = adapter.getData().get(position);
                if (object instanceof RainbowBean) {
                    RainbowBean rainbowBean = (RainbowBean) object;
                    TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, rainbowBean);
                }
            }
        });
    }
}
