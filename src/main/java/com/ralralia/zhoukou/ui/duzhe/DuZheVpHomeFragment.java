/*
 * Hosts the reader home screen: a top bar whose orange background Glide loads asynchronously, a
 * fixed search hint, and a two-page ViewPager linked to a TabLayout. The fragment registers with
 * EventBus at the end of initEventAndData and unregisters in onDestroy. While registered,
 * DuZheVpHomeEventMessage codes switch the pager page.
 */
package com.ralralia.zhoukou.ui.duzhe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.duzhe.adapter.DuZheVpHomeAdapter;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DuZheVpHomeFragment extends JBaseFragment {
    private TabLayout columnTabLayout;
    private ViewPager vpDuZheHome;
    private LinearLayout topLayout;
    private LinearLayout mLlTop;

    @Override
    protected int getLayout() {
        return R.layout.duzhe_vp_home_fragment;
    }

    @Override
    protected void initEventAndData() {
        topLayout = findViewById(R.id.ll_top);
        columnTabLayout = findViewById(R.id.column_tab_layout);
        vpDuZheHome = findViewById(R.id.vp_home_duzhe);

        // Glide decodes the bitmap off the main thread and sets it as the bar background only once
        // it is ready, so the bar starts without this image.
        Glide.with(mContext).asBitmap().load(R.mipmap.bg_orange).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable=new BitmapDrawable(resource);
                topLayout.setBackground(bitmapDrawable);
            }
        });
        //设置搜索文本
        TextView tvSearchContent = findViewById(R.id.tv_search_content);
        tvSearchContent.setText("兰州新区消防深度应用“智慧消防”技术打造信息化管理平台");

        //设置状态栏颜色及padding
        initImmersionBar();

        //初始化ViewPager适配器
        initVpAdapter();
        // Registered last, after vpDuZheHome is found and has its adapter, since onMessageEvent
        // uses it.
        EventBusUtil.register(this);
    }

    private void initVpAdapter() {
        List<String> titleData = new ArrayList<>();
        titleData.add("云上周口在线");
        titleData.add("云上周口优选");
        // Uses the child fragment manager because the pages are nested inside this fragment.
        DuZheVpHomeAdapter homeAdapter = new DuZheVpHomeAdapter(getChildFragmentManager());
        homeAdapter.setTitleData(titleData);
        vpDuZheHome.setAdapter(homeAdapter);
        // Links tabs and pages, so that selecting either one updates the other.
        columnTabLayout.setupWithViewPager(vpDuZheHome);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    public void initImmersionBar() {
        ImmersionBar.setTitleBar(this,topLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        if(eventMessage != null){
            if(eventMessage.getCode() == DuZheVpHomeEventMessage.DU_ZHE_EVENT_1){
                vpDuZheHome.setCurrentItem(0);
            }else if(eventMessage.getCode() == DuZheVpHomeEventMessage.DU_ZHE_EVENT_2){
                vpDuZheHome.setCurrentItem(1);
            }
        }
    }
}
