/*
 * Wraps a nested list of reports for use as one row in a news list. The constructor builds a
 * vertical RecyclerView with a MAIN_LIST adapter and wires the more link to BaoLiaoActivity.
 * setBaoLiaoData swaps in new rows each time the host binds the holder.
 */
package com.tj.baoliao;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.baoliao.adapter.BaoLiaoListAdapter;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表中的爆料推荐：标题栏（"更多"进入爆料首页）和爆料列表
 */
public class NewsListBaoLiaoRecommendHolder extends RecyclerView.ViewHolder {

    private final BaoLiaoListAdapter adapter;

    public NewsListBaoLiaoRecommendHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.tjbaoliao_holder_news_recommend, parent, false));
        RecyclerView recyclerView = itemView.findViewById(R.id.rv_baoliao);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Starts empty; rows arrive only through setBaoLiaoData.
        adapter = new BaoLiaoListAdapter(itemView.getContext(), BaoLiaoListAdapter.MAIN_LIST, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        itemView.findViewById(R.id.tv_more).setOnClickListener(v ->
                BaoLiaoActivity.launch(v.getContext(), BaoLiaoListAdapter.MAIN_LIST));
    }

    /**
     * @param isFromRecommend 为 true 时各行不显示点赞和评论
     */
    public void setBaoLiaoData(List<BaoLiaoListBean> list, boolean isFromRecommend) {
        // The flag is set before the list, so the new rows bind with it.
        adapter.setFromRecommend(isFromRecommend);
        adapter.setList(list);
    }
}
