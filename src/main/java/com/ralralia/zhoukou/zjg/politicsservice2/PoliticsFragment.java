/*
 * Builds the service hall screen: a pull-to-refresh grid whose header holds an auto-playing banner
 * and a horizontal row of hot services, followed by notice, title and category rows.
 * initEventAndData wires the top bar buttons and listeners, creates the grid adapter and starts
 * loadData. Each load fetches JSON through Api and parses it, then handleData rebuilds the header
 * view and the row list and hands the rows to the adapter. The header step also recomputes
 * bannerHeight, which the scroll listener uses to fade the top bar from transparent to the theme
 * colour. Banner and row clicks open service details by id.
 */
package com.ralralia.zhoukou.zjg.politicsservice2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.AppFindServiceSearchActivity;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.voicedication.VoiceType;
import com.ralralia.zhoukou.utils.KLAnimationUtils;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsAdapter;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsEntity;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsHeadAdapter;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsHeaderAdapter;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListNewAppButtonForMain;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ServiceCategoryListBean;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjscan.wrap.TJScanProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjweather.bean.WeatherCity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;
import com.zhpan.indicator.base.IIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * @description：我要办 主页
 */
public class PoliticsFragment extends JBaseFragment {
    private PoliticsAdapter mPoliticsAdapter;//首页总RecyclerView的适配器
    private SmartRefreshView srvRefresh;//刷新布局
    private ImageView ivScan;//扫码按钮
    private TextView ttvSearchText;//搜索 文字
    private LinearLayout llSearch;//搜索 框
    private TextView icNewMessage;//是否有新信息
    private TextView tvSearchContent;

    private LinearLayout fl_container;

    private PoliticsHeadAdapter politicsHeadAdapter;

    private List<PoliticsEntity> mData = new ArrayList<>();
    private Page page = new Page();
    /**
     * Hot-service buttons shown in the header's horizontal row; replaced on each successful load
     * before the header is rebuilt.
     */
    private List<AppFindButtonBean> listNewAppButtonForAboveData;
    /**
     * netDataList holds the grid rows built by the latest load; it is still null when
     * initRvAdapter creates the adapter.
     */
    private List<PoliticsEntity> dbDataList, netDataList;
    /**
     * Scroll distance in pixels over which the top bar fades in, set by initV2HeadView as banner
     * height minus top bar height minus status bar height.
     */
    private int bannerHeight;
    private String cityCode = "";
    private List<WeatherCity> cityList;
    private MainActivity mainActivity;

    public static final int REQUEST_QR_CODE = 1001;


    public static PoliticsFragment newInstance() {
        return new PoliticsFragment();
    }


