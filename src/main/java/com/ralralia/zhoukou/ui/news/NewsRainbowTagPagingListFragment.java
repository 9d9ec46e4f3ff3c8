/*
 * Shows one column's content as a paged, refreshable list of rainbow items, requesting the column
 * home-page endpoint and turning each JSON page into a CommonResultBody whose list backs voList.
 * On the first page, a recommendation block and a service-button block are built from the same
 * response and placed at the head of the list. Because getItemViewType returns the position,
 * onCreateViewHolder picks the holder from the item at that index, and onBindViewHolder hands
 * rainbow holders the shared adapter and video helper. The small-video helper is built once, after
 * the first finished load, and moves an inline player into a floating window while its row is
 * scrolled out of view.
 */
package com.ralralia.zhoukou.ui.news;

import android.os.Bundle;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnTemplateStyleData;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.ralralia.zhoukou.ui.find.bean.RainbowServiceRecommendBean;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindMyHorizontalGridViewServiceHolder;
import com.ralralia.zhoukou.utils.ToastTools;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.pagingList.CommomResultList;
import com.tj.tjbase.pagingList.CommonResultBody;
import com.tj.tjbase.pagingList.PagingListRefreshListFragment;
import com.tj.tjbase.pagingList.PagingListViewInterface;
import com.tj.tjbase.rainbow.adapter.BaseRainbowPagingListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder191;
import com.tj.tjplayer.video.base.BaseVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class NewsRainbowTagPagingListFragment extends PagingListRefreshListFragment {

    /**
     * Items shown by the list; returned by getViewListData and indexed by position in
     * getItemCount, onCreateViewHolder and onBindViewHolder.
     */
    private List<RainbowBean> voList = new ArrayList<>();

    /**
     * Column whose content is requested; sent as the "column" field of the request body.
     */
    private int columnId;

    /**
     * Also writes the id into the arguments bundle when one is attached, so initView can read it
     * back after the fragment is recreated; with no bundle only the field changes.
     */
    public void setColumnId(int columnId){
        this.columnId = columnId;
        if (getArguments() != null) {
            getArguments().putInt("columnId", columnId);
        }
    }

    public static NewsRainbowTagPagingListFragment newInstance(int cloumnId){
        NewsRainbowTagPagingListFragment fragment = new NewsRainbowTagPagingListFragment();
        // The empty bundle must be set before setColumnId, otherwise the id would land only in the
        // field and not in the arguments.
        fragment.setArguments(new Bundle());
        fragment.setColumnId(cloumnId);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tjbase_fragment_paginglist_common_list;
    }

    @Override
    protected void initView() {
        // The current field value is the fallback when the arguments lack the key.
        if (getArguments() != null) {
            columnId = getArguments().getInt("columnId", columnId);
        }
        // Starts the first request; later pages are loaded through the paging base class.
        reloadData();
    }

    /**
     * A player shrunk into the small window is first put back into its row, then the shared GSY
     * player is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (smallVideoHelper!=null&&smallVideoHelper.isSmall()) {
            smallVideoHelper.smallVideoToNormal();
        }
        GSYVideoManager.onPause();
    }

    /**
     * Created by initListSmallVideo, so it stays null until the first load has finished; onPause
     * checks for null for this reason.
     */
    GSYVideoHelper smallVideoHelper;
    /**
     * Player options that the adapter receives through setVideoHelper and that each rainbow holder
     * then reads back from the adapter.
     */
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Builds the helper and its options, replaces the list's scroll listeners with one that moves
     * the playing video between its row and a floating window, then binds both to the adapter. It
     * is called from notifyLoadListEnd only while smallVideoHelper is still null.
     */
    private void initListSmallVideo() {
        smallVideoHelper = new GSYVideoHelper(mContext, new BaseVideoPlayer(mContext));
        //配置
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder.setHideActionBar(true)
                        .setHideStatusBar(true)
                        .setNeedLockFull(true)
                        .setCacheWithPlay(true)
                        .setAutoFullWithSize(true)
                        .setShowFullAnimation(false)
                        .setNeedShowWifiTip(true)
                        .setLockLand(true)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                            }

                            // When the small window is closed while the playing row lies outside
                            // the last known visible range, the player is released and the whole
                            // list is rebound.
                            @Override
                            public void onQuitSmallWidget(String url, Object... objects) {
                                super.onQuitSmallWidget(url, objects);
                                //大于0说明有播放,//对应的播放列表TAG
                                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals(RainbowViewHolder191.TAG)) {
                                    int position =smallVideoHelper.getPlayPosition();
                                    // firstVisibleItem and lastVisibleItem come from the latest
                                    // onScrolled call; before any scroll both are 0.
                                    if (position < firstVisibleItem || position > lastVisibleItem) {

                                        smallVideoHelper.releaseVideoPlayer();

                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        })
        ;
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        // Removes any scroll listeners already on the list, so the one added next is the only one
        // tracking visibility.
        getRecyclerView().clearOnScrollListeners();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);




                // The cast requires the list to use a LinearLayoutManager; any other manager would
                // throw ClassCastException here.
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (smallVideoHelper.getPlayPosition() >= 0 &&smallVideoHelper. getPlayTAG().equals(RainbowViewHolder191.TAG)) {
                    int position =smallVideoHelper. getPlayPosition();
                    // Row back on screen: a player sitting in the small window returns to the row.
                    if ( position >= firstVisibleItem &&  position <= lastVisibleItem) {
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    } else {
                        // Row off screen and the player neither small nor full screen: it moves
                        // into a small window.
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            // The window is half the screen width at 16:9; a 1080 px wide screen
                            // gives w = 540 and h = 540 * 9 / 16 = 303 after integer division.
                            int w  = com.shuyu.gsyvideoplayer.utils.CommonUtil.getScreenWidth(mContext)/2 ;
                            int h  = w * 9 / 16;
                            smallVideoHelper.showSmallVideo(new Point(w, h),true , true);
                        }
                    }
                }
            }


        });
        //绑定
        if (adapter instanceof BaseRainbowPagingListAdapter) {
            ((BaseRainbowPagingListAdapter) adapter).setVideoHelper(smallVideoHelper , gsySmallVideoHelperBuilder);
        }

    }

    /**
     * Visible range of adapter positions, written by the scroll listener and read by
     * onQuitSmallWidget.
     */
    int firstVisibleItem,lastVisibleItem;


    @Override
    public int getItemCount() {
        return voList.size();
    }

    /**
     * Every holder is marked non-recyclable so a row, and any player inside it, is not handed to
     * another position; the helper and builder read from the adapter are null until
     * initListSmallVideo has bound them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder!=null)
            holder.setIsRecyclable(false);
        if(holder instanceof BaseRainbowViewHolder){
            BaseRainbowViewHolder holder1 = (BaseRainbowViewHolder) holder;
            holder1.setAdapter(adapter);
            if (adapter instanceof BaseRainbowPagingListAdapter) {
                holder1.setSmallVideoHelper(((BaseRainbowPagingListAdapter) adapter).getSmallVideoHelper());
                holder1.setGsySmallVideoHelperBuilder(((BaseRainbowPagingListAdapter) adapter).getGsySmallVideoHelperBuilder());
            }

            holder1.setItemData(voList.get(position));
        }else if(holder instanceof AppFindMyHorizontalGridViewServiceHolder && voList.get(position) instanceof RainbowServiceRecommendBean){
            RainbowServiceRecommendBean bean = (RainbowServiceRecommendBean) voList.get(position);
            AppFindMyHorizontalGridViewServiceHolder holder1 = (AppFindMyHorizontalGridViewServiceHolder) holder;
            holder1.setContext(mContext);
            // A tapped button with a non-null bean opens its service detail by id.
            holder1.setButtonList(bean.getFindButtonBeans(), 1, new HorizontalGridAppFindListener() {
                @Override
                public void findButtonClick(AppFindButtonBean bean) {
                    if(bean!=null){
                        openServiceDetailCallback(bean.getId());
                    }
                }
            });



        }
    }

    /**
     * viewType is a position here (see getItemViewType), so the holder is chosen from the item at
     * that index: service-recommend items get the horizontal grid layout, every other item goes to
     * RainbowContentTypeFactory by content type and item type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(voList.get(viewType).getItemType().equals(RainbowItemType.SERVICE_RECOMMEND.getType())) {
            return new AppFindMyHorizontalGridViewServiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app_home_service_layout_horizontalgridview, parent, false));
        }
        return RainbowContentTypeFactory.getViewHolder(parent, voList.get(viewType).getTypeContent() , voList.get(viewType).getItemType());
    }

    @Override
    public Map<String, String> getRequestBodyMap() {
        Map<String,String> bodyMap=new HashMap<>();
        bodyMap.put("column", columnId+"");
        bodyMap.put("publishFlag", "1");
        bodyMap.put("focusNo", "5");
        bodyMap.put("nodeCode", TJBase.getInstance().getNodeCode());
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return TJBase.getInstance().getHost()+"v1/getColumnHomePageData";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    public CommonResultBody<CommomResultList> getCommonResultBody(String json) {
        RainbowRecommendBean recommendBean = null;
        RainbowServiceRecommendBean serviceRecommend = null;
        // Only page 0 builds the header blocks; later pages parse just the result, the total and
        // the rainbow list.
        if(getPageNo()==0) {
            List<RainbowBean> recommends = JsonParser.getColumnHomePageRainbowDataForTop(json);

            RainbowRecommendBean recommend = null;

            ColumnTemplateStyleData tempalteStyle = null;
            try {
                // A missing or malformed templateStyle leaves the style null, which is then
                // treated as showing recommendations with the RECOMMEND_101 layout.
                tempalteStyle = JsonParser.gson.fromJson(JsonParser.filterData(json).getJSONObject("templateStyle").toString(), ColumnTemplateStyleData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }



            ColumnTemplateStyleData column191Style = tempalteStyle;


            // The recommendation block needs a non-empty top list and either no style or a style
            // whose display flag is set; its layout type comes from the style's getRecommend().
            if (recommends != null && recommends.size() > 0 && (column191Style == null||column191Style.isIsDisplayRecommended())) {
                recommend = new RainbowRecommendBean(0, 0, 0, 0, column191Style == null ? RainbowItemType.RECOMMEND_101.getType() : column191Style.getRecommend());
                recommend.setRecommendList(recommends);
            }


            // The service block is built only when the parsed button list is non-empty.
            List<AppFindButtonBean> appFindButtonList = JsonParser.getAppFindButtonListTag(json);
            if(appFindButtonList!=null&&appFindButtonList.size()>0){
                serviceRecommend = new RainbowServiceRecommendBean(0,0,0,0);
                serviceRecommend.setFindButtonBeans(appFindButtonList);
            }

            recommendBean = recommend;




        }

        Result result = JsonParser.getResult(json);
        int total = JsonParser.getColumnRainbowListDataTotalNum(json);
        List<RainbowBean> rainbowList = JsonParser.getColumnRainbowData(json);
        // Head order is recommendation at 0 and service at 1; when the page has no rainbow items
        // the list holds only the recommendation, so the service block is appended after it.
        // Without a recommendation the service block goes to index 0.
        if(recommendBean!=null){
            rainbowList.add(0, recommendBean);
            if(serviceRecommend!=null){
                if(rainbowList.size()>1)
                rainbowList.add(1, serviceRecommend);
                else
                    rainbowList.add(serviceRecommend);
            }

            // With a recommendation present a total of 0 is raised to 1, so the reported total is
            // not 0 while the list holds a header block.
            if (total == 0) {
                total = 1;
            }
        }else if(serviceRecommend!=null){
            rainbowList.add(0, serviceRecommend);
        }
        CommonResultBody<CommomResultList> commonResultBody = new CommonResultBody<>();
        // Success flag and total are passed to the result body as strings.
        commonResultBody.setSuc(result.getSuc() + "");
        commonResultBody.setMessage(result.getMsg());
        CommomResultList<RainbowBean> data = new CommomResultList<>();
        data.setList(rainbowList);
        data.setTotal(total+"");
        commonResultBody.setData(data);


        return commonResultBody;
    }

    @Override
    public RecyclerView.Adapter getAdapter(PagingListViewInterface plvi) {
        // The adapter is created once and reused, so setVideoHelper later reaches the same
        // instance that the holders read the helper from.
        if(adapter==null){
            adapter = new BaseRainbowPagingListAdapter(plvi);
        }
        return adapter;
    }

    @Override
    public void notifyLoadListEnd() {
        super.notifyLoadListEnd();
        if (getRecyclerView() == null) {
            return;
        }
        if(smallVideoHelper==null&&mContext!=null) {
            initListSmallVideo();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Shows a loading dialog, fetches the service detail for id and opens it through
     * OpenServiceUtils when suc is 1 and data is present; otherwise a toast shows the server
     * message or a fixed failure text. onFinished closes the dialog.
     */
    private void openServiceDetailCallback(int id){
        showDialog("正在加载……");
        FindServiceApi.getServiceDetail(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // An empty response body shows no toast; the dialog is still closed in onFinished.
                if(!TextUtils.isEmpty(result)) {
                    try {
                        Gson gson = new Gson();
                        AppFindServiceResultBean<ServiceDetail> appFindServiceResultBean = gson.fromJson(result,new TypeToken<AppFindServiceResultBean<ServiceDetail>>(){}.getType());
                        if(appFindServiceResultBean!=null){
                            if(appFindServiceResultBean.getSuc()==1){
                                ServiceDetail serviceDetail = appFindServiceResultBean.getData();
                                if(serviceDetail!=null){
                                    OpenServiceUtils.getInstance().openDetail(mContext,serviceDetail);
                                }else{
                                    ToastTools.showToast(mContext, "请求失败");
                                }


                            }else{
                                ToastTools.showToast(mContext, !TextUtils.isEmpty(appFindServiceResultBean.getMessage())?appFindServiceResultBean.getMessage():"请求失败");
                            }
                        }else{
                            ToastTools.showToast(mContext, "请求失败");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastTools.showToast(mContext, "请求失败");
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastTools.showToast(mContext, "请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }
}
