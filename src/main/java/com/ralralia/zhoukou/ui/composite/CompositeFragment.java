/*
 * Shows the channel columns fetched from the server as tabs over a ViewPager, under a top bar with
 * search, voice, message and live entries and a banner. On view creation it wires the top bar and
 * pager adapter, subscribes to login-state changes, requests the columns and registers with
 * EventBus. The same fetch runs again on reload clicks, on login or logout, and on column event
 * code 1001. The shared columns list feeds the adapter and is also the lookup table for jumping to
 * a tab and opening the column editor. init must run before the fetch because the fetch callback
 * writes to the adapter created in init.
 */
package com.ralralia.zhoukou.ui.composite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.ColumnEventMessageBean;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.ui.base.BaseFragment;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.adapter.ColumnPagerAdapter;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.ui.voicedication.VoiceType;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.rainbow.adapter.NewsSearchBannerAdapter2;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.EventMessage;
import com.tj.tjbase.utils.even.MainEventMessageBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 栏目
 */
@ContentView(R.layout.fragment_composite)
public class CompositeFragment extends BaseFragment{

    public static final String TAG = CompositeFragment.class.getSimpleName();

    @ViewInject(R.id.column_tab_layout)
    private TabLayout tabLayout;

    @ViewInject(R.id.column_view_pager)
    private ViewPager viewPager;

    @ViewInject(R.id.btn_reload)
    private TextView reload;

    @ViewInject(R.id.top_layout)
    private LinearLayout ll_top_layout;

    @ViewInject(R.id.iv_top_bg)
    private ImageView iv_top_bg;

    //搜索
    @ViewInject(R.id.ll_search_2)
    private LinearLayout llSearch2;

    @ViewInject(R.id.tv_search_content)
    private TextView tvSearchContent;

    @ViewInject(R.id.top_logo)
    private ImageView topLogo;

    @ViewInject(R.id.ll_weather)
    private LinearLayout llWeather;

    //天气
    @ViewInject(R.id.iv_weather)
    private ImageView ivWeather;

    @ViewInject(R.id.tv_weather_status)
    private TextView tvWeatherStatus;

    @ViewInject(R.id.tv_temperature)
    private TextView tvTemperature;

    @ViewInject(R.id.iv_voice)
    private ImageView ivVoice;//语音

    @ViewInject(R.id.fl_msg)
    private FrameLayout flMsg;//消息

    @ViewInject(R.id.iv_live)
    private ImageView ivLive;//直播

    @ViewInject(R.id.bvp_viewpager)
    private BannerViewPager<RainbowBean> bannerViewPager;

    /**
     * Filled by clearing and refilling in place on each successful fetch; the same list object is
     * handed to the adapter, and tab jumps and the editor read page indexes from it.
     */
    private List<ColumnBean> columns = new ArrayList<>();
    private List<ColumnBean> localList = new ArrayList<>();
    private ColumnPagerAdapter columnPagerAdapter;
    /**
     * Set only when the host is a MainActivity and cleared in onDetach; the voice button calls
     * into it.
     */
    private MainActivity mainActivity;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before getSubscribeColumnData so that columnPagerAdapter exists when the network
        // callback uses it.
        init();
        eventBuse();
        getSubscribeColumnData();
        // Lets onMessageEvent receive posted column messages; the matching unregister happens in
        // onDestroy.
        EventBus.getDefault().register(this);
        GrayUitls.setGray(topLogo);
        GrayUitls.setTabLayoutColors(tabLayout,context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the top layout sits under the status bar with dark status
        // icons each time the fragment returns.
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void init() {
        // With a custom theme the top picture is loaded asynchronously as a bitmap and becomes the
        // background only when ready; otherwise the background is plain white.
        if (AppThemeManager.getInstance().isCustomTheme()) {
            String topPictureUrl = AppThemeManager.getInstance().getAppTheme().getTopPictureUrl();
            Glide.with(context).asBitmap().load(topPictureUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                            ll_top_layout.setBackground(bitmapDrawable);
                        }
                    });


        } else {
            ll_top_layout.setBackgroundColor(getContext().getResources().getColor(R.color.tjbase_white));
        }
        tvSearchContent.setText("请输入您想搜索的内容...");

        llSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice input is delegated to the host activity, tagged with this fragment's voice
                // type.
                mainActivity.requestVoice(VoiceType.VOICE_TYPE_RFB);
            }
        });

        flMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJUserProviderImplWrap.getInstance().launchCommentActivity(context);
            }
        });

        ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instead of opening a screen itself, the live icon posts a code 1000 message
                // carrying position 2 and the channel name for whichever subscriber handles that
                // code.
                MainEventMessageBean firstEventMessageBean = new MainEventMessageBean(1000);
                firstEventMessageBean.setPosition(2);
                firstEventMessageBean.setChannelName("直播");
                EventBusUtil.postEvent(firstEventMessageBean);
            }
        });

        // The child fragment manager makes the column pages belong to this fragment;
        // setupWithViewPager makes the tabs follow the adapter, so they rebuild after
        // notifyDataSetChanged.
        columnPagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), context);
        viewPager.setAdapter(columnPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts other than MainActivity leave mainActivity null.
        if (context instanceof MainActivity){
            mainActivity=(MainActivity)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity=null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msgEvent) {
        // Only ColumnEventMessageBean instances are handled; other EventMessage types posted on
        // the bus are ignored. Code 1001 refetches, 1002 selects a page by object equality and
        // 1004 selects a page by column name.
        if (msgEvent != null && (msgEvent instanceof ColumnEventMessageBean)) {
            if (msgEvent.getCode() == 1001) {
                getSubscribeColumnData();
            } else if (msgEvent.getCode() == 1002) {
                //设置跳转栏目位置
                ColumnBean column = ((ColumnEventMessageBean) msgEvent).getColumnBean();
                if (column != null) {
                    columns.contains(column);
                    // indexOf relies on ColumnBean equality; an unmatched column gives -1, which
                    // ViewPager clamps to the first page.
                    viewPager.setCurrentItem(columns.indexOf(column));
                }
            } else if (msgEvent.getCode() == 1004) {
                //设置跳转栏目位置
                ColumnBean column = ((ColumnEventMessageBean) msgEvent).getColumnBean();
                column.getColumnId();
                String columnName = column.getColumnName();
                // Starts at 0 so an unmatched name selects the first tab; for tabs named A, B, C
                // and an event name C, the loop stops at i = 2.
                int
                        title_default = 0;
                if (columns != null && columns.size() > 0) {
                    for (int i = 0; i < columns.size(); i++) {
                        if (columnName.equals(columns.get(i).getColumnName())) {
                            title_default = i;
                            break;
                        }
                    }
                }
                viewPager.setCurrentItem(title_default);
            }
        }
    }

    private void eventBuse() {
        // Observing with this fragment as lifecycle owner ties the observer to the fragment's
        // lifecycle, so no manual removal is needed.
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE, UserMessageEvent.class).observe(
                this,
                new Observer<UserMessageEvent>() {
                    @Override
                    public void onChanged(UserMessageEvent userMessageEvent) {
                        if (userMessageEvent != null) {
                            // Both a successful login and a logout refetch the columns, since the
                            // server list can differ by login state; other states are ignored.
                            if (userMessageEvent.getLoginState() == UserMessageEvent.REFRESH_USER_LOGIN_SUC
                                    || userMessageEvent.getLoginState() == UserMessageEvent.REFRESH_USER_OUT_LOGIN) {
                                getSubscribeColumnData();//栏目私有栏目获取
                            }
                        }
                    }

                });


    }

    /**
     * The reload button is only visible after a failed fetch, and clicking it runs the same
     * request again.
     */
    @Event(R.id.btn_reload)
    private void onClickReload(View view) {
        getSubscribeColumnData();
    }

    @Event(R.id.btn_column_sub)
    private void onClickSub(View view) {
        // Needs at least one column because the current pager index is used to pick the column
        // passed to the editor, together with type 1.
        if (columns != null && columns.size() > 0) {
            Intent intent = new Intent(context, ColumnEditActivity.class);
            ColumnBean column = columns.get(viewPager.getCurrentItem());
            intent.putExtra("selectColumn", column);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * 运营管理的栏目
     */
    private void getSubscribeColumnData() {
        // Hidden before each request; it becomes visible again only on a non-success result or an
        // error, and a cancelled request leaves it hidden.
        reload.setVisibility(View.GONE);
        Api.getListRongMeiCloudChannel(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Result result = JsonParser.getResult(json);
                // A suc value of 1 means success; any other value shows the server message, or a
                // fixed fallback text when that message is empty.
                if (result.getSuc() == 1) {
                    NetColumnDataBean netColumnData = JsonParser.parseListRongMeiCloudChannel(json);
                    // Cleared and refilled rather than replaced, so the adapter and the index
                    // lookups keep working on one list.
                    columns.clear();
                    columns.addAll(netColumnData.getNetSubscribeColumnList());
                    columnPagerAdapter.setTabColumns(columns);
                    columnPagerAdapter.notifyDataSetChanged();
                } else {
                    reload.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(TextUtils.isEmpty(result.getMsg()) ? "获取栏目失败" : result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t, boolean b) {
                reload.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void initImmersionBar() {
        // titleBar adds status-bar padding to the top layout so its content is not drawn under the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(ll_top_layout).statusBarDarkFont(true)
                .init();
    }

    /**
     * Called from outside this class; null or empty data leaves the banner unchanged. Otherwise it
     * autoplays every 5000 ms with a 1200 ms scroll, hides the indicator, and create builds the
     * pages from the data.
     */
    public void setItemData( List<RainbowBean> data){
        if(data != null && data.size()>0){
            bannerViewPager.setAutoPlay(true)
                    .setInterval(5000)
                    .setScrollDuration(1200)
                    .setOrientation(1)
                    .setIndicatorVisibility(View.GONE)
                    .setAdapter(new NewsSearchBannerAdapter2(context))
                    .create(data);
        }
    }
}
