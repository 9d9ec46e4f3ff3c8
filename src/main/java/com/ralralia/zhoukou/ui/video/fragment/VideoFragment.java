/*
 * Builds the media tab screen: a title bar with voice, search and message buttons, a tab strip
 * bound to a pager of column fragments, and a banner. onViewCreated wires the views, registers for
 * VideoEvent, then requests the subscribed columns. A successful reply refills the shared columns
 * list, and the pager adapter turns it into one fragment per tab. A VideoEvent switches the pager
 * to a tab by column name or by index. The registration made in onViewCreated is removed in
 * onDestroyView, so each view lifetime registers once.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.event.VideoEvent;
import com.ralralia.zhoukou.ui.base.BaseFragment;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.news.NewsSecondListFragment;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.ui.voicedication.VoiceType;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.rainbow.adapter.NewsSearchBannerAdapter2;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述： 视频界面
 */
@ContentView(R.layout.fragment_video)
public class VideoFragment extends BaseFragment {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.fl_msg)
    private FrameLayout flMsg;
    @ViewInject(R.id.iv_voice)
    private ImageView ivVoice;
    @ViewInject(R.id.ll_search)
    private LinearLayout llSearch;
    @ViewInject(R.id.column_tab_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.column_view_pager)
    private ViewPager viewPager;
    @ViewInject(R.id.bvp_viewpager)
    private BannerViewPager<RainbowBean> bannerViewPager;
    /**
     * The pager adapter holds this same list by reference after the first successful load;
     * clearing and refilling it in place also changes the adapter's data, so notifyDataSetChanged
     * must follow.
     */
    private List<ColumnBean> columns = new ArrayList<>();
    /**
     * Set in onAttach only when the host is a MainActivity, and cleared in onDetach.
     */
    private MainActivity mainActivity;
    /**
     * Maps each pager position to the fragment getItem last built for it; a later build for the
     * same position overwrites the entry.
     */
    public SparseArray<Fragment> fragmentList = new SparseArray<>();
    private TabPagerAdapter pagerAdapter;
    @ViewInject(R.id.top_layout)
    private LinearLayout topLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // Registered after init, so an event can only arrive once the pager has its adapter.
        EventBus.getDefault().register(this);
        getColumn();
        GrayUitls.setTabLayoutColors(tabLayout,context);
    }

    private void init() {
        title.setText("融媒");
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter's page titles, so they follow each notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewPager);
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.requestVoice(VoiceType.VOICE_TYPE_RFB);
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });
        flMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJUserProviderImplWrap.getInstance().launchCommentActivity(context);
            }
        });
    }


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
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /*****
     * 设置tab 层与层之间的间距
     */
    public void setTabLine(TabLayout tabLayout, int leftDip, int rightDip) {
        // Reaches TabLayout's private mTabStrip by reflection and gives every tab equal weight
        // plus the given start and end margins in dp; if that field does not exist on the running
        // TabLayout, the exception is only logged and nothing changes.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout layout = (LinearLayout) tabStrip.get(tabLayout);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View tabView = layout.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes all tabs share the strip equally; for example,
                // leftDip 8 and rightDip 8 add 8 dp on each side after dip2px converts them.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                llp.setMarginStart(Utils.dip2px(context, leftDip));
                llp.setMarginEnd(Utils.dip2px(context, rightDip));
                tabView.setLayoutParams(llp);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /***
     * 切换到事件指定的栏目
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(VideoEvent event) {
        // A non-empty column name takes priority over the index. Each matching name sets the item
        // in turn, so with duplicate names the last match wins, and no match leaves the page
        // unchanged.
        if (!TextUtils.isEmpty(event.column)) {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).getColumnName().equals(event.column)) {
                    viewPager.setCurrentItem(i);
                }
            }
        } else {
            // event.i is used as a raw position; ViewPager clamps a value that is out of range to
            // the page count.
            viewPager.setCurrentItem(event.i);
        }
    }


    class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<ColumnBean> tabColumns;

        public TabPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; pages off screen stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }


        public void setTabColumns(List<ColumnBean> tabColumns) {
            this.tabColumns = tabColumns;
        }


        @Override
        public Fragment getItem(int position) {
            ColumnBean tabColumn = tabColumns.get(position);
            Fragment fragment = null;
            // Columns with sub-columns get a second-level list; otherwise listDisplayStyle 2 gets
            // the short-video list from the video provider, and any other style gets the paging
            // list.
            if (tabColumn.isExistSubcolumn()) {
                fragment = NewsSecondListFragment.newInstance(tabColumn.getColumnId());
            } else {
                //1 默认 2抖音
                if (tabColumn.getListDisplayStyle() == 2) {
                    fragment = TJVideoProviderImplWrap.getInstance().getDouYinListFragment(context, tabColumn.getColumnId());
                } else {
                    fragment = NewsRainbowPagingListFragment.newInstance(tabColumn.getColumnId());


                }

            }
            // Only the provider call can yield null here; in that case a VideoListFragment for
            // column 0 fills the page and is not recorded in fragmentList.
            if (fragment != null) {
                fragmentList.put(position, fragment);
                return fragment;
            } else {
                return VideoListFragment.newInstance(0);
            }
        }

        @Override
        public int getCount() {
            if (tabColumns == null) return 0;
            return tabColumns.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns.get(position).getColumnName();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * POSITION_NONE makes every existing page be destroyed and rebuilt on
         * notifyDataSetChanged, so a new column list replaces all tabs.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    private void getColumn() {
        Api.getListMemberSubscribe(2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The suc flag decides the path: 1 parses the column list, and anything else shows
                // the server message or a default failure text.
                Result resultObj = JsonParser.getResult(result);
                if (resultObj.getSuc() == 1) {
                    NetColumnDataBean columnData = JsonParser.getSubscribeColumnData(result);
                    columns.clear();
                    columns.addAll(columnData.getNetSubscribeColumnList());
                    // More than four tabs scroll and four or fewer share the width; for example, 5
                    // columns gives MODE_SCROLLABLE and 4 gives MODE_FIXED.
                    if (columns.size() > 4) {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    pagerAdapter.setTabColumns(columns);
                    pagerAdapter.notifyDataSetChanged();


                } else {
                    ToastUtils.showToast(!TextUtils.isEmpty(resultObj.getMsg()) ? resultObj.getMsg() : "获取栏目失败");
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
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the dark status-bar icons and the title-bar padding for
        // topLayout come back when the fragment returns.
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(topLayout).init();
    }

    /***
     * 数据
     */
    public void setItemData(List<RainbowBean> rainbowBeans) {

        // Null or empty data leaves the banner untouched, so it keeps whatever it showed before.
        if (rainbowBeans == null || rainbowBeans.size() <= 0) {
            return;
        }
        // Sets autoplay every 5000 ms with a 1200 ms slide, orientation 1 and hidden indicators,
        // then calls create with the new list each time data arrives.
        bannerViewPager.setAutoPlay(true)
                .setInterval(5000)
                .setScrollDuration(1200)
                .setOrientation(1)
                .setIndicatorVisibility(View.GONE)
                .setAdapter(new NewsSearchBannerAdapter2(context))
                .create(rainbowBeans);
    }
}
