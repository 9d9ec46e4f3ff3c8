/*
 * Full-screen vertical pager of a column's videos that opens at the item tapped in the feed. The
 * launch extras carry the column id, the page size and the absolute position. initEventAndData
 * turns the position into a page number, and loadData fetches that page and, only once, jumps the
 * pager to the item's offset within it. Pulling down reloads from the first page and pulling up
 * appends the next one. Every page selection is posted on LiveEventBus as "event_douyin_position",
 * and onDestroy releases the GSY players.
 */
package com.tj.tjvideo.douyin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjvideo.R;
import com.tj.tjvideo.http.VideoApi;
import com.tj.tjvideo.http.VideoParse;

import java.util.List;

import org.xutils.common.Callback;

public class DouYinVideoVerticalDetail extends JBaseActivity {

    private static final String TAG = DouYinVideoVerticalDetail.class.getSimpleName();

    private int columnId;
    private SmartRefreshLayout smartRefreshLayout;
    private ViewPager2 vpVerticalDetail;
    private DouYinVideoVerticalDetailVp2Adapter videoVerticalDetailVp2Adapter;
    /**
     * The page is set from the launch extras so that the first request fetches the page holding
     * the tapped item.
     */
    private Page page = new Page();
    /**
     * This flag limits the jump to the tapped item to the first successful load, so later loads
     * keep the user's place.
     */
    private boolean isSetCurrentFragment = false;
    /**
     * playPosition is the absolute index in the feed list; its offset within the page is worked
     * out when data arrives.
     */
    private int playPosition;

    /**
     * These extra keys must match the keys read in initEventAndData.
     */
    public static void launchActivity(Context context, int columnId, int pageSize, int playPosition) {
        Intent intent = new Intent(context, DouYinVideoVerticalDetail.class);
        intent.putExtra("COLUMN_ID", columnId);
        intent.putExtra("PAGE_SIZE", pageSize);
        intent.putExtra("PLAY_POSITION", playPosition);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_douyin_vertical_video;
    }

    @Override
    protected boolean hasAudioFloat() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        vpVerticalDetail = findViewById(R.id.vp_vertical_detail2);
        smartRefreshLayout = findViewById(R.id.srl_refresh);
        Intent intent = getIntent();
        columnId = intent.getIntExtra("COLUMN_ID", 0);
        int pageSize = intent.getIntExtra("PAGE_SIZE", 0);
        playPosition = intent.getIntExtra("PLAY_POSITION", 0);
        //计算出当前在第几页中的位置
        int pageNo = 0;
        // A page size of 0 skips the division, which avoids dividing by zero. The Page then keeps
        // its default size and page 0.
        if (pageSize != 0) {
            // With a page size of 10 and position 23 this gives page 2. Once loaded, the item sits
            // at 23 % 10 = 3 in the pager.
            pageNo = playPosition / pageSize;
            page.setPageSize(pageSize);
        }
        page.setPageNo(pageNo);

        //禁止滚动加载
        smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from the first page, and its results go through
                // addFirstData rather than addData.
                page.setFirstPage();
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request is sent, and onError steps it
                // back if the request fails.
                page.nextPage();
                loadData();
            }
        });

        videoVerticalDetailVp2Adapter = new DouYinVideoVerticalDetailVp2Adapter(this);
        vpVerticalDetail.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vpVerticalDetail.setAdapter(videoVerticalDetailVp2Adapter);

        vpVerticalDetail.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page the user lands on is broadcast with its pager index, so any listener
                // can react to the current position.
                LiveEventBus.get("event_douyin_position").post(new EventDouYin(position));
            }
        });
        // The first load uses the page worked out from the launch extras rather than the first
        // page.
        loadData();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tjbase_black)
                .init();
    }

    private void loadData() {
        VideoApi.getColumnHomePageData(columnId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<RainbowBean> rainbowBeans = VideoParse.getColumnRainbowData(result);
                // An empty or unparsable response leaves the pager unchanged and does not use up
                // the one-time jump.
                if (null != rainbowBeans && rainbowBeans.size() > 0) {
                    if (page.isFirstPage()) {
                        videoVerticalDetailVp2Adapter.addFirstData(rainbowBeans);
                    } else {
                        videoVerticalDetailVp2Adapter.addData(rainbowBeans);
                    }
                    //只在第一次加载后定位到点击的条目
                    if (page != null && !isSetCurrentFragment) {
                        //这个是当前在第几页的item,
                        int pagePosition = playPosition % page.getPageSize();
                        // Passing false jumps straight to the item without a scroll animation.
                        vpVerticalDetail.setCurrentItem(pagePosition, false);
                        isSetCurrentFragment = true;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only pages after the first are rolled back, so a failed refresh keeps the page
                // number as it was.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The same callback serves both refresh and load-more, so both indicators are
                // finished whichever one started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing every video frees the shared GSY player when the pager goes away.
        GSYVideoManager.releaseAllVideos();
    }

}
