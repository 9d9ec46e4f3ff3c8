/*
 * Shows one column, chosen by the caller, as a two-column grid of videos with pull-to-refresh and
 * load more. The column id travels in the fragment arguments, so the fragment must be made through
 * newInstance for initEventAndData to read it back. Each page of results becomes type 3000 rows,
 * which the span lookup places two per line. A first page replaces the rows and later pages are
 * appended.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.video.adapter.VideHighListAdapter;
import com.ralralia.zhoukou.ui.video.bean.VideoHighListMultiEntity;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class VideoHighListFragmentMore extends JBaseFragment {
    private SmartRefreshView smartRefreshView;
    private List<VideoHighListMultiEntity> videoHighListMultiEntities;
    private VideHighListAdapter videHighListAdapter;
    private Page page = new Page();
    /**
     * Column requested by every load; it is set from the arguments before the first request.
     */
    private int columnId;

    /**
     * Builds the fragment with columnId stored under COLUMN_ID, the key that initEventAndData
     * reads back.
     */
    public static VideoHighListFragmentMore newInstance(int columnId) {
        Bundle bundle = new Bundle();
        bundle.putInt("COLUMN_ID", columnId);
        VideoHighListFragmentMore videoHighListFragmentMore = new VideoHighListFragmentMore();
        videoHighListFragmentMore.setArguments(bundle);
        return videoHighListFragmentMore;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjapp_fragment_video_list_2;
    }

    @Override
    protected void initEventAndData() {
        // This requires the arguments set by newInstance; without them getArguments returns null
        // and this line throws.
        columnId = getArguments().getInt("COLUMN_ID");
        smartRefreshView = findViewById(R.id.srv_list);
        initListAdapter();
    }

    private void initListAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Every row this fragment creates is type 3000 and takes one span, so items pair up: five
        // items fill two full lines and half of a third.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<VideoHighListMultiEntity> data = videHighListAdapter.getData();
                if (data != null && data.size() > 0) {
                    VideoHighListMultiEntity videoHighListMultiEntity = data.get(position);
                    if (videoHighListMultiEntity != null) {
                        int itemType = videoHighListMultiEntity.getItemType();
                        // type 3000 items share a row, two per line
                        if (itemType == 3000) {
                            return 1;
                        }
                    }
                }
                return 2;
            }
        });

        videHighListAdapter = new VideHighListAdapter(videoHighListMultiEntities);
        smartRefreshView.setLayoutManager(gridLayoutManager);
        smartRefreshView.setAdapter(videHighListAdapter);
        smartRefreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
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
        videHighListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Object o = adapter.getData().get(position);
                if (o instanceof VideoHighListMultiEntity) {
                    RainbowBean rainbowBean = ((VideoHighListMultiEntity) o).getRainbowBean();
                    TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, rainbowBean);
                }
            }
        });
        // The first load runs here, after the adapter and listeners exist.
        page.setFirstPage();
        loadData();
    }

    private void loadData() {
        // The list is replaced before each request and filled by its callback.
        videoHighListMultiEntities = new ArrayList<>();
        Api.getColumnHomePageData(columnId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<RainbowBean> columnRainbowData = JsonParser.getColumnRainbowData(s);
                // A missing or empty result changes nothing, even on the first page, so a refresh
                // that returns no items keeps the old rows.
                if (columnRainbowData != null && columnRainbowData.size() > 0) {
                    for (int j = 0; j < columnRainbowData.size(); j++) {
                        RainbowBean rainbowBean = columnRainbowData.get(j);
                        VideoHighListMultiEntity videoHighListMultiEntity = new VideoHighListMultiEntity(3000);
                        videoHighListMultiEntity.setRainbowBean(rainbowBean);
                        videoHighListMultiEntities.add(videoHighListMultiEntity);
                    }

                    if (page.isFirstPage()) {
                        videHighListAdapter.setList(videoHighListMultiEntities);
                    } else {
                        videHighListAdapter.addData(videoHighListMultiEntities);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed load more lowers the page number by one. If nextPage adds one, the next
                // load more asks for the failed page again. A failed first page needs no change.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {//finishRefresh
                // Runs after both success and failure with the rows currently shown.
                SmartRefreshHelp.finishRefresh(smartRefreshView, videHighListAdapter.getData());
            }
        });
    }
}
