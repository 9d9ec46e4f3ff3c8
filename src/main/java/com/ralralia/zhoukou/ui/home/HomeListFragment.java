/*
 * Builds the home screen list: a pull-to-refresh list whose first page of data yields an optional
 * banner header, a row of service buttons and a news section, while later pages append news to
 * that section. Refresh resets the shared page cursor and load-more advances it, and a failed
 * later page steps the cursor back. The service row is refetched from the member's subscriptions
 * after each first-page load, on EventBus code 1001 and on login or logout, replacing the
 * type-2000 item or inserting it at the top. Scrolling fades the top bar from transparent to the
 * theme color over the banner height, pull gestures show or hide that bar, and weather comes from
 * the host activity.
 */
package com.ralralia.zhoukou.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.AppFindServiceEditListActivity;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.RainbowServiceRecommendBean;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.home.adapter.HomeListAdapter;
import com.ralralia.zhoukou.ui.home.adapter.HomeListBVPAdapter;
import com.ralralia.zhoukou.ui.home.bean.HomeListMultiEntity;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.ui.voicedication.VoiceType;
import com.ralralia.zhoukou.utils.KLAnimationUtils;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjscan.wrap.TJScanProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.route.tjweather.wrap.TJWeatherProviderImplWrap;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.even.EventMessage;
import com.tj.tjweather.bean.Weather;
import com.tj.tjweather.listener.WeatherListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;
import com.zhpan.indicator.base.IIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

/**
 * 首页列表
 */
public class HomeListFragment extends JBaseFragment {
    /**
     * Holds multi-type items located by item type through getPosition: type 2000 carries the
     * service buttons and type 1000 the accumulated news list.
     */
    private HomeListAdapter homeListAdapter;
    /**
     * Shared paging cursor: onRefresh resets it, onLoadMore advances it, onError steps it back,
     * and loadData's success callback reads it to choose between rebuilding and appending.
     */
    private Page page = new Page();
    /**
     * Set in onAttach only when the host is a MainActivity, and cleared in onDetach.
     */
    private MainActivity mainActivity;
    private Weather weather;
    /**
     * Recreated empty on every loadData; handlerContentList fills it and hands it to the adapter
     * with setList.
     */
    private List<HomeListMultiEntity> homeListMultiEntities;
    /**
     * First-page news items; later pages addAll into this same list, so the type-1000 item always
     * wraps the full accumulated list.
     */
    private List<RainbowBean> rainbowBeanList;
    private RainbowServiceRecommendBean rainbowServiceRecommendBean;
    private SmartRefreshView mRvList;
    private ImageView ivWeather, ivScan;
    private TextView tvTemperature;
    /**
     * Scroll distance over which the top bar fades in; set in getHeadView, so it stays 0 until a
     * banner header has been built.
     */
    private int bannerHeight;
    private LinearLayout llTopHead, llWeather;
    /**
     * True after the footer moves with a positive offset, false after the header does; it keeps
     * the top-bar animation from reacting while loading more.
     */
    private boolean isLoadMore;
    /**
     * Whether the top bar was last animated to shown; it lets the hide animation run once per pull
     * instead of on every header move.
     */
    private boolean is = true;

    /**
     * initView must run before fitsLayoutOverlap because it assigns llTopHead, and initView also
     * starts the first load; the EventBus registration feeds onMessageEvent and is undone in
     * onDestroy.
     */
    @Override
    protected void initEventAndData() {
        initView();
        fitsLayoutOverlap();
        //注册eventBus
        EventBus.getDefault().register(this);

        loginEventBus();//登录广播
    }

