/*
 * Shows a screen with a search bar, voice, message and live buttons, an auto-playing 16:9 banner,
 * three service images and a tab strip of channels backed by a ViewPager. initEventAndData runs
 * initView, which looks up views, attaches click listeners, starts loadData and then creates the
 * pager adapter. loadData sends two independent requests. The cloud-data response fills the banner
 * and the service images and keeps the service list that the image clicks read later, while the
 * channel response replaces the column list and pushes it into the adapter. The status-bar overlap
 * is fixed again on every onResume.
 */
package com.ralralia.zhoukou.zjg.ilife;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.bean.RainbowServiceRecommendBean;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.home.adapter.HomeListHeaderAdapter;
import com.ralralia.zhoukou.ui.home.bean.HomeListMultiEntity;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.ui.voicedication.VoiceType;
import com.ralralia.zhoukou.zjg.ilife.adapter.LifePagerAdapter;
import com.ralralia.zhoukou.zjg.ilife.bean.ServiceListBean;
import com.ralralia.zhoukou.zjg.ilife.bean.ShangWuCloudDataBean;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowItemNewsBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.MainEventMessageBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;
import com.zhpan.indicator.base.IIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class ILifeFragment extends JBaseFragment {

    private LinearLayout mRlContainer;
    //顶部广告banner
    private BannerViewPager<RainbowBean> bannerAdBig;
    private ViewPager viewPagerLife;
    private TabLayout tabLayoutLife;
    private ImageView ivImg1, ivImg2, ivImg3;
    private DrawableIndicator drawableIndicator;
    private List<HomeListMultiEntity> homeListMultiEntities;
    private LinearLayout llTopHead;
    /**
     * Set in onAttach only when the host is a MainActivity, and cleared in onDetach; the voice
     * button sends its request through it.
     */
    private MainActivity mainActivity;

    private int bannerHeight;

    private Page page = new Page();
    private boolean isLoadMore;
    private LinearLayout llSearch;
    private TextView tvSearchContent;
    private boolean is = true;
    private RainbowServiceRecommendBean rainbowServiceRecommendBean;
    /**
     * Tab columns, cleared and refilled on each successful channel response and then handed to the
     * pager adapter.
     */
    private List<ColumnBean> columns = new ArrayList<>();
    /**
     * Services from the last cloud-data response. Positions 0 to 2 back the three images in order,
     * and the list stays null until a response arrives, which openServiceIndex allows for.
     */
    private List<ServiceListBean> shangWuCloudDataBeanServiceList;
    private RainbowItemNewsBean rainbowItemNewsBean;
    private LifePagerAdapter lifePagerAdapter;
    private ImageView ivLive;
    private ImageView ivServiceMore;

    @Override
    protected int getLayout() {
        return R.layout.ilfe_fragment_list;
    }

    @Override
    protected void initEventAndData() {

        initView();
    }


    /**
     * 加载数据
     */
    private void loadData() {
        homeListMultiEntities = new ArrayList<>();
        //获取焦点图
        Api.getshangwuCloundData(new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Only a list with at least one item configures the banner; an empty or null list
                // leaves it as laid out.
                ShangWuCloudDataBean shangWuCloudData = JsonParser.parseShangWuCloudData(result);
                List<RainbowBean> turnedContentList = shangWuCloudData.getTurnedContentList();
                if (turnedContentList != null && turnedContentList.size() > 0) {
                    getHeadView(turnedContentList);
                }

                //设置服务
                shangWuCloudDataBeanServiceList = shangWuCloudData.getServiceList();

                // Each slot loads only if the list is long enough. For example, a two-item list
                // loads ivImg1 and ivImg2 and leaves ivImg3 as laid out.
                if (shangWuCloudDataBeanServiceList != null && shangWuCloudDataBeanServiceList.size() > 0) {
                    ServiceListBean serviceListBean1 = shangWuCloudDataBeanServiceList.get(0);
                    if (serviceListBean1 != null) {
                        GlideUtils.loaderHanldeRoundImage(serviceListBean1.getLargePictureUrl(), ivImg1);
                    }

                    ServiceListBean serviceListBean2 = shangWuCloudDataBeanServiceList.size() > 1 ? shangWuCloudDataBeanServiceList.get(1) : null;
                    if (serviceListBean2 != null) {
                        GlideUtils.loaderHanldeRoundImage(serviceListBean2.getLargePictureUrl(), ivImg2);
                    }
                    ServiceListBean serviceListBean3 = shangWuCloudDataBeanServiceList.size() > 2 ? shangWuCloudDataBeanServiceList.get(2) : null;
                    if (serviceListBean3 != null) {
                        GlideUtils.loaderHanldeRoundImage(serviceListBean3.getLargePictureUrl(), ivImg3);
                    }
                }

            }

            // A failed cloud-data request shows no message and leaves the banner, the images and
            // the service list unchanged.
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

        //获取导航栏目
        Api.getListShangWuYunChannel(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result reultResult = JsonParser.getResult(result);
                // A suc value of 1 marks success. Any other value shows the server's message, or a
                // fixed text when that message is empty.
                if(reultResult.getSuc()==1){
                    NetColumnDataBean netColumnDataBean = JsonParser.parseListShangWuCloudChannel(result);
                    // Clearing first means a repeated load replaces the tabs instead of appending
                    // duplicates.
                    columns.clear();
                    columns.addAll(netColumnDataBean.getNetSubscribeColumnList());
                    // lifePagerAdapter is only assigned in initView after loadData returns, so
                    // that assignment must have run before this response is delivered.
                    lifePagerAdapter.setTabColumns(columns);
                    // Because setupWithViewPager registered the TabLayout on this adapter, this
                    // notification also rebuilds the tabs from the new columns.
                    lifePagerAdapter.notifyDataSetChanged();

                }else{
                    ToastUtils.showToast(!TextUtils.isEmpty(reultResult.getMsg()) ? reultResult.getMsg() : "获取栏目失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("获取栏目失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is stored only when it is a MainActivity; any other host leaves mainActivity
        // null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    private void initView() {
        mRlContainer = findViewById(R.id.rl_container);

        LinearLayout llSearch2 = findViewById(R.id.ll_search_2);

        ImageView ivVoice = findViewById(R.id.iv_voice);
        FrameLayout flMsg = findViewById(R.id.fl_msg);
        ivLive = findViewById(R.id.iv_live);

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点语音识别
                mainActivity.requestVoice(VoiceType.VOICE_TYPE_RFB);
            }
        });
        llSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索跳转
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });


        flMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到消息界面
                TJUserProviderImplWrap.getInstance().launchCommentActivity(mContext);
            }
        });
        ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Instead of opening a screen itself, this posts an event with code 1000, position
                // 2 and the channel name 直播 for an EventBus subscriber to handle.
                MainEventMessageBean eventMessageBean = new MainEventMessageBean(1000);
                eventMessageBean.setPosition(2);
                eventMessageBean.setChannelName("直播");
                EventBusUtil.postEvent(eventMessageBean);
            }
        });

        llTopHead = findViewById(R.id.ll_top_head);
        bannerAdBig = findViewById(R.id.banner);
        viewPagerLife = findViewById(R.id.viewPager_life);
        tabLayoutLife = findViewById(R.id.tab_layout_life);

        drawableIndicator =  findViewById(R.id.indicator_view);

        ivImg1 = findViewById(R.id.iv_img1);
        // The indexes 0, 1 and 2 match the order in which loadData fills ivImg1 to ivImg3.
        ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServiceIndex(0);
            }
        });
        ivImg2 = findViewById(R.id.iv_img2);
        ivImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServiceIndex(1);
            }
        });
        ivImg3 = findViewById(R.id.iv_img3);
        ivImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServiceIndex(2);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);


        // The requests are started before the adapter below exists; their results arrive through
        // callbacks.
        loadData();

        tvSearchContent = findViewById(R.id.tv_search_content);
        tvSearchContent.setText("团省委召开甘肃共青团助力乡村振兴工作推进会暨东西部团组织协作签约仪式");
        // Uses the child fragment manager because the pager's pages are nested inside this
        // fragment.
        lifePagerAdapter = new LifePagerAdapter(getChildFragmentManager(), mContext);
        viewPagerLife.setAdapter(lifePagerAdapter);
        // Binds the tabs to the pager, so tab titles come from the adapter and follow the columns
        // that the channel response sets.
        tabLayoutLife.setupWithViewPager(viewPagerLife);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title-bar padding and dark status-bar font are applied
        // again each time the fragment returns.
        fitsLayoutOverlap();
    }

    public void openServiceIndex(int index) {
        // The size check covers both a missing response and a short list. For example, with two
        // services a tap on the third image does nothing.
        if (shangWuCloudDataBeanServiceList != null && shangWuCloudDataBeanServiceList.size() > index) {

            ServiceListBean listBean = shangWuCloudDataBeanServiceList.get(index);
            if (listBean != null) {

                int id = listBean.getId();

                // The context is wrapped in a WeakReference, so the helper does not keep it
                // strongly reachable.
                OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(mContext), id);
            }
        }
    }

    private void getHeadView(List<RainbowBean> bannerContentList) {
        // Gives the banner a 16:9 height from the screen width; for example, a width of 1440 gives
        // 1440 × 9 / 16 = 810.
        double div = ScreenUtils.getScreenWidth() * 9 / 16;
        bannerAdBig.getLayoutParams().height = (int) div;

        // Pages advance automatically every 5000 ms, each slide animates for 1200 ms, and create
        // builds the pages from the list.
        bannerAdBig.setAutoPlay(true)
                .setInterval(5000)
                .setScrollDuration(1200)
                .setIndicatorView(getDrawableIndicator(drawableIndicator))
                .setAdapter(new HomeListHeaderAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        if (bannerContentList != null && bannerContentList.size() > 0) {
                            // The click position indexes the same list the banner was created
                            // from, so that item is the one opened.
                            RainbowBean newsBean = bannerContentList.get(position);
                            TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, newsBean);

                        }


                    }
                })
                .create(bannerContentList);
        ViewGroup.LayoutParams layoutParams3 = bannerAdBig.getLayoutParams();

        ViewGroup.LayoutParams layoutParams2 = mRlContainer.getLayoutParams();


        // bannerHeight is the banner height minus the container's height and the status bar. For
        // example, 810 − 150 − 72 = 588.
        bannerHeight = layoutParams3.height - layoutParams2.height - ImmersionBar.getStatusBarHeight(getActivity());
    }

    private IIndicator getDrawableIndicator(DrawableIndicator indicator) {
        // The same dp_15 pixel size is used for the width and height of both the normal and the
        // selected indicator.
        int size = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        return indicator
                .setIndicatorGap(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2))
                .setIndicatorDrawable(R.mipmap.ic_banner_normal,
                        (GrayUitls.isThemeGrey()) ? R.mipmap.ic_banner_gray : R.mipmap.ic_banner_select)
                .setIndicatorSize(size, size, size, size);
    }

    /**
     * titleBar offsets mRlContainer by the status-bar height so content does not draw under it.
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.with(this)
                .titleBar(mRlContainer)  //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
    }
}
