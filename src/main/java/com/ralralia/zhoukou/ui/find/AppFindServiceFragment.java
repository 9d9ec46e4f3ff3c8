/*
 * Shows a discovery-service page: a header with logo, search entry, weather and a themed
 * background, above a container that holds one of a list, loading, empty, network-error or
 * server-error view at a time. getServiceData fetches the categories, manageData makes sure one
 * category carries a "更多" button, and updateListView shows the list. Failures pick one of the
 * status views, and tapping any of those goes back through updateLoadingView to fetch again.
 * Pull-to-refresh, EventBus messages and login/logout events also re-enter getServiceData, and the
 * adapter calls openServiceDetailCallback to fetch and open one service's detail.
 */
package com.ralralia.zhoukou.ui.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.adapter.AppFindServiceAdapter;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.ui.find.api.FindServiceJsonParse;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.utils.ToastTools;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.route.tjweather.wrap.TJWeatherProviderImplWrap;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.EventMessage;
import com.tj.tjweather.bean.Weather;
import com.tj.tjweather.listener.WeatherListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

/**
 * 发现-服务 Fragment
 */
public class AppFindServiceFragment extends JBaseFragment implements AppFindServiceDetailInteface {

    @Override
    protected int getLayout() {
        return R.layout.fragment_app_find_service;
    }
    private AppFindServiceAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter in initListView, so getServiceData refills
     * it in place with clear and addAll; assigning a new list here would leave the adapter showing
     * the old rows.
     */
    private List<AppFindServiceBean> voList = new ArrayList<>();
    private ImageView top_logo;
    private LinearLayout ll_search;
    /***上半部背景***/
    private LinearLayout llTop;
    private LinearLayout llWeather;
    private ImageView ivWeather;
    private TextView tvWeatherStatus;
    private TextView tvTemperature;

    private View emptyView;   //没数据
    private View errorView;      //有异常
    private View loadingView;    //加载页
    private View serverErrorView;    //服务器异常页
    /**
     * Each update*View method removes all children and adds a single view with -1, -1
     * (MATCH_PARENT) sizes; those methods do nothing while this is still null.
     */
    private ViewGroup containerView;  //View容器
    /**
     * Inflated lazily by initListView; its tag is set to itself so updateListView can tell whether
     * it is already in the container.
     */
    private View detailView;  //列表页面