    /**
     * Each call starts a fresh entity list and asks for weather, then requests page data for the
     * current page; success on the first page rebuilds the list, success on any later page appends
     * news.
     */
    private void loadData() {
        homeListMultiEntities = new ArrayList<>();
        //加载天气
        loadWeatherTaskByCode();
        Api.getColumnHomePageData(8, page, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Rolls the cursor back so the next load-more asks for the same page again, e.g.
                // page 3 fails, the cursor drops to 2, and the next nextPage returns it to 3.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or error alike, ending the refresh or load-more state based
                // on the adapter's current data.
                SmartRefreshHelp.finishRefresh(mRvList, homeListAdapter.getData());
            }

            @Override
            public void onSuccess(String result) {
                if (page.isFirstPage()) {
                    handlerContentList(result);
                } else {
                    handlerHotContentList(result);
                }
            }
        });
    }

    /**
     * 创建banner头部视图
     */
    private View getHeadView(final List<RainbowBean> rainbowBeanList) {
        // Inflated against the RecyclerView without attaching, so its layout params resolve while
        // the adapter decides where the header goes.
        View headerView = getLayoutInflater().inflate(R.layout.recycler_item_home_list_head, mRvList.getRecyclerView(), false);
        BannerViewPager mBannerViewPager = headerView.findViewById(R.id.banner_view);

        int screenWidth = ScreenUtils.getScreenWidth();
        double ratio = 9;
        // Forces a 16:9 banner, e.g. a 1080 px wide screen gives 1080 * 9 / 16 = 607.5, truncated
        // to 607 px.
        mBannerViewPager.getLayoutParams().height = (int) (screenWidth * ratio / 16);

        DrawableIndicator drawableIndicator = headerView.findViewById(R.id.indicator_view);
        // Auto-plays every 5000 ms with a 1200 ms page animation; create(rainbowBeanList) supplies
        // the pages.
        mBannerViewPager
                .setAutoPlay(true)
                .setIndicatorView(getDrawableIndicator(drawableIndicator))
                .setInterval(5000)
                .setScrollDuration(1200)
                .setAdapter(new HomeListBVPAdapter()).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // Uses the banner list passed in rather than the news field, and skips empty lists
                // and null entries before opening the content.
                if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
                    RainbowBean bannerBean = rainbowBeanList.get(position);
                    if (bannerBean == null) {
                        return;
                    }
                    TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, bannerBean);
                }
            }
        }).create(rainbowBeanList);

        ViewGroup.LayoutParams mBannerVPLayoutParams = mBannerViewPager.getLayoutParams();
        ViewGroup.LayoutParams mLlTopHeadLayoutParams = llTopHead.getLayoutParams();
        // Scroll distance until the banner's bottom meets the top bar, e.g. 607 px banner minus a
        // 120 px bar minus a 60 px status bar gives 427; it relies on llTopHead already being set
        // by initView.
        bannerHeight = mBannerVPLayoutParams.height - mLlTopHeadLayoutParams.height - ImmersionBar.getStatusBarHeight(getActivity()); //获取banner的高度
        return headerView;
    }

    private IIndicator getDrawableIndicator(DrawableIndicator drawableIndicator) {
        // Indicator dots are 15 dp square with 2 dp gaps, and the selected drawable switches to
        // the gray variant under the gray theme.
        int params = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int gap = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        return drawableIndicator
                .setIndicatorGap(gap)
                .setIndicatorDrawable(R.mipmap.ic_banner_normal, GrayUitls.isThemeGrey() ? R.mipmap.ic_banner_gray : R.mipmap.ic_banner_select)
                .setIndicatorSize(params, params, params, params);
    }

    /**
     * 沉浸状态栏
     */
    private void fitsLayoutOverlap() {
        // ImmersionBar pads llTopHead by the status bar height so the top bar sits below the
        // status bar instead of under it.
        ImmersionBar.setTitleBar(this, llTopHead);
    }

    /**
     * 加载天气
     */
    private void loadWeatherTaskByCode() {
        // Weather is only requested when hosted in MainActivity; the result arrives through its
        // WeatherListener.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getWeather(new WeatherListener() {
                @Override
                public void onGetWeatherByCode(Weather weather) {
                    if (weather != null) {
                        // The icon is looked up by a resource name built from code1; Android's
                        // getIdentifier returns 0 when no mipmap with that name exists.
                        int resId = mContext.getResources().getIdentifier("home_nav_werather_" + weather.getCode1(),
                                "mipmap", "com.ralralia.zhoukou");
                        ivWeather.setImageResource(resId);
                        String temp = weather.getNow_temp() + "℃";
                        tvTemperature.setText(temp);
                    }
                }
            });
        }
    }

    /**
     * 处理首页内容列表
     */
    private void handlerContentList(String result) {
        // One response yields three sections: top banners, the news list kept in the field for
        // later appending, and preset service buttons.
        List<RainbowBean> bannerContentList = JsonParser.getColumnHomePageRainbowDataForTop(result);
        this.rainbowBeanList = JsonParser.getColumnRainbowData(result);
        List<AppFindButtonBean> appFindButtonList = JsonParser.getAppFindButtonList(result);
        View headerView = null;
        // The header is only built when banners exist; otherwise setHeaderView is not called and
        // the adapter keeps whatever header it already had.
        if (bannerContentList != null && bannerContentList.size() > 0) {
            headerView = getHeadView(bannerContentList);
        }

        if (appFindButtonList != null && appFindButtonList.size() > 0) {
            //未登录时使用预置的服务图标
            if (!User.isAlreadyLogined()) {
                HomeListMultiEntity homeListMultiEntity = new HomeListMultiEntity(2000);
                homeListMultiEntity.setList(appFindButtonList);
                homeListMultiEntities.add(homeListMultiEntity);
            }
        }

        if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
            // Added after any service item, so the list order is services first, then news.
            HomeListMultiEntity homeListMultiEntity = new HomeListMultiEntity(1000);
            homeListMultiEntity.setHomeNewsList(rainbowBeanList);
            homeListMultiEntities.add(homeListMultiEntity);
        }
        if (homeListAdapter != null) {
            if (headerView != null) {
                homeListAdapter.setHeaderView(headerView);
            }
            // Replaces all adapter data with the freshly built list, which is what makes a refresh
            // discard previously appended pages.
            homeListAdapter.setList(homeListMultiEntities); //更新列表
            homeListAdapter.setHorizontalGridAppFindListener(new HorizontalGridAppFindListener() {
                @Override
                public void findButtonClick(AppFindButtonBean menu) {
                    if (menu != null) {
                        // The button whose id is 9999 opens the service editor for logged-in users
                        // and the login screen otherwise; every other id opens its service detail.
                        if (menu.getId() == 9999) {//订阅
                            if (User.getInstance().isLogined()) {
                                Intent intent = new Intent(mContext, AppFindServiceEditListActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                TJUserProviderImplWrap.getInstance().launchUserLogin((Activity) mContext);
                            }
                        } else {
                            // The context is passed through a WeakReference rather than as a
                            // direct reference.
                            OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<Context>(mContext), menu.getId());
                        }
                    }
                }
            });
        }
        // Runs after setList so getPosition finds the new type-2000 item, if any, and replaces it
        // instead of inserting a duplicate.
        updateServiceList();//刷新服务列表
    }

    /**
     * 处理分页加载的热门内容列表，追加到已有列表后
     */
    private void handlerHotContentList(String result) {
        // A local list that shadows the field; only this page's news is parsed here.
        List<RainbowBean> rainbowBeanList = JsonParser.getColumnRainbowData(result);
        if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
            // Appends only when the first page produced news, because without it no type-1000 item
            // exists to update.
            if (this.rainbowBeanList != null && this.rainbowBeanList.size() > 0) {
                this.rainbowBeanList.addAll(rainbowBeanList);
                // Wraps the same accumulated list in a new entity and swaps it in at the type-1000
                // index found by getPosition.
                HomeListMultiEntity homeListMultiEntity = new HomeListMultiEntity(1000);
                homeListMultiEntity.setHomeNewsList(this.rainbowBeanList);
                int position = getPosition(1000);
                if (inRange(position)) {
                    Log.e("TAG", "result==>" + result);
                    homeListAdapter.setData(position, homeListMultiEntity);
                }
            }
        }
    }

    private boolean inRange(int position) {
        // False when the adapter is missing or the index lies outside its data, which covers the
        // -1 returned by getPosition.
        if (homeListAdapter == null || position < 0 || position >= homeListAdapter.getData().size()) {
            return false;
        }
        return true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    private void initView() {

        mRvList = (SmartRefreshView) findViewById(R.id.srv_refresh);
        LinearLayout mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        ImageView mIvVoice = (ImageView) findViewById(R.id.iv_voice);
        FrameLayout mFlMsg = (FrameLayout) findViewById(R.id.fl_msg);
        mIvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice button asks the host activity to start voice input of the
                // VOICE_TYPE_RFB type.
                mainActivity.requestVoice(VoiceType.VOICE_TYPE_RFB);
            }
        });
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        mFlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJUserProviderImplWrap.getInstance().launchCommentActivity(mContext);
            }
        });
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJScanProviderImplWrap.getInstance().launcScanHome(mContext);
            }
        });

        // The adapter exists before any data arrives; handlerContentList and updateServiceList
        // fill it later through setList, setData and addData.
        homeListAdapter = new HomeListAdapter(homeListMultiEntities);

        ivWeather = (ImageView) findViewById(R.id.iv_weather);
        tvTemperature = (TextView) findViewById(R.id.tv_temperature);
        llTopHead = (LinearLayout) findViewById(R.id.ll_top_head);
        llWeather = (LinearLayout) findViewById(R.id.ll_weather);
        llWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the weather screen for a fixed location code.
                TJWeatherProviderImplWrap.getInstance().launchWeather(mContext, "CHHN090501");
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(homeListAdapter);
        mRvList.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // Retry reloads with the cursor as it stands, without resetting it.
        mRvList.setOnReTryListener(new SmartRefreshView.OnReTryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });

        // Refresh resets the cursor to the first page and load-more advances it; both go through
        // loadData, which picks rebuild or append from the page.
        mRvList.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                loadData();
            }
        });
        mRvList.getSmartRefreshLayout().setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // A positive header offset marks the pull as a refresh pull; percent 0 means the
                // header has fully returned, so the top bar is shown again over 300 ms.
                if (offset > 0) {
                    isLoadMore = false;
                }
                if (percent == 0.0f && !isLoadMore) {
                    KLAnimationUtils.showAndHiddenAnimation(llTopHead, KLAnimationUtils.AnimationState.STATE_SHOW, 300);
                    is = true;
                } else if (is && !isLoadMore) {
                    Log.e("HomeListFragment", "===" + percent);
                    KLAnimationUtils.showAndHiddenAnimation(llTopHead, KLAnimationUtils.AnimationState.STATE_HIDDEN, 300);
                    is = false;
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight);
                // A positive footer offset marks a load-more pull so the header branch above
                // ignores it.
                if (offset > 0) {
                    isLoadMore = true;
                }
            }
        });
        mRvList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll since the listener was added, used to derive the
            // fade rate.
            private int totalDy = 0;
            private int tempState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll start, whether dragging or settling, releases every playing video.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {//视频释放
                    GSYVideoManager.releaseAllVideos();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // Fade rate is totalDy / bannerHeight, e.g. 213 / 427 is about 0.5, giving a
                // half-opaque theme color; past the banner the bar stays fully opaque.
                if (totalDy <= bannerHeight) {  //背景颜色渐变
                    float rate = (float) totalDy / (float) bannerHeight;
                    int overlay = ContextCompat.getColor(mContext, (!GrayUitls.isThemeGrey() ? R.color.color_theme : R.color.tjbase_colorPrimary_gray));
                    int rateColor = ColorUtils.blendARGB(Color.TRANSPARENT, overlay, rate);
                    llTopHead.setBackgroundColor(rateColor);
                } else {
                    int overlay = ContextCompat.getColor(mContext, (!GrayUitls.isThemeGrey() ? R.color.color_theme : R.color.tjbase_colorPrimary_gray));
                    int rateColor = ColorUtils.blendARGB(Color.TRANSPARENT, overlay, 1f);
                    llTopHead.setBackgroundColor(rateColor);
                }
            }
        });
        // Shows the loading state, then starts the first load with the cursor on its initial page.
        mRvList.showLoading();
        loadData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.home_fragment_list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment leaves its activity.
        mainActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);//解绑eventBus
    }

    /**
     * Delivered on the main thread; only code 1001 is handled, and it refetches the service row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message != null) {
            //App服务更新列表
            if (message.getCode() == 1001) {
                updateServiceList();
            }
        }
    }

    /**
     * 账号登录状态刷新
     */
    private void loginEventBus() {
        // Observation is bound to this fragment's lifecycle; both login success and logout refetch
        // the service row.
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE, UserMessageEvent.class).observe(this, new Observer<UserMessageEvent>() {
            @Override
            public void onChanged(UserMessageEvent s) {
                if (s == null) {
                    return;
                }
                if (s.getLoginState() == UserMessageEvent.REFRESH_USER_LOGIN_SUC || s.getLoginState() == UserMessageEvent.REFRESH_USER_OUT_LOGIN) {
                    updateServiceList();
                }
            }
        });
    }

    /**
     * 更新服务列表
     */
    public void updateServiceList() {
        // Fetches the member's subscribed services; a non-empty result replaces the existing
        // type-2000 item or is inserted at index 0 above the news, while an empty result or error
        // leaves the list unchanged.
        Api.getListSubscribeByMemberId(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<AppFindButtonBean> appFindButtonList = JsonParser.parseListSubscribeByMemberId(result);
                if (appFindButtonList != null && appFindButtonList.size() > 0) {
                    HomeListMultiEntity homeListMultiEntity = new HomeListMultiEntity(2000);
                    homeListMultiEntity.setList(appFindButtonList);
                    int position = getPosition(2000);
                    if (inRange(position)) {
                        homeListAdapter.setData(position, homeListMultiEntity);
                    } else {
                        homeListAdapter.addData(0, homeListMultiEntity);
                    }
                }
            }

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

    /**
     * Linear scan returning the first index whose item type matches, or -1 when the adapter is
     * null, has no data or has no such item; e.g. items typed [2000, 1000] give getPosition(1000)
     * = 1.
     */
    private int getPosition(int Type) {
        if (homeListAdapter != null) {
            List<HomeListMultiEntity> mDataList = homeListAdapter.getData();
            if (mDataList != null && mDataList.size() > 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    HomeListMultiEntity homeListMultiEntity = mDataList.get(i);
                    if (homeListMultiEntity.getItemType() == Type) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
