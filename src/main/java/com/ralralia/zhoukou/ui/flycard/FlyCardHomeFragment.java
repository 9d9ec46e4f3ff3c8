/*
 * Shows the member's subscribed columns in a horizontal banner, with a child fragment for the
 * chosen column underneath. The first onResume requests the list. On success every column gets a
 * view alpha: 1.0 for the first and 0.3 for the rest. updateBanner then builds the banner, paints
 * the top bar and puts the first column's FlyCardFragment2 into fl_container. Swiping or tapping a
 * page swaps that child fragment and moves the full alpha to the selected column, which
 * FlyCardBannerAdapter applies when it rebinds.
 */
package com.ralralia.zhoukou.ui.flycard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.ui.flycard.adapter.FlyCardBannerAdapter;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.utils.ScreenUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import org.xutils.common.Callback;

public class FlyCardHomeFragment extends JBaseFragment {

    /**
     * Assigned only in updateBanner; itemClick reads it only from a listener registered after that
     * assignment, so it is set whenever it is read.
     */
    private BannerViewPager<ColumnBean> bannerAdBig;

    private LinearLayout llTop;

    /**
     * Set right after the first request is sent, so later resumes of this instance never ask
     * again, even when that request failed.
     */
    private boolean isFirst;

    @Override
    protected void initEventAndData() {
        llTop = (LinearLayout) findViewById(R.id.ll_top);

        TextView tvSearchContent = (TextView) findViewById(R.id.tv_search_content);
        tvSearchContent.setText("兰州新区消防深度应用“智慧消防”技术打造信息化管理平台");
        // Called after llTop is found, because the immersion bar is applied to that view.
        initImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFirst){
            loadData();
            isFirst = true;
        }
    }

    /**
     * 状态栏设置
     */
    public void initImmersionBar() {
        ImmersionBar.setTitleBar(this, llTop);
    }

    /**
     * Only the success path does anything; a non-empty column list decides everything this screen
     * shows.
     */
    private void loadData() {
        Api.getListMemberSubscribe(2,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a result flag of 1 is handled; any other value, and the error and cancel
                // callbacks, leave the banner and content empty. Nothing is shown once the screen
                // has been left.
                if (JsonParser.getResult(result).getSuc() == 1 && isFragmentStateAvailable()) {
                    //查询会员订阅频道
                    List<ColumnBean> netSubscribeColumnList = JsonParser.getSubscribeColumnFlyFY(result).getNetSubscribeColumnList();

                    // This emptiness check is what lets updateBanner read index 0 without its own
                    // size check.
                    if (netSubscribeColumnList != null && netSubscribeColumnList.size() > 0) {
                        for (int i = 0; i < netSubscribeColumnList.size(); i++) {
                            ColumnBean columnBean = netSubscribeColumnList.get(i);
                            // Only the first column starts highlighted, matching the child
                            // fragment updateBanner opens first; three columns give 1.0, 0.3, 0.3.
                            if (i == 0) {
                                columnBean.setViewAlpha(1.0f);
                            } else {
                                columnBean.setViewAlpha(0.3f);
                            }
                        }
                        //设置Banner数据
                        updateBanner(netSubscribeColumnList);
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
     * 设置Banner
     */
    private void updateBanner(List<ColumnBean> columnBeanList) {
        //Banner
        bannerAdBig = (BannerViewPager) findViewById(R.id.bvp_banner);

        // The bitmap arrives asynchronously, so the top bar keeps its old background until
        // onResourceReady runs.
        Glide.with(mContext).asBitmap().load(R.mipmap.bg_purple).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //第一个参数为加载的Bitmap
                BitmapDrawable drawable = new BitmapDrawable(resource);
                llTop.setBackground(drawable);
            }
        });


        // A null first entry skips the initial child fragment but the banner is still built.
        ColumnBean columnBean = columnBeanList.get(0);
        if (columnBean != null) {
            int columnId = columnBean.getColumnId();
            // commitAllowingStateLoss lets the replace go through even when the reply arrives
            // after the activity saved its state, though that transaction may then be lost on
            // restore.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, FlyCardFragment2.newInstance(columnId, false)).commitAllowingStateLoss();
        }


        // The reveal width is given in dp and converted to pixels before it is passed to the
        // banner.
        bannerAdBig.setAutoPlay(false)
                .setAdapter(new FlyCardBannerAdapter())
                .setIndicatorVisibility(View.GONE)
                .setPageStyle(8)
                .setRevealWidth(ScreenUtils.dp2px(mContext, 100))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        if(columnBeanList != null && columnBeanList.size() > 0){
                            // Every selection builds a new FlyCardFragment2, so the previous
                            // column's child fragment and its state are discarded.
                            ColumnBean columnBean = columnBeanList.get(position);
                            if (columnBean != null) {
                                FlyCardFragment2 flyCardFragment2 = FlyCardFragment2.newInstance(columnBean.getColumnId(), false);
                                getChildFragmentManager().beginTransaction().replace(R.id.fl_container, flyCardFragment2).commitAllowingStateLoss();
                            }

                            // 改变透明度
                            for (int i = 0; i < columnBeanList.size(); i++) {
                                ColumnBean bean = columnBeanList.get(i);
                                if (i == position) {
                                    bean.setViewAlpha(1.0f);
                                } else {
                                    bean.setViewAlpha(0.3f);
                                }
                            }

                            bannerAdBig.refreshData(columnBeanList);
                        }

                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    //Banner 条目点击事件
                    @Override
                    public void onPageClick(View clickedView, int position) {

                        if(columnBeanList != null && columnBeanList.size() > 0){
                            ColumnBean columnBean = columnBeanList.get(position);
                            if (columnBean != null) {
                                FlyCardFragment2 flyCardFragment2 = FlyCardFragment2.newInstance(columnBean.getColumnId(), false);
                                // Uses commit(), which, unlike the replace in onPageSelected,
                                // throws if the activity state is already saved.
                                getChildFragmentManager().beginTransaction().replace(R.id.fl_container, flyCardFragment2).commit();
                            }
                        }

                        // If the tapped page is not current, itemClick scrolls to it, and the
                        // resulting onPageSelected replaces the child fragment once more and
                        // updates the alphas.
                        itemClick(position);
                    }
                }).create(columnBeanList);
    }

    /**
     * Banner 点击事件
     *
     * @param position position
     */
    private void itemClick(int position) {
        if (position != bannerAdBig.getCurrentItem()) {
            bannerAdBig.setCurrentItem(position, true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fly_card;
    }
}