    /**
     * Builds slide translations of one view height over 500 ms: the show animation moves from one
     * height below into place, and the hide animation moves from its place to one height below.
     */
    private void initAnimations_Two() {
        // 设置渐变效果  下面是向上滑动的动画
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f);
        mHiddenAction.setDuration(500);
    }

    Animation mShowAction;
    Animation mHiddenAction;

    /**
     * Stops the adapter's flipper along with the view, since the adapter is held in a field beyond
     * the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mPoliticsAdapter) {
            mPoliticsAdapter.stopFlipper();
        }
    }

    /**
     * mainActivity is set only when the host is a MainActivity and is cleared on detach; the voice
     * button's click reads it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_politics_list;
    }

    @Override
    protected void initEventAndData() {
        fl_container = findViewById(R.id.fl_container);
        fitsLayoutOverlap();
        initAnimations_Two();
        srvRefresh = findViewById(R.id.srv_refresh);
        icNewMessage = findViewById(R.id.ic_new_message);


        llSearch = findViewById(R.id.ll_search);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AppFindServiceSearchActivity.class));
            }
        });


        ImageView ivVoice = findViewById(R.id.iv_voice);

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.requestVoice(VoiceType.VOICE_TYPE_ZFW);
            }
        });

        tvSearchContent = findViewById(R.id.tv_search_content);
        tvSearchContent.setText("请输入您想搜索的服务");
        FrameLayout flMsg = findViewById(R.id.fl_msg);
        flMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJUserProviderImplWrap.getInstance().launchCommentActivity(mContext);
            }
        });
        ivScan = findViewById(R.id.iv_scan);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJScanProviderImplWrap.getInstance().launcScanHome(mContext);
            }
        });
        // While the refresh header is pulled (percent above 0) the top bar is hidden once, tracked
        // by containerVisible; each callback at percent 0 runs the show animation again.
        srvRefresh.getSmartRefreshLayout().setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                if (percent == 0) {
                    KLAnimationUtils.showAndHiddenAnimation(fl_container, KLAnimationUtils.AnimationState.STATE_SHOW, 300l);
                    containerVisible = true;
                } else {
                    if (containerVisible) {
                        KLAnimationUtils.showAndHiddenAnimation(fl_container, KLAnimationUtils.AnimationState.STATE_HIDDEN, 300l);
                        containerVisible = false;
                    }
                }
            }
        });
        //下面是滚动的监听
        srvRefresh.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // totalDy sums signed dy values, so it follows the list's offset from the top and
            // drops again when scrolling back up.
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy += dy;
                // Within the banner, the bar colour blends from transparent to the theme colour by
                // totalDy / bannerHeight. For example, bannerHeight 400 and totalDy 100 give a
                // scale of 0.25, a quarter-opaque colour. Past the banner the colour is fully
                // opaque.
                if (totalDy <= bannerHeight) {
                    float scale = (float) totalDy / (float) bannerHeight;
                    //渐变色
                    int color = ColorUtils.blendARGB(Color.TRANSPARENT,
                            ContextCompat.getColor(mContext, !GrayUitls.isThemeGrey() ? R.color.color_theme : R.color.tjbase_colorPrimary_gray),
                            scale);
                    fl_container.setBackgroundColor(color);

                } else {
                    //上部栏目固定颜色
                    int color2 = ColorUtils.blendARGB(Color.TRANSPARENT,
                            ContextCompat.getColor(mContext, !GrayUitls.isThemeGrey() ? R.color.color_theme : R.color.tjbase_colorPrimary_gray),
                            1f);
                    fl_container.setBackgroundColor(color2);

                }
            }


        });
        // Load-more is turned off below, so onLoadMore stays empty; refresh and retry both rerun
        // the full load.
        srvRefresh.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        srvRefresh.setOnReTryListener(new SmartRefreshView.OnReTryListener() {
            @Override
            public void onRetry() {
                loadData();

            }
        });
        initRvAdapter();


        srvRefresh.showLoading();//显示loading

        srvRefresh.setRefreshEnabled(true);//开启刷新
        srvRefresh.setLoadMoreEnabled(false);//关闭加载更多

        loadData();

    }

    /**
     * Sets up the indicator with 15dp square dots spaced 2dp apart, using the normal and selected
     * drawables.
     */
    private IIndicator getDrawableIndicator(DrawableIndicator drawableIndicator) {
        final int size = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        final int indicatorWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        drawableIndicator
                .setIndicatorGap(indicatorWidth)
                .setIndicatorDrawable(R.mipmap.ic_banner_normal, R.mipmap.ic_banner_select)
                .setIndicatorSize(size, size, size, size);
        return drawableIndicator;
    }

    /**
     * 适配沉浸式
     */
    private void fitsLayoutOverlap() {
        // Gives the top bar room for the status bar so it can sit over the banner in immersive
        // mode.
        ImmersionBar.setTitleBar(this, fl_container);
    }


    /**
     * Tracks whether fl_container is shown, so the hide animation runs only once per pull.
     */
    boolean containerVisible = true;


    private void initRvAdapter() {
        mPoliticsAdapter = new PoliticsAdapter(netDataList);
        // The grid has four spans. Each row takes its span from its PoliticsEntity, and every row
        // built in handleData uses 4, the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

        mPoliticsAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                List<PoliticsEntity> data = mPoliticsAdapter.getData();
                if (data == null) return 0;
                PoliticsEntity entity = data.get(position);
                return entity.getSpanSize();
            }
        });
        srvRefresh.setLayoutManager(gridLayoutManager);
        srvRefresh.setAdapter(mPoliticsAdapter);

    }


    /**
     * Hides the loading view at once; later states come from SmartRefreshHelp.finishRefresh when
     * the request ends.
     */
    private void loadData() {
        srvRefresh.hideLoading();//防止loading状态错误，我们主动在界面中隐藏loading
        getGovernmentAffairsJson();
    }

    /**
     * 获取政务云数据
     */
    private void getGovernmentAffairsJson() {
        // Only success changes the data; on error or cancel the old rows stay. onFinished runs in
        // every case and ends the refresh against the adapter's current data.
        Api.getzhengwuCloundData(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ListNewAppButtonForMain listNewAppButtonForMain = JsonParser.parseListNewAppButtonForMain(result);
                handleData(listNewAppButtonForMain);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                SmartRefreshHelp.finishRefresh(srvRefresh,
                        mPoliticsAdapter.getData());
            }
        });
    }

    /**
     * 处理获取到的网络数据
     */
    private void handleData(ListNewAppButtonForMain listNewAppButtonForMain) {
        // A null parse result leaves the screen as it was. Otherwise netDataList is rebuilt in
        // order: a notice row (type 5000) if there are notices, then a title row (1000) and a
        // category row (4000) if there are categories, each 4 spans wide. The header is rebuilt
        // from hotList and turnedList before these rows are added.
        if (listNewAppButtonForMain == null) return;
        //把数据封装成 一条条
        netDataList = new ArrayList<>();

        /**
         * 1.上部服务
         */
        listNewAppButtonForAboveData = new ArrayList<>();
        List<AppFindServiceBean> appFindServiceBeans = listNewAppButtonForMain.getHotList();
        // Only the first hot-list group is used. An empty or null list, or a null first group,
        // gives an empty row, and every non-null button gets span 4.
        List<AppFindButtonBean> buttonForAboveData = (appFindServiceBeans == null || appFindServiceBeans.isEmpty() || appFindServiceBeans.get(0) == null)
                ? null : appFindServiceBeans.get(0).getServiceInfoArray();
        if (buttonForAboveData == null) buttonForAboveData = new ArrayList<>();
        for (int v = 0; v < buttonForAboveData.size(); v++) {
            AppFindButtonBean item = buttonForAboveData.get(v);
            if (item == null) continue;
            item.setSpanSize(4);
        }
        listNewAppButtonForAboveData.addAll(buttonForAboveData);

        // A new header view is inflated on every successful load and given to the adapter.
        initV2HeadView(listNewAppButtonForMain.getTurnedList());


        /**
         * 2.政务滚动
         */
        List<RainbowBean> newestNoticeContentList = listNewAppButtonForMain.getNewestNoticeContentList();

        if (newestNoticeContentList != null && newestNoticeContentList.size() > 0) {
            PoliticsEntity listTwo = new PoliticsEntity(5000, 4);
            listTwo.setNoticeListBeanList(newestNoticeContentList);
            netDataList.add(listTwo);
        }


        List<ServiceCategoryListBean> mainListBeans = listNewAppButtonForMain.getServiceCategoryList();
        if (mainListBeans != null && mainListBeans.size() != 0) {
            /*标题*/
            ListBean listBeans1 = new ListBean();
            // The title row carries only a category name.
            listBeans1.setCateName("服务大厅");
            PoliticsEntity listOne = new PoliticsEntity(1000, 4);
            listOne.setListBean(listBeans1);
            netDataList.add(listOne);
            /*内容*/
            PoliticsEntity listThree = new PoliticsEntity(4000, 4);
            listThree.setListNewAppButtonForMainListBeans(mainListBeans);
            netDataList.add(listThree);
        }


        // setList replaces every row, so a load with neither notices nor categories empties the
        // grid.
        if (null != mPoliticsAdapter) {
            mPoliticsAdapter.setList(netDataList);
        }

    }

    /**
     * 打开轮播页
     *
     * @param turnedList
     */
    private void initV2HeadView(List<AppFindButtonBean> turnedList) {


        // Inflates the header against the refresh view's parent without attaching it, so its
        // layout params are built for that parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.politics_v2_header_view, (ViewGroup) srvRefresh.getParent(), false);

        // The banner auto-plays every 5000 ms with a 1200 ms scroll, and its pages are built by
        // PoliticsHeaderAdapter from turnedList.
        BannerViewPager bannerView = view.findViewById(R.id.banner_view);
        DrawableIndicator indicatorView = view.findViewById(R.id.indicator_view);

        //初始化Banner
        bannerView.setAutoPlay(true)
                .setIndicatorView(getDrawableIndicator(indicatorView))
                .setInterval(5000)
                .setScrollDuration(1200)
                .setAdapter(new PoliticsHeaderAdapter(mContext))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    // Banner positions index straight into turnedList, the same list passed to
                    // create, so page n opens the service of item n.
                    @Override
                    public void onPageClick(View clickedView, int position) {

                        if (turnedList == null || turnedList.size() <= 0) return;
                        //轮播图点击事件,分别打开指定服务事项详情
                        AppFindButtonBean appFindButtonBean = turnedList.get(position);
                        if (appFindButtonBean == null) return;
                        int buttonId = appFindButtonBean.getId();
                        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(mContext), buttonId);

                    }
                }).create(turnedList);

        //给底部导航栏背景图设置合适的高度
        ImageView ivBottom = view.findViewById(R.id.iv_banner_bottom_bg);
        ViewGroup.LayoutParams layoutParams1 = ivBottom.getLayoutParams();
        // The bottom strip is a tenth of the screen width high, e.g. 108px on a 1080px screen.
        layoutParams1.height = ScreenUtils.getScreenWidth() * 1 / 10;

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // The hot-service row uses the listNewAppButtonForAboveData list built in handleData and
        // lays it out horizontally.
        politicsHeadAdapter = new PoliticsHeadAdapter(listNewAppButtonForAboveData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(politicsHeadAdapter);

        if (mPoliticsAdapter != null) {

            mPoliticsAdapter.setHeaderView(view);
        }

        if (politicsHeadAdapter != null) {

            politicsHeadAdapter.setList(listNewAppButtonForAboveData);
            politicsHeadAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Clicks read the item from the adapter's own data and open its detail by id;
                    // null items are ignored.
                    AppFindButtonBean appFindButtonBean = (AppFindButtonBean) adapter.getData().get(position);
                    if (appFindButtonBean != null) {
                        //事项详情页
                        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(mContext), appFindButtonBean.getId());
                    }
                }
            });
        }

        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        ViewGroup.LayoutParams topLayoutParams = fl_container.getLayoutParams();
        // Uses the heights declared in layout params, not measured sizes; e.g. a 600px banner, a
        // 150px top bar and a 75px status bar give bannerHeight 375, the scroll distance over
        // which the bar fades in.
        bannerHeight = params.height - (topLayoutParams.height) - ImmersionBar.getStatusBarHeight(getActivity());

    }
}
