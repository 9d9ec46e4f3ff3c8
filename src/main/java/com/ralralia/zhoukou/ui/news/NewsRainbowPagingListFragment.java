/*
 * Shows one news column as a paged list: it sends the column's request, turns each JSON page into
 * a list of RainbowBean rows and draws each row with a view holder chosen by the row's item type.
 * On the first page only, extra rows are built from the same response and spliced in: a
 * recommendation row at the top, a multi-news row just below it and a media-account row around the
 * seventh slot. A subscription query then marks which of those media accounts the user already
 * follows. The fields voList, mediaBeanList and newsListMediaRecommendHolder are shared by
 * parsing, binding, the event-bus observer and the network callbacks. After the first load ends, a
 * floating small video player is set up once and given to the adapter, so video rows bound after
 * that can float their player while it is scrolled out of view.
 */
package com.ralralia.zhoukou.ui.news;

import android.os.Bundle;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnTemplateStyleData;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.ralralia.zhoukou.ui.find.bean.RainbowServiceRecommendBean;
import com.ralralia.zhoukou.ui.find.bean.RainbowServiceRecommendBean2;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindMyHorizontalGridViewServiceHolder;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindMyHorizontalRecyclerViewServiceHolder;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.ToastTools;
import com.tj.baoliao.NewsListBaoLiaoRecommendHolder;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.MediaSubMessageEvent;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.apptheme.ben.AppThemeBean;
import com.tj.tjbase.customview.ClassicsHeaderByHome;
import com.tj.tjbase.function.handler.CallbackInterfaceMediaSub;
import com.tj.tjbase.function.handler.MediaSubHandler;
import com.tj.tjbase.pagingList.CommomResultList;
import com.tj.tjbase.pagingList.CommonResultBody;
import com.tj.tjbase.pagingList.PagingListRefreshListFragment;
import com.tj.tjbase.pagingList.PagingListViewInterface;
import com.tj.tjbase.pagingList.PagingRefreshHeader;
import com.tj.tjbase.rainbow.adapter.BaseRainbowPagingListAdapter;
import com.tj.tjbase.rainbow.bean.MediaBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowItemHotNewsBean;
import com.tj.tjbase.rainbow.bean.RainbowItemHotNewsBean2;
import com.tj.tjbase.rainbow.bean.RainbowItemMultiNewsBean;
import com.tj.tjbase.rainbow.bean.RainbowItemNewsBean;
import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.bean.RainbowMediaRecommendBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.rainbow.bean.RecomBaoLiaoItemNewsBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowRecyclerHotNewsViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowRecyclerHotNewsViewHolder2;
import com.tj.tjbase.rainbow.viewholder.RainbowRecyclerMultiNewsViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowRecyclerNewsViewHolder;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder191;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjmediasub.NewsListMediaRecommendHolder;
import com.tj.tjmediasub.listeners.MyOnItemClickListener;
import com.tj.tjplayer.video.base.BaseVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.xutils.common.Callback;

public class NewsRainbowPagingListFragment extends PagingListRefreshListFragment {
    /**
     * Rows currently shown. Its size is the item count, and a row's index serves as both its
     * adapter position and its view type.
     */
    private List<RainbowBean> voList= new ArrayList<>();
    /**
     * Sent as the "column" request parameter. It is also stored in the arguments bundle, and
     * initView reads it back from there.
     */
    private int columnId;
    private List<AppFindButtonBean> appFindButtonList = new ArrayList<>();
    /**
     * Each of these holds the last holder of its kind that onBindViewHolder bound. Nothing else
     * assigns them.
     */
    private RainbowRecyclerMultiNewsViewHolder rainbowRecyclerMultiNewsViewHolder;
    private RainbowRecyclerNewsViewHolder rainbowRecyclerNewsViewHolder;
    private NewsListBaoLiaoRecommendHolder rainbowRecycleBaoLiaoViewHolder;
    private RainbowRecyclerHotNewsViewHolder rainbowRecyclerHotNewsViewHolder;
    private RainbowRecyclerHotNewsViewHolder2 rainbowRecyclerHotNewsViewHolder2;
    /**
     * Stays null until initListSmallVideo runs after the first list load ends, so onPause and
     * notifyLoadListEnd both check it for null first.
     */
    GSYVideoHelper smallVideoHelper;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Refreshed on every scroll event. When the small window closes, these decide whether the
     * playing row is off screen and its player should be released.
     */
    int firstVisibleItem, lastVisibleItem;