    @Override
    protected void initEventAndData() {
        // Paired with unregister in onDestroy; without it onMessageEvent receives no EventMessage
        // posts.
        EventBusUtil.register(this);
        containerView = (ViewGroup) findViewById(R.id.container_view);

        ll_search =  (LinearLayout) findViewById(R.id.ll_search);
        llTop =  (LinearLayout) findViewById(R.id.top_layout);
        ivWeather =  (ImageView) findViewById(R.id.iv_weather);
        tvWeatherStatus =  (TextView) findViewById(R.id.tv_weather_status);
        tvTemperature =  (TextView) findViewById(R.id.tv_temperature);
        llWeather = (LinearLayout) findViewById(R.id.ll_weather);

        top_logo =  (ImageView) findViewById(R.id.top_logo);
        GrayUitls.setGray(top_logo);
        ll_search.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });

        if (AppThemeManager.getInstance().isCustomTheme()) {//自定义主题
            String topPictureUrl = AppThemeManager.getInstance().getAppTheme().getTopPictureUrl();
            // The themed header image arrives asynchronously; until onResourceReady fires, the
            // header keeps the background from its layout.
            Glide.with(mContext).asBitmap().load(topPictureUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Drawable drawable = new BitmapDrawable(resource);
                    llTop.setBackground(drawable);
                }
            });
        } else {
            // Without a custom theme the header is plain white.
            llTop.setBackgroundColor(getContext().getResources().getColor(R.color.tjbase_white));
        }

        getServiceData();
        eventBuse();//用户登录成功或退出刷新数据
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).getWeather(new WeatherListener() {
                @Override
                public void onGetWeatherByCode(Weather weather) {
                    if(weather!=null){
                        //天气显示
                        ivWeather.setImageResource(mContext.getResources().getIdentifier("gw"+weather.getCode1(),"mipmap", mContext.getPackageName()));
                        tvWeatherStatus.setText(weather.getNow_text());
                        tvTemperature.setText(weather.getNow_temp()+"℃");
                    }
                }
            });
        }
        llWeather.setOnClickListener(view -> {
            TJWeatherProviderImplWrap.getInstance().launchWeather(mContext,"CHHN090501");
        });
    }

    /**
     * 首页一级分类
     */
    private void getServiceData() {

        //无网络
        if(!Utils.isNetworkConnected(mContext)){
            updateErrorView();
            return;
        }

        FindServiceApi.getListHomePageServiceInfo(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AppFindServiceResultBean<List<AppFindServiceBean>> homePageServiceList = FindServiceJsonParse.getHomePageServiceList(result);
                //请求成功
                if (homePageServiceList.getSuc() == 1) {
                    //数据不为空
                    if (null != homePageServiceList.getData() && homePageServiceList.getData().size() > 0) {
                        // Refilled in place because the adapter holds this same list.
                        voList.clear();
                        voList.addAll(homePageServiceList.getData());
                        //数据处理
                        manageData();
                    } else {
                        //数据为空
                        updateEmptyView();
                    }
                } else {
                    //请求失败提示
                    ToastTools.showToast(mContext, TextUtils.isEmpty(homePageServiceList.getMessage())?"请求失败":homePageServiceList.getMessage());
                    // Any suc other than 1 is a server failure: the server's message, or 请求失败 when
                    // it is blank, is toasted and the server-error view replaces the content.
                    updateServerErrorView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse-level failures show the error view, not the server-error view.
                updateErrorView();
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
     * 首页初始化处理  添加“更多”按钮
     */
    private void manageData() {
        //查找第一行“更多”标签
        int moreIndex=0;
        // moreIndex ends as 0 when the first entry's classifyId is -1, as the index of the first
        // entry with -1, or as -1 when none has it. E.g. ids [5, 7, -1] give 2 and ids [5, 7] give
        // -1.
        if ( voList.get( 0 ).getClassifyId() != -1) {
            for (int i = 0; i < voList.size(); i++) {
                if(voList.get(i).getClassifyId() == -1){
                    moreIndex = i;
                    break;
                }
                // Reset on every miss, so only a match, which breaks out of the loop, leaves a
                // non-negative value.
                moreIndex = -1;//说明没有“更多”按钮 需要加上
            }
        }
        //加“更多”按钮逻辑
        if (moreIndex >= 0) {
            // Gives the category a list to append to.
            if((voList.get(moreIndex).getServiceInfoArray() == null)) {//设置一个值 防止list null
                ArrayList<AppFindButtonBean> list = new ArrayList<>();
                voList.get(moreIndex).setServiceInfoArray(list);
            }
            //按钮不足8个时追加“更多”按钮
            if (voList.get(moreIndex).getServiceInfoArray().size() < 8) {
                // A category that already has 8 or more buttons gets no 更多 button; e.g. 3 buttons
                // become 4, with 更多 last.
                AppFindButtonBean button = new AppFindButtonBean();
                button.setName("更多");//第一行的按钮
                button.setMore(true);
                voList.get(moreIndex).getServiceInfoArray().add(button);
            }
        } else {
            //第一行没有更多按钮 默认
            AppFindServiceBean column = new AppFindServiceBean();
            // -1 marks this synthetic category as the holder of the 更多 button, the same marker the
            // search above looks for.
            column.setClassifyId(-1);
            //添加更多按钮
            List<AppFindButtonBean> serviceInfo = new ArrayList<>();
            AppFindButtonBean button = new AppFindButtonBean();
            button.setName("更多");//第一行的按钮
            button.setMore(true);
            serviceInfo.add(button);
            column.setServiceInfoArray(serviceInfo);
            // Inserted at index 0 so the 更多 category becomes the first row.
            voList.add(0,column);
        }
        updateListView();
    }


    /**
     * 栏目列表滑动, 表格数据处理
     */
    private void initListView() {
        // Inflated without a parent; its size comes from the addView call in updateListView.
        detailView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_refresh_list,null);
        refreshLayout = detailView.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Only pull-to-refresh is enabled, and it reloads the whole list through getServiceData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getServiceData();
            }
        });
        recyclerView = (RecyclerView) detailView.findViewById(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);//禁用嵌套滚动
        // The fragment is passed as the AppFindServiceDetailInteface through which the adapter
        // reaches openServiceDetailCallback.
        adapter = new AppFindServiceAdapter(mContext,voList,this);
        recyclerView.setAdapter(adapter);
    }

    private void updateListView() {
        // findViewWithTag returns null before detailView exists (a null tag) and after a status
        // view has replaced it, so in both cases the list is attached again; when it is already
        // showing, only the refresh below runs.
        if (containerView.findViewWithTag(detailView) == null) {
            if (detailView == null) {
                initListView();
            }
            detailView.setTag(detailView);
            containerView.removeAllViews();
            containerView.addView(detailView, -1, -1);
        }

        // Ends the pull-to-refresh animation when the reload came from a pull gesture.
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载页
     */
    private void initLoadingView() {
        // When isFragmentStateAvailable returns false, loadingView stays unset and the next
        // updateLoadingView call tries again.
        if (!isFragmentStateAvailable()) return;
        loadingView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_loading_view, null);
        ImageView imageView = loadingView.findViewById(R.id.iv_loading);
        if (imageView != null) {
            // The loading animation is a GIF; DiskCacheStrategy.RESOURCE caches the decoded
            // resource so later loads skip decoding.
            Glide.with(mContext).asGif()
                    .load(R.mipmap.loading_high)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageView);
        }
    }

    /**
     * 空数据
     */
    private void initEmptyView() {
        if (!isFragmentStateAvailable()) return;
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_load_empty_view, null);
        // Tapping the empty page shows loading and fetches again.
        emptyView.setOnClickListener(view -> {
            updateLoadingView();
        });
    }

    /**
     * 异常
     */
    private void initErrorView() {
        if (!isFragmentStateAvailable()) return;
        errorView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_load_error_view, null);
        errorView.setOnClickListener(view -> {
            updateLoadingView();
        });
    }

    /**
     * 服务器异常
     */
    private void initServerErrorView() {
        if (!isFragmentStateAvailable()) return;
        serverErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.tjbase_paginglist_layout_load_server_error_view, null);
        serverErrorView.setOnClickListener(view -> {
            updateLoadingView();
        });
    }

    /**
     * The retry path: it swaps in the loading view and starts a fetch, whose result later replaces
     * the loading view.
     */
    public void updateLoadingView() {
        if (containerView == null) return;
        if (loadingView == null) {
            initLoadingView();
        }
        containerView.removeAllViews();
        containerView.addView(loadingView, -1, -1);
        getServiceData();
    }


    /**
     * Does not fetch by itself; the retry starts when the user taps this view.
     */
    public void updateErrorView() {
        if (containerView == null) return;
        if (errorView == null) {
            initErrorView();
        }
        containerView.removeAllViews();
        containerView.addView(errorView, -1, -1);
    }

    public void updateServerErrorView() {
        if (containerView == null) return;
        if (serverErrorView == null) {
            initServerErrorView();
        }
        containerView.removeAllViews();
        containerView.addView(serverErrorView, -1, -1);
    }

    public void updateEmptyView() {
        if (containerView == null) return;
        if (emptyView == null) {
            initEmptyView();
        }
        containerView.removeAllViews();
        containerView.addView(emptyView, -1, -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventAndData.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(EventMessage event) {
        if (event != null) {
            if (event.getCode() == 1001) {//展示加载页
                updateLoadingView();
            }
        }
        // Any event triggers a fetch, including a null one or a code other than 1001; for 1001
        // updateLoadingView also fetches, so two requests are started.
        getServiceData();
    }

    private void eventBuse(){//用户登录成功或退出刷新数据
        // Observed with the fragment as lifecycle owner, so delivery stops once the fragment is
        // destroyed. Only login-success and logout states reload; updateLoadingView already
        // fetches, so the extra call starts a second request.
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE, UserMessageEvent.class).observe(this, new Observer<UserMessageEvent>() {
            @Override
            public void onChanged(UserMessageEvent mEvent) {
                if(mEvent!=null&&(mEvent.getLoginState()==UserMessageEvent.REFRESH_USER_LOGIN_SUC||mEvent.getLoginState()==UserMessageEvent.REFRESH_USER_OUT_LOGIN)){
                    updateLoadingView();//加载页
                    getServiceData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar matches this page after returning from
        // another screen.
        initImmersionBar();
    }

    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(llTop).statusBarDarkFont(true).init();
    }

    @Override
    public void openServiceDetailCallback(int id) {
        // The dialog is closed in onFinished, whichever way the request ends.
        showDialog("正在加载……");
        FindServiceApi. getServiceDetail(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // An empty response shows no message at all; only the dialog is dismissed.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // TypeToken keeps the generic ServiceDetail type so Gson can fill data,
                        // which a plain class literal cannot express.
                        AppFindServiceResultBean<ServiceDetail> httpModel =
                                new Gson().fromJson(result, new TypeToken<AppFindServiceResultBean<ServiceDetail>>() {
                                }.getType());
                        if (httpModel != null) {
                            if (httpModel.getSuc() == 1) {
                                ServiceDetail detail=httpModel.getData();
                                if(detail!=null){

                                    // Only a successful response with non-null data opens the
                                    // service; every other branch toasts a failure.
                                    OpenServiceUtils.getInstance().openDetail(mContext,detail);

                                } else {
                                    ToastTools.showToast(mContext, "请求失败");
                                }
                            } else {
                                ToastTools.showToast(mContext, TextUtils.isEmpty(httpModel.getMessage())?"请求失败":httpModel.getMessage());
                            }
                        } else {
                            ToastTools.showToast(mContext, "请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Malformed JSON lands here and shows the same generic failure toast.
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
                // xUtils calls onFinished after onSuccess, onError or onCancelled, so the loading
                // dialog always closes.
                dismissDialog();
            }
        });
    }
}
