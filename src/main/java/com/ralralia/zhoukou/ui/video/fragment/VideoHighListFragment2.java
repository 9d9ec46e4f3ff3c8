/*
 * Shows all tags of column 11 in one two-column grid, each tag as a header followed by its videos.
 * Every response is flattened into rows: the tag becomes a type 4000 row and its first video a
 * full-width type 2000 row. Its other videos become type 3000 rows that sit two to a line. Refresh
 * and load more share loadData, which replaces or appends rows depending on page. loadedPageSteps
 * lets a failed load more return page to the last step that worked.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.video.adapter.VideHighListAdapter;
import com.ralralia.zhoukou.ui.video.bean.TagVideoBean;
import com.ralralia.zhoukou.ui.video.bean.TagVideoContentBean;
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

public class VideoHighListFragment2 extends JBaseFragment {
    private SmartRefreshView smartRefreshView;
    private List<VideoHighListMultiEntity> videoHighListMultiEntities;
    private VideHighListAdapter videHighListAdapter;
    private Page page = new Page();
    // Number of nextPage steps from the first page to the last page that loaded successfully.
    private int loadedPageSteps = 0;

    @Override
    protected int getLayout() {
        return R.layout.tjapp_fragment_video_list_2;
    }

    @Override
    protected void initEventAndData() {
        smartRefreshView = findViewById(R.id.srv_list);
        initListAdapter();
    }

    private void initListAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Gives each row its width in the two-span grid: one span for type 3000, and both spans
        // for any other type or when the list is empty.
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

        // videoHighListMultiEntities is still null here; rows reach the adapter later through
        // setList or addData.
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
        // The first load starts here, once the adapter and listeners are in place, so
        // initEventAndData needs no separate call.
        page.setFirstPage();
        loadData();
    }


    private void loadData() {
        // A fresh list is made for each request before it is sent; the callback fills it and hands
        // it to the adapter.
        videoHighListMultiEntities = new ArrayList<>();
        Api.getColumnHomePageData(11, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // This counts as a step even when the response has no tags, so an empty later page
                // still counts as loaded.
                loadedPageSteps = page.isFirstPage() ? 0 : loadedPageSteps + 1;
                List<TagVideoContentBean> childList = JsonParser.getChildList(s);
                if (childList != null && childList.size() > 0) {
                    // For example, a tag with four videos yields a header, one full-width row and
                    // three half-width rows; the last of these sits alone on its line.
                    for (int i = 0; i < childList.size(); i++) {
                        //获取 标签
                        TagVideoContentBean childEntity = childList.get(i);
                        if (childEntity != null) {
                            TagVideoBean tagVideoBean = childEntity.getTagVideoBean();
                            if (tagVideoBean != null) {
                                VideoHighListMultiEntity videoHighListMultiEntity1 = new VideoHighListMultiEntity(4000);
                                videoHighListMultiEntity1.setTagVideoBean(tagVideoBean);
                                videoHighListMultiEntities.add(videoHighListMultiEntity1);
                            }

                            List<RainbowBean> tagVideoContentList = childEntity.getTagVideoContentList();
                            if (tagVideoContentList != null && tagVideoContentList.size() > 0) {
                                for (int j = 0; j < tagVideoContentList.size(); j++) {
                                    RainbowBean rainbowBean = tagVideoContentList.get(j);
                                    if (j == 0) {
                                        VideoHighListMultiEntity videoHighListMultiEntity = new VideoHighListMultiEntity(2000);
                                        videoHighListMultiEntity.setRainbowBean(rainbowBean);
                                        videoHighListMultiEntities.add(videoHighListMultiEntity);
                                    } else {
                                        VideoHighListMultiEntity videoHighListMultiEntity = new VideoHighListMultiEntity(3000);
                                        videoHighListMultiEntity.setRainbowBean(rainbowBean);
                                        videoHighListMultiEntities.add(videoHighListMultiEntity);
                                    }
                                }
                            }
                        }
                    }

                    // With no tags in the response neither branch runs, so even a first-page
                    // refresh leaves the old rows shown.
                    if (page.isFirstPage()) {
                        videHighListAdapter.setList(videoHighListMultiEntities);
                    } else {
                        videHighListAdapter.addData(videoHighListMultiEntities);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Return to the last page that loaded, so the failed page is requested again.
                page.setFirstPage();
                // For example, after a refresh and two successful load mores, loadedPageSteps is
                // 2. A third load more advances page again and fails, and this loop rebuilds page
                // from the first page with two steps, so the next load more asks again for the
                // page that failed.
                for (int i = 0; i < loadedPageSteps; i++) {
                    page.nextPage();
                }

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {//finishRefresh
                // Runs after both success and failure, passing the rows as they now stand.
                SmartRefreshHelp.finishRefresh(smartRefreshView, videHighListAdapter.getData());
            }
        });
    }
}