    /**
     * Only the value 1 asks for the custom pull-to-refresh header, and getPagingRefreshHeader also
     * requires a custom theme with a pull picture.
     */
    private int useSelfHeader;

    //媒体号推荐
    private NewsListMediaRecommendHolder newsListMediaRecommendHolder;

    /**
     * Set while page 0 is parsed. The subscription query sets flags on these beans, and the media
     * holder's click handler reads and updates them by index.
     */
    private List<MediaBean> mediaBeanList;

    /**
     * Writes the id both to the field and to the arguments bundle, so initView reads the same
     * value back. If the fragment has no arguments, only the field changes.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() != null) {
            getArguments().putInt("columnId", columnId);
        }
    }

    public void setUseSelfHeader(int useSelfHeader) {
        this.useSelfHeader = useSelfHeader;
        if (getArguments() != null) {
            getArguments().putInt("useSelfHeader", useSelfHeader);
        }
    }

    /**
     * An empty Bundle is attached first so the setters have a bundle to write into.
     */
    public static NewsRainbowPagingListFragment newInstance(int columnId) {
        NewsRainbowPagingListFragment instance = new NewsRainbowPagingListFragment();
        instance.setArguments(new Bundle());
        instance.setColumnId(columnId);
        return instance;
    }

    /**
     * Same as the one-argument factory, but also stores the header flag in the bundle.
     */
    public static NewsRainbowPagingListFragment newInstance(int columnId, int useSelfHeader) {
        NewsRainbowPagingListFragment instance = new NewsRainbowPagingListFragment();
        instance.setArguments(new Bundle());
        instance.setColumnId(columnId);
        instance.setUseSelfHeader(useSelfHeader);
        return instance;
    }

