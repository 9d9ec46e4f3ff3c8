/*
 * Each banner page receives a list of beans rather than one bean. bindData builds a vertical
 * RecyclerView on that page, fills it through RecyclerItemMultiNewsAdapter, and hands a tapped
 * row's bean to TJAppProviderImplWrap. The Context given at construction serves both the layout
 * manager and opening content.
 */
package com.tj.tjbase.rainbow.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

/**
 * 多行“大家都在看”的竖向轮播：一页几条标题（RecyclerItemMultiNewsAdapter），点击一条打开它。
 */
public class MultiNewsBannerAdapter extends BaseBannerAdapter<List<RainbowBean>> {

    private Context mContext;

    public MultiNewsBannerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<List<RainbowBean>> holder, List<RainbowBean> data, int position, int pageSize) {
        RecyclerView rvList = holder.findViewById(R.id.rv_list);
        // A new layout manager and inner adapter are created on every bind, so a recycled page
        // never shows rows from the list it held before.
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerItemMultiNewsAdapter adapter = new RecyclerItemMultiNewsAdapter(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, (RainbowBean) adapter.getData().get(position));
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rainbow_banner_multi_news_page;
    }
}
