/*
 * Shows a horizontal banner of the member's subscribed columns and, below it, a FlyCardFragment2
 * card list for whichever column is selected. loadData fetches the column list, and on success
 * updateBanner builds the banner and places the first column's fragment in fl_container. Each
 * later page selection or click replaces that fragment with one for the chosen column and dims
 * every banner page except the selected one. The banner view is looked up only inside
 * updateBanner, so bannerAdBig stays null until the first successful load.
 */
package com.ralralia.zhoukou.ui.flycard;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.ui.flycard.adapter.FlyCardBannerAdapter;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.utils.ScreenUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import org.xutils.common.Callback;

public class FlyCardActivity extends JBaseActivity {

    /**
     * Set in updateBanner, and read by itemClick to compare and change the current page.
     */
    private BannerViewPager<ColumnBean> bannerAdBig;

    @Override
    protected void initEventAndData() {

        loadData();
    }

    private void loadData() {

        // Requests the subscribed columns with argument 1; errors, cancellation and completion are
        // ignored, so a failed request leaves the screen without a banner or card fragment.
        Api.getListMemberSubscribe(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Only a success flag of 1 and a non-empty list build the banner; any other
                // response changes nothing on screen.
                if (JsonParser.getResult(result).getSuc() == 1) {
                    List<ColumnBean> netSubscribeColumnList = JsonParser.getSubscribeColumnFlyZX(result)
                            .getNetSubscribeColumnList();
                    if (netSubscribeColumnList != null && netSubscribeColumnList.size() > 0) {

                        // Sets the starting highlight before the banner exists: index 0 gets alpha
                        // 1 and the rest 0.3, so with three columns the alphas are 1, 0.3 and 0.3.
                        for (int i = 0; i < netSubscribeColumnList.size(); i++) {

                            ColumnBean columnBean = netSubscribeColumnList.get(i);
                            if (i == 0) {

                                columnBean.setViewAlpha(1f);
                            } else {

                                columnBean.setViewAlpha(0.3f);
                            }
                        }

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

    private void updateBanner(List<ColumnBean> columnBeanList) {

        bannerAdBig = findViewById(R.id.bvp_banner);
        // The first column is shown by default; the list is known to be non-empty here because
        // onSuccess checks its size before calling.
        ColumnBean columnBean = columnBeanList.get(0);
        if (columnBean != null) {

            int columnId = columnBean.getColumnId();
            FlyCardFragment2 fragment = FlyCardFragment2.newInstance(columnId, true);
            // This runs from a network callback, which can arrive after the activity has saved its
            // state; commitAllowingStateLoss avoids the IllegalStateException that commit throws
            // in that case.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commitAllowingStateLoss();
        }
        // Autoplay is off so pages change only through a swipe or a click, and the reveal width of
        // 100 dp leaves part of the neighbouring pages visible.
        bannerAdBig.setAutoPlay(false)
                .setAdapter(new FlyCardBannerAdapter())
                .setIndicatorVisibility(View.GONE)
                .setPageStyle(8)
                .setRevealWidth(ScreenUtils.dp2px(mContext, 100))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The position is used as an index into the same list passed to create, so
                        // banner pages and columns match one to one.
                        if (columnBeanList != null && columnBeanList.size() > 0) {
                            ColumnBean columnBean = columnBeanList.get(position);
                            if (columnBean != null) {

                                FlyCardFragment2 fragment = FlyCardFragment2.newInstance(columnBean.getColumnId(), true);
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.fl_container, fragment)
                                        .commit();
                            }

                            // Moves the highlight to the selected page: selecting position 2 of
                            // four gives the alphas 0.3, 0.3, 1 and 0.3.
                            for (int i = 0; i < columnBeanList.size(); i++) {

                                ColumnBean columnBeanTemp = columnBeanList.get(i);
                                if (i == position) {

                                    columnBeanTemp.setViewAlpha(1f);
                                } else {

                                    columnBeanTemp.setViewAlpha(0.3f);
                                }
                            }
                            // Rebinds the banner so the changed alpha values are drawn.
                            bannerAdBig.refreshData(columnBeanList);
                        }
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {

                        // A click replaces the card fragment at once, even before the banner has
                        // scrolled to the clicked page.
                        if (columnBeanList != null && columnBeanList.size() > 0) {
                            ColumnBean columnBean = columnBeanList.get(position);
                            if (columnBean != null) {

                                FlyCardFragment2 fragment = FlyCardFragment2.newInstance(columnBean.getColumnId(), true);
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.fl_container, fragment)
                                        .commit();
                            }
                        }
                        itemClick(position);
                    }
                })
                .create(columnBeanList);
    }

    /**
     * Scrolls the banner, with animation, to the clicked page only when it is not already the
     * current one.
     */
    private void itemClick(int position) {

        int currentItem = bannerAdBig.getCurrentItem();
        if (position != currentItem) {

            bannerAdBig.setCurrentItem(position, true);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fly_card;
    }


}