    @Override
    protected void initView() {
        // The current field values serve as defaults, so a key that is missing from the bundle
        // leaves the field unchanged.
        if (getArguments() != null) {
            columnId = getArguments().getInt("columnId", columnId);
            useSelfHeader = getArguments().getInt("useSelfHeader", useSelfHeader);
        }
        reloadData();

        // The observer is tied to the fragment view's lifecycle. Events with a sub id of 0 are ignored,
        // and the update reaches the row only after the media holder has been bound.
        LiveEventBus.get(MediaSubMessageEvent.REFRESH_MEDIA_SUB_STATE, MediaSubMessageEvent.class).observe(getViewLifecycleOwner(), new Observer<MediaSubMessageEvent>() {
            @Override
            public void onChanged(MediaSubMessageEvent t) {
                if (null != t && t.getSubId() != 0) {
                    if(null != newsListMediaRecommendHolder && null != newsListMediaRecommendHolder.getMediaRecommendListAdapter()) {
                        newsListMediaRecommendHolder.getMediaRecommendListAdapter().notifyDataSub(t.getSubId(), t.getSubState());
                    }
                }
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The helper does not exist before the first load ends. If the player is floating, it is
        // returned to its row before GSYVideoManager pauses playback.
        if(null != smallVideoHelper) {
            if (smallVideoHelper.isSmall()) {
                smallVideoHelper.smallVideoToNormal();
            }
        }
        GSYVideoManager.onPause();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tjbase_fragment_paginglist_common_list;
    }

    /**
     * 构建小屏幕播放
     */
    private void initListSmallVideo() {
        // One player and helper serve the whole list. notifyLoadListEnd calls this only while
        // smallVideoHelper is still null, so it runs once per fragment.
        BaseVideoPlayer baseVideoPlayer = new BaseVideoPlayer(getActivity());
        smallVideoHelper = new GSYVideoHelper(getActivity(), baseVideoPlayer);
        //配置
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        // Full-screen playback hides the action bar and status bar, locks to landscape and sizes
        // itself from the video. Play-while-caching is off, and a Wi-Fi tip is shown before
        // playing.
        gsySmallVideoHelperBuilder.setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于等于0说明有播放，且是对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals(RainbowViewHolder191.TAG)) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的是时候
                            if (position < firstVisibleItem || position > lastVisibleItem) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                // The whole list is rebound after the player is released, so the
                                // row that held it is redrawn without it.
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
        // The helper reads its playback options from this builder, so the builder must be fully
        // set up before this call.
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);

        //mRecyclerView滑动监听，当滑动的时候，显示小窗口
        getRecyclerView().clearOnScrollListeners();
        // clearOnScrollListeners just before this removes every listener already attached to the
        // RecyclerView, which leaves this listener as the only one.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager. Any other layout manager would throw
                // ClassCastException on the first scroll.
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                //大于等于0说明有播放
                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals(RainbowViewHolder191.TAG)) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的是时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        // If the player is already floating or full screen, no second small window
                        // is opened.
                        if (smallVideoHelper.isSmall() || smallVideoHelper.isFull()) {
                            return;
                        }
                        // The window is half the screen wide, with a 16:9 height from integer
                        // division. For a 1080 px wide screen that is 540 wide and 540*9/16 = 303
                        // high.
                        int size = CommonUtil.getScreenWidth(mContext) / 2;
                        //小窗口
                        smallVideoHelper.showSmallVideo(new Point(size, size * 9 / 16), true, true);
                    } else {
                        // 播放位置重新可见时，小窗口恢复为普通播放
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    }
                }
            }

        });

        // The helper reaches the view holders only through the adapter, and only when the adapter
        // is a BaseRainbowPagingListAdapter. Holders bound before this point get whatever the
        // adapter held then.
        if (null != adapter && (adapter instanceof BaseRainbowPagingListAdapter)) {
            ((BaseRainbowPagingListAdapter) adapter).setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
        }
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never recycled. Because each position also has its own view type, a holder
        // is never reused for a different row.
        if(holder != null) {
            holder.setIsRecyclable(false);
        }
        // Generic rainbow holders are handled first. Each specialised branch after this one needs
        // both the holder class and the row's bean class to match, and if neither matches, the row
        // is left unbound.
        if(holder instanceof BaseRainbowViewHolder) {
            BaseRainbowViewHolder baseRainbowViewHolder = (BaseRainbowViewHolder) holder;
            // The adapter and its video helper and builder are set before the item data, so the
            // holder has them at hand while it binds.
            baseRainbowViewHolder.setAdapter(adapter);
            if(null != adapter && adapter instanceof BaseRainbowPagingListAdapter) {
                baseRainbowViewHolder.setSmallVideoHelper(((BaseRainbowPagingListAdapter)adapter).getSmallVideoHelper());
                baseRainbowViewHolder.setGsySmallVideoHelperBuilder(((BaseRainbowPagingListAdapter)adapter).getGsySmallVideoHelperBuilder());
            }
            baseRainbowViewHolder.setItemData(voList.get(position));
        } else if ((holder instanceof NewsListMediaRecommendHolder) && (voList.get(position) instanceof RainbowMediaRecommendBean)) {//媒体号
            // Kept so the event-bus observer and the subscription callback can refresh this holder
            // later.
            newsListMediaRecommendHolder = (NewsListMediaRecommendHolder) holder;
            // With an empty or missing media list, the holder gets no data and no click listener.
            if (null != mediaBeanList && mediaBeanList.size() > 0) {
                newsListMediaRecommendHolder.setMediaData(mediaBeanList, new MyOnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // A click goes through these checks in order: if not logged in, open
                        // login; if no phone is bound, show a toast and open the profile; only
                        // then check the subscription.
                        if (!User.getInstance().isLogined()) {
                            TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
                        } else if (!User.getInstance().isBindPhone()) {//未绑定手机号
                            ToastUtils.showToast("请绑定手机号");
                            TJUserProviderImplWrap.getInstance().launchUserInfo(mContext);
                        } else {
                            //需要进行订阅，先Check
                            MediaSubHandler.isSubscribe(mediaBeanList.get(position).getId(), new CallbackInterfaceMediaSub() {
                                @Override
                                public void onComplete(boolean check, int subState) {//check
                                    if (true == check) {
                                        mediaBeanList.get(position).setIsSubscribe(subState);
                                        ((NewsListMediaRecommendHolder) holder).notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }else if ((holder instanceof RainbowRecyclerMultiNewsViewHolder) && (voList.get(position) instanceof RainbowItemMultiNewsBean)) {
            // A single row holds a whole list of news items, which is handed to the holder in one
            // call.
            RainbowItemMultiNewsBean rainbowItemMultiNewsBean = (RainbowItemMultiNewsBean)voList.get(position);
            rainbowRecyclerMultiNewsViewHolder = (RainbowRecyclerMultiNewsViewHolder) holder;
            rainbowRecyclerMultiNewsViewHolder.setItemData(rainbowItemMultiNewsBean.getItemNewsBeanList());
        } else if ((holder instanceof RainbowRecyclerNewsViewHolder) && (voList.get(position) instanceof RainbowItemNewsBean)) {
            RainbowItemNewsBean rainbowItemNewsBean = (RainbowItemNewsBean)voList.get(position);
            rainbowRecyclerNewsViewHolder = (RainbowRecyclerNewsViewHolder) holder;
            rainbowRecyclerNewsViewHolder.setItemData(rainbowItemNewsBean.getItemNewsBeanList());
        }  else if ((holder instanceof NewsListBaoLiaoRecommendHolder) && (voList.get(position) instanceof RecomBaoLiaoItemNewsBean)) { //爆料
            RecomBaoLiaoItemNewsBean baoLiaoBean = ((RecomBaoLiaoItemNewsBean) voList.get(position));
            // The report row gets its list from the bean together with the flag true.
            rainbowRecycleBaoLiaoViewHolder = (NewsListBaoLiaoRecommendHolder) holder;
            rainbowRecycleBaoLiaoViewHolder.setBaoLiaoData(baoLiaoBean.getBaoLiaoList(), true);
        } else if(holder instanceof AppFindMyHorizontalRecyclerViewServiceHolder && (voList.get(position) instanceof RainbowServiceRecommendBean)){
            RainbowServiceRecommendBean rainbowServiceRecommendBean = (RainbowServiceRecommendBean) voList.get(position);
            AppFindMyHorizontalRecyclerViewServiceHolder appFindMyHorizontalRecyclerViewServiceHolder = (AppFindMyHorizontalRecyclerViewServiceHolder)holder;
            // The context is set before the button list because the button taps open service
            // details through mContext.
            appFindMyHorizontalRecyclerViewServiceHolder.setContext(mContext);
            appFindMyHorizontalRecyclerViewServiceHolder.setButtonList(rainbowServiceRecommendBean.getFindButtonBeans(), new HorizontalGridAppFindListener() {
                @Override
                public void findButtonClick(AppFindButtonBean appFindButtonBean) {
                    if(appFindButtonBean != null) {
                        // A null button is ignored. Otherwise the button's id is used to fetch the
                        // service detail and open it.
                        openServiceDetailCallback(appFindButtonBean.getId());
                    }
                }
            });
        } else if(holder instanceof AppFindMyHorizontalGridViewServiceHolder && (voList.get(position) instanceof RainbowServiceRecommendBean2)){
            RainbowServiceRecommendBean2 rainbowServiceRecommendBean2 = (RainbowServiceRecommendBean2) voList.get(position);
            AppFindMyHorizontalGridViewServiceHolder findMyHorizontalGridViewServiceHolder = (AppFindMyHorizontalGridViewServiceHolder)holder;
            findMyHorizontalGridViewServiceHolder.setContext(mContext);
            // The grid version of the service row takes the extra argument 1 along with the same
            // click handling as the horizontal list.
            findMyHorizontalGridViewServiceHolder.setButtonList(rainbowServiceRecommendBean2.getFindButtonBeans(), 1, new HorizontalGridAppFindListener() {
                @Override
                public void findButtonClick(AppFindButtonBean appFindButtonBean) {
                    if(appFindButtonBean != null) {
                        openServiceDetailCallback(appFindButtonBean.getId());
                    }
                }
            });
        } else if ((holder instanceof RainbowRecyclerHotNewsViewHolder) && (voList.get(position) instanceof RainbowItemHotNewsBean)) {
            RainbowItemHotNewsBean rainbowItemHotNewsBean = (RainbowItemHotNewsBean)voList.get(position);
            rainbowRecyclerHotNewsViewHolder = (RainbowRecyclerHotNewsViewHolder) holder;
            // The two hot-news holder kinds each get the hot list of their own bean type.
            rainbowRecyclerHotNewsViewHolder.setItemData(rainbowItemHotNewsBean.getItemNewsHotList());
        } else if ((holder instanceof RainbowRecyclerHotNewsViewHolder2) && (voList.get(position) instanceof RainbowItemHotNewsBean2)) {
            RainbowItemHotNewsBean2 rainbowItemHotNewsBean2 = (RainbowItemHotNewsBean2)voList.get(position);
            rainbowRecyclerHotNewsViewHolder2 = (RainbowRecyclerHotNewsViewHolder2) holder;
            rainbowRecyclerHotNewsViewHolder2.setItemData(rainbowItemHotNewsBean2.getItemNewsHotList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is returned as the view type, so every row has its own type. For example,
        // row 3 gets view type 3, and onCreateViewHolder then reads voList.get(3).
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's item-type string is compared against known types in a fixed order. Any row
        // that matches none of them is built by RainbowContentTypeFactory from its typeContent and
        // itemType.
        if(voList.get(viewType).getItemType().equals(RainbowItemType.MEDIA_RECOMMEND.getType())) {
            return TJMediaSubProviderImplWrap.getInstance().getNewsListMediaRecommendHolder(LayoutInflater.from(mContext), parent);
        } else if(voList.get(viewType).getItemType().equals(RainbowItemType.RAINBOW_ITEM_NEWS.getType())) {
            return new RainbowRecyclerNewsViewHolder(LayoutInflater.from(mContext), parent);
        }  else if(voList.get(viewType).getItemType().equals(RainbowItemType.RAINBOW_ITEM_MULTI_NEWS.getType())) {
            return new RainbowRecyclerMultiNewsViewHolder(LayoutInflater.from(mContext), parent);
        } else if(voList.get(viewType).getItemType().equals(RainbowItemType.SERVICE_RECOMMEND.getType())){
            // The service rows inflate their own layouts here, while the other holders inflate
            // their views themselves from the inflater and parent.
            return new AppFindMyHorizontalRecyclerViewServiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app_home_service_layout_horizontalrecyclerview, parent, false));
        } else if(voList.get(viewType).getItemType().equals(RainbowItemType.SERVICE_RECOMMEND_2.getType())){
            return new AppFindMyHorizontalGridViewServiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app_home_service_layout_horizontalgridview, parent, false));
        } else if(voList.get(viewType).getItemType().equals(RainbowItemType.RAINBOW_ITEM_NEWS_HOT.getType())) {
            return new RainbowRecyclerHotNewsViewHolder(LayoutInflater.from(mContext), parent);
        }  else if(voList.get(viewType).getItemType().equals(RainbowItemType.RAINBOW_ITEM_NEWS_HOT_2.getType())) {
            return new RainbowRecyclerHotNewsViewHolder2(LayoutInflater.from(mContext), parent);
        }
        return RainbowContentTypeFactory.getViewHolder(parent, voList.get(viewType).getTypeContent(), voList.get(viewType).getItemType());
    }

    @Override
    public Map<String, String> getRequestBodyMap() {
        // Every value is sent as a string. publishFlag is fixed at "1" and focusNo at "5", and
        // memberId is added only when a user is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("column", "" + columnId);
        map.put("publishFlag", "1");
        map.put("focusNo", "5");
        if(User.getInstance().isLogined()) {
            map.put("memberId", "" + User.getInstance().getUserId());
        }
        map.put("nodeCode", TJBase.getInstance().getNodeCode());
        return map;
    }

    @Override
    public String getRequestServerUrl() {
        // The path is appended to the host as given, so the host is expected to end with a slash.
        return TJBase.getInstance().getHost() + "v1/getColumnHomePageData";
    }

    @Override
    public List getViewListData() {
        // Returns the same list that getItemCount and the bind methods read.
        return voList;
    }

    @Override
    public CommonResultBody<CommomResultList> getCommonResultBody(String json) {
        // Each of the three extra rows stays null unless page 0 builds it, and on later pages only
        // the server rows are returned.
        RainbowBean rainbowRecommendBean = null, rainbowMediaRecommenBean = null;
        RainbowItemMultiNewsBean rainbowItemMultiNewsBean = null;
        //首次必须知道是否显示个性化推荐
        if(getPageNo() == 0) {
            // If templateStyle cannot be read, the exception is only logged. The style stays null,
            // and the recommendation row is skipped.
            List<RainbowBean> rainbowRecommendList =  JsonParser.getColumnHomePageRainbowDataForTop(json);
            ColumnTemplateStyleData columnTemplateStyleData = null;
            try {
                columnTemplateStyleData = JsonParser.gson.fromJson(JsonParser.filterData(json).getJSONObject("templateStyle").toString(), ColumnTemplateStyleData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The recommendation row needs three things: a non-empty top list, a parsed template
            // style, and its display flag set.
            if(null != rainbowRecommendList && rainbowRecommendList.size()>0) {
                if(null != columnTemplateStyleData) {
                    if(columnTemplateStyleData.isIsDisplayRecommended()) {
                        rainbowRecommendBean = new RainbowRecommendBean(0, 0, 0, 0, columnTemplateStyleData.getRecommend());
                        ((RainbowRecommendBean) rainbowRecommendBean).setRecommendList(rainbowRecommendList);
                    }
                }
            }
            //媒体号推荐
            mediaBeanList = JsonParser.getColumnRainbowListRecommendMediaData(json);
            // The media row is built only when the response contains media accounts. The
            // subscription query runs at the same time, and it can finish before or after the
            // holder is bound.
            if (null != mediaBeanList && mediaBeanList.size()>0) {
                rainbowMediaRecommenBean = new RainbowMediaRecommendBean(0, 0, 0, 0);
                ((RainbowMediaRecommendBean) rainbowMediaRecommenBean).setMediaBeanList(mediaBeanList);
                //查询已订阅节目
                getSubscribeFreChannelIds();
            }
            //新闻推荐
            List<RainbowBean> rainbowNewsList = JsonParser.getRainbowNewsList(json);
            // The news list goes into a single multi-news row rather than becoming separate rows.
            if(null != rainbowNewsList && rainbowNewsList.size()>0) {
                rainbowItemMultiNewsBean = new RainbowItemMultiNewsBean(0, 0, 0, 0);
                rainbowItemMultiNewsBean.setItemNewsBeanList(rainbowNewsList);
            }
        }
        Result result = JsonParser.getResult(json);
        // These come from the same JSON: the total, and the page's server rows that the extra rows
        // are spliced into.
        int total = JsonParser.getColumnRainbowListDataTotalNum(json);
        List<RainbowBean> rainbowBeanList = JsonParser.getColumnRainbowData(json);

        if(null != rainbowRecommendBean) {
            // A total of 0 is raised to 1 when the recommendation row is added, so that page still
            // reports at least one item.
            if(total == 0) {
                total = 1;
            }
            // Worked order for 10 server rows S0 to S9 with every extra row present: R goes to
            // index 0, then the media row M goes to index 6 (before S5), then the news row N goes
            // to index 1. The result is R, N, S0 to S4, M, S5 to S9.
            rainbowBeanList.add(0, rainbowRecommendBean);
            if(null != rainbowMediaRecommenBean) {
                //到第六条插入
                if(rainbowBeanList.size()>6) {
                    // The media row is inserted at index 6 only when more than 6 rows exist. With
                    // exactly 6 or fewer, it is appended to the end.
                    rainbowBeanList.add(6, rainbowMediaRecommenBean);
                } else {
                    rainbowBeanList.add(rainbowMediaRecommenBean);
                }
            }
        } else {
            if(null != rainbowMediaRecommenBean) {
                // Without a recommendation row the same rule applies. For 3 server rows this gives
                // S0, S1, S2, M, and the news row then goes to index 0.
                if(rainbowBeanList.size()>6) {
                    rainbowBeanList.add(6, rainbowMediaRecommenBean);
                } else {
                    rainbowBeanList.add(rainbowMediaRecommenBean);
                }
            }
        }
        if(null != rainbowItemMultiNewsBean) {
            // The news row goes directly below the recommendation row, or at the very top if there
            // is none. It is inserted last, so it pushes every later row, the media row included,
            // down by one.
            rainbowBeanList.add(null != rainbowRecommendBean ? 1 : 0, rainbowItemMultiNewsBean);
        }
        CommonResultBody<CommomResultList> commonResultBody = new CommonResultBody<CommomResultList>();
        // suc and total are converted to strings, which is the form the result body stores.
        commonResultBody.setSuc("" + result.getSuc());
        commonResultBody.setMessage(result.getMsg());
        CommomResultList commomResultList = new CommomResultList();
        commomResultList.setList(rainbowBeanList);
        commomResultList.setTotal("" + total);
        commonResultBody.setData(commomResultList);
        return commonResultBody;
    }

    /**
     * 获取已订阅的id
     */
    private void getSubscribeFreChannelIds() {//如果已登录，获取已订阅节目
        // Runs only when a user is logged in, and it only sets flags: an account whose id is not
        // in "ids" keeps whatever state it already had.
        if (User.isAlreadyLogined()) {
            Api.getSubscribeFreChannelIds(new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = JsonParser.filterData(result).getJSONArray("ids");
                        // For each id, the first media bean with the same id is marked as
                        // subscribed, and the inner loop then stops. Null beans are skipped.
                        for (int index = 0; index < jsonArray.length(); index++) {
                            int subscribeId = jsonArray.optInt(index);
                            if(null != mediaBeanList && mediaBeanList.size()>0) {
                                for(int indexMedia = 0; indexMedia < mediaBeanList.size(); indexMedia++) {
                                    MediaBean mediaBean = mediaBeanList.get(indexMedia);
                                    if(null != mediaBean) {
                                        if(subscribeId == mediaBean.getId()) {
                                            mediaBean.setIsSubscribe(1);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // If the media holder has not been bound yet, the flags stay on the beans
                        // and show up when it is.
                        if(null != newsListMediaRecommendHolder) {
                            newsListMediaRecommendHolder.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        // A JSON error is only logged, and the subscription flags are left as they
                        // were.
                        e.printStackTrace();
                    }
                }

                // Network errors, cancellation and completion are all ignored, so the media row
                // keeps its unsubscribed defaults.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(PagingListViewInterface pagingListViewInterface) {
        // The adapter is created once and reused on later calls, so the video helper set on it in
        // initListSmallVideo stays in place.
        if(adapter == null) {
            adapter = new BaseRainbowPagingListAdapter(pagingListViewInterface);
        }
        return adapter;
    }

    @Override
    public PagingRefreshHeader getPagingRefreshHeader() {
        // The custom header is used only when useSelfHeader is 1, the theme is custom and the
        // theme has a pull picture URL. In any other case this returns null.
        boolean isCustomTheme = AppThemeManager.getInstance().isCustomTheme();
        AppThemeBean appThemeBean = AppThemeManager.getInstance().getAppTheme();
        if(useSelfHeader == 1 && isCustomTheme && !TextUtils.isEmpty(appThemeBean.getPullPictureUrl())) {
            PagingRefreshHeader pagingRefreshHeader = new PagingRefreshHeader(new ClassicsHeaderByHome(mContext));
            // The header is 200 high, can be dragged to at most its own height (rate 1) and
            // triggers a refresh at 0.8 of that height.
            pagingRefreshHeader.setHeaderHeight(200f);
            pagingRefreshHeader.setHeaderMaxDragRate(1f);
            pagingRefreshHeader.setHeaderTriggerRate(0.8f);
            return pagingRefreshHeader;
        }
        return null;
    }

    @Override
    public void notifyLoadListEnd() {
        // The base handling runs first. The small player is then built only if the RecyclerView
        // and the context exist and no helper has been made yet.
        super.notifyLoadListEnd();
        //构建小屏幕播放，只加载一次
        if(getRecyclerView() != null && smallVideoHelper == null) {
            if(mContext != null) {
                initListSmallVideo();
            }
        }
    }

    /**
     * 通过服务id 获取详情并跳转服务
     * @param bundSupplyerServiceId
     */
    private void openServiceDetailCallback(final int bundSupplyerServiceId) {
        // The loading dialog stays up until onFinished, which closes it on success, error and
        // cancel alike.
        showDialog("正在加载……");
        FindServiceApi.getServiceDetail(bundSupplyerServiceId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty response shows no toast, and only the dialog closes.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // The detail opens only when the body parses, suc is 1 and data is
                        // present. Otherwise a toast shows the server message, or a generic
                        // failure text when the message is empty.
                        AppFindServiceResultBean<ServiceDetail> appFindServiceResultBean = new Gson().fromJson(result, new TypeToken<AppFindServiceResultBean<ServiceDetail>>() {
                        }.getType());
                        if (null != appFindServiceResultBean) {
                            if (appFindServiceResultBean.getSuc() == 1) {
                                final ServiceDetail serviceDetail =appFindServiceResultBean.getData();
                                if(serviceDetail != null) {
                                    //打开 详情
                                    OpenServiceUtils.getInstance().openDetail(mContext, serviceDetail);
                                } else {
                                    ToastTools.showToast(mContext, "请求失败");
                                }
                            } else {//异常处理
                                ToastTools.showToast(mContext, !TextUtils.isEmpty(appFindServiceResultBean.getMessage()) ? appFindServiceResultBean.getMessage() : "请求失败");
                            }
                        } else {//非正常JSON数据
                            ToastTools.showToast(mContext, "请求失败");
                        }
                    } catch (Exception ex) {
                        // A malformed body that makes Gson throw ends up here, and the user sees
                        // the generic failure toast.
                        ex.printStackTrace();
                        ToastTools.showToast(mContext, "请求失败");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows the same generic failure toast.
                ToastTools.showToast(mContext, "请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Called once the request ends, whatever the outcome, so the dialog never stays
                // open.
                dismissDialog();
            }
        });
    }
}
