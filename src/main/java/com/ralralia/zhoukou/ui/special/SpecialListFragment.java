/*
 * Shows a paged list for one category of a special topic on top of the paging base fragment, which
 * calls the URL, body map and parser hooks defined here. The topic and category ids come from the
 * arguments set by newInstance and are read in onCreate, before any request is built. voList backs
 * the item count and binding, and view types are assigned lazily per distinct pair of content type
 * and item type, so the rainbow factory can build the matching holder for each row.
 */
package com.ralralia.zhoukou.ui.special;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.api.JsonParser;
import com.tj.tjbase.R;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.pagingList.CommomResultList;
import com.tj.tjbase.pagingList.CommonResultBody;
import com.tj.tjbase.pagingList.PagingListRefreshListFragment;
import com.tj.tjbase.pagingList.PagingListViewInterface;
import com.tj.tjbase.rainbow.adapter.BaseRainbowPagingListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专题一个分类（栏目）的内容，分页的彩虹列表
 */
public class SpecialListFragment extends PagingListRefreshListFragment {

    private int contentClassifyId;
    private int specialId;
    /**
     * Handed to the base through getViewListData; getItemCount and binding both read rows from it.
     */
    private final List<RainbowBean> voList = new ArrayList<>();
    /**
     * One sample bean per view type; a type's number is its index in this list.
     */
    private final List<RainbowBean> viewTypeBeans = new ArrayList<>();

    public static SpecialListFragment newInstance(int contentClassifyId, int specialId) {
        SpecialListFragment fragment = new SpecialListFragment();
        Bundle args = new Bundle();
        args.putInt("contentClassifyId", contentClassifyId);
        args.putInt("specialId", specialId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0, and the request then sends 0 for each.
        if (getArguments() != null) {
            contentClassifyId = getArguments().getInt("contentClassifyId");
            specialId = getArguments().getInt("specialId");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tjbase_fragment_paginglist_common_list;
    }

    @Override
    protected void initView() {
        // Requests the first page as soon as the view is set up.
        reloadData();
    }

    @Override
    public String getRequestServerUrl() {
        return TJBase.getInstance().getHost() + "listSpecialContentsByContentClassifyId";
    }

    @Override
    public Map<String, String> getRequestBodyMap() {
        Map<String, String> bodyMap = new HashMap<>();
        // Ids are sent as decimal strings, e.g. 12 becomes "12".
        bodyMap.put("specialId", specialId + "");
        bodyMap.put("contentClassifyId", contentClassifyId + "");
        bodyMap.put("nodeCode", TJBase.getInstance().getNodeCode());
        return bodyMap;
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    public CommonResultBody<CommomResultList> getCommonResultBody(String json) {
        Result result = JsonParser.getResult(json);
        // Parses the items for this category; a null result becomes an empty list below, so the
        // body holds a list either way.
        List<RainbowBean> list = JsonParser.listSpecialContentsByContentClassifyId(json, contentClassifyId);
        CommonResultBody<CommomResultList> body = new CommonResultBody<>();
        // The success flag and message come from the common result wrapper and are turned into
        // strings for the paging body.
        body.setSuc(result.getSuc() + "");
        body.setMessage(result.getMsg());
        CommomResultList<RainbowBean> data = new CommomResultList<>();
        data.setList(list != null ? list : new ArrayList<RainbowBean>());
        // The total count from the response is also passed on as a string.
        data.setTotal(JsonParser.getColumnRainbowListDataTotalNum(json) + "");
        body.setData(data);
        return body;
    }

    @Override
    public RecyclerView.Adapter getAdapter(PagingListViewInterface pagingListViewInterface) {
        // Built once and reused, so later calls return the same adapter.
        if (adapter == null) {
            adapter = new BaseRainbowPagingListAdapter(pagingListViewInterface);
        }
        return adapter;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    /**
     * 按内容类型分配视图类型，建行时按类型找到对应的内容
     */
    @Override
    public int getItemViewType(int position) {
        RainbowBean bean = voList.get(position);
        // Linear scan over known types: rows with pairs (A,x), (B,y), (A,x) get types 0, 1, 0; an
        // unseen pair is appended and gets the next index.
        for (int i = 0; i < viewTypeBeans.size(); i++) {
            RainbowBean typeBean = viewTypeBeans.get(i);
            if (typeBean.getTypeContent() == bean.getTypeContent() && TextUtils.equals(typeBean.getItemType(), bean.getItemType())) {
                return i;
            }
        }
        // The list is only added to here, so a number once handed out stays valid for
        // onCreateViewHolder.
        viewTypeBeans.add(bean);
        return viewTypeBeans.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index returned earlier by getItemViewType, so this sample bean carries
        // the row's type pair.
        RainbowBean bean = viewTypeBeans.get(viewType);
        return RainbowContentTypeFactory.getViewHolder(parent, bean.getTypeContent(), bean.getItemType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other classes are left unbound.
        if (holder instanceof BaseRainbowViewHolder) {
            BaseRainbowViewHolder viewHolder = (BaseRainbowViewHolder) holder;
            // Each bind passes the shared adapter along with the bean at this position.
            viewHolder.setAdapter(adapter);
            viewHolder.setItemData(voList.get(position));
        }
    }
}
