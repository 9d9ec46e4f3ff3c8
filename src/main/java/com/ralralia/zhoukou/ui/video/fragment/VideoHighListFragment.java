/*
 * Shows a video channel screen: a banner of featured items, a horizontal row of tags, and a
 * vertical refreshable list of videos for the selected tag. The first request always asks for
 * column 11 and fills all three parts from one response. Its column items feed the banner, and its
 * child list supplies both the tags and the first rows for the tag at selectPosition. Marking a
 * tag copies its id into channelId, which later refreshes, load mores and tag taps then request
 * instead. page is shared by all these requests and decides whether a result replaces the rows or
 * is appended to them.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.home.adapter.HomeListHeaderAdapter;
import com.ralralia.zhoukou.ui.video.adapter.TagVideoAdapter;
import com.ralralia.zhoukou.ui.video.adapter.VideHighListAdapter;
import com.ralralia.zhoukou.ui.video.bean.TagVideoBean;
import com.ralralia.zhoukou.ui.video.bean.TagVideoContentBean;
import com.ralralia.zhoukou.ui.video.bean.VideoHighListMultiEntity;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ScreenUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class VideoHighListFragment extends JBaseFragment {
    private RecyclerView mRvTag;
    private SmartRefreshView smartRefreshView;

    /**
     * Rebuilt from childList whenever the tags are marked. It is still null when handed to the tag
     * adapter, so the tags reach that adapter later through setList.
     */
    private List<TagVideoBean> tagVideoBeanList;
    private TagVideoAdapter tagVideoAdapter;
    /**
     * Rows of the video list, all of item type 2000. Each successful load replaces this with a
     * fresh list before setting it on the adapter or appending it.
     */
    private List<VideoHighListMultiEntity> videoHighListMultiEntities;
    private VideHighListAdapter videHighListAdapter;
    private Page page = new Page();

    /**
     * Tag entries from the first response, each holding a tag and its own first batch of videos.
     * Only loadFirstData sets this, and every tag tap reads it again.
     */
    private List<TagVideoContentBean> childList;

    /**
     * Index into childList of the highlighted tag; it starts at the first tag.
     */
    private int selectPosition = 0;
    /**
     * Column requested by loadData. It starts at 11, the same column the first request uses, and
     * is replaced by the selected tag's id once tags arrive. If the response has no tags it stays
     * 11.
     */
    private int channelId = 11;

    @Override
    protected int getLayout() {
        return R.layout.tjapp_fragment_video_list;
    }

    @Override
    protected void initEventAndData() {
        mRvTag = findViewById(R.id.rv_tag);
        smartRefreshView = findViewById(R.id.srv_list);

        // Both adapters must exist before loadFirstData runs, because its success callback writes
        // straight into both of them.
        initTagAdapter();
        initListAdapter();

        smartRefreshView.showLoading();
        page.setFirstPage();
        loadFirstData();
    }

    /**
     * Sets up the video list. A refresh restarts at the first page and a load more advances the
     * page, and both go through loadData with the current channelId. Tapping a row opens its
     * content.
     */
    private void initListAdapter() {
        videHighListAdapter = new VideHighListAdapter(videoHighListMultiEntities);
        smartRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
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
                // Only rows of type VideoHighListMultiEntity carry content to open; anything else
                // is ignored.
                Object o = adapter.getData().get(position);
                if (o instanceof VideoHighListMultiEntity) {
                    RainbowBean rainbowBean = ((VideoHighListMultiEntity) o).getRainbowBean();
                    TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, rainbowBean);
                }
            }
        });
    }

    /**
     * Sets up the tag row as a horizontal list. A tap stores the tapped index and resets paging to
     * the first page. It then calls handlerTagVideo2, which re-marks the tags, switches channelId
     * and loads that tag's first page, replacing the rows.
     */
    private void initTagAdapter() {
        tagVideoAdapter = new TagVideoAdapter(tagVideoBeanList);
        mRvTag.setAdapter(tagVideoAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(linearLayoutManager);

        tagVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (adapter.getData().get(position) instanceof TagVideoBean) {
                    selectPosition = position;
                    page.setFirstPage();
                    handlerTagVideo2();
                }
            }
        });


    }

    /**
     * Requests one page of channelId and turns each returned item into a type 2000 row. A first
     * page replaces the list and later pages are appended, so after a refresh and two load mores
     * the list holds all three pages in order.
     */
    private void loadData(){
        Api.getColumnHomePageData(channelId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                //获取具体的 视频内容列表
                videoHighListMultiEntities = new ArrayList<>();
                List<RainbowBean> columnRainbowData = JsonParser.getColumnRainbowData(s);
                // A null or empty later page leaves the current rows as they are, so a load more
                // that returns zero items keeps what is shown. A null or empty first page clears
                // the rows. onFinished still runs.
                if (columnRainbowData != null && columnRainbowData.size() > 0) {
                    for (int j = 0; j < columnRainbowData.size(); j++) {
                        VideoHighListMultiEntity videoHighListMultiEntity = new VideoHighListMultiEntity(2000);
                        videoHighListMultiEntity.setRainbowBean(columnRainbowData.get(j));
                        videoHighListMultiEntities.add(videoHighListMultiEntity);
                    }
                    if(page.isFirstPage()){
                        videHighListAdapter.setList(videoHighListMultiEntities);
                    }else{
                        videHighListAdapter.addData(videoHighListMultiEntities);
                    }
                } else if (page.isFirstPage()) {
                    videHighListAdapter.setList(videoHighListMultiEntities);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed load more lowers the page number by one. If nextPage adds one, this
                // returns, for example, from 3 to 2, so the next load more asks for 3 again. A
                // failed first page needs no change.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {//finishRefresh
                // Runs after both success and failure, giving the helper the rows as they stand
                // after this result.
                SmartRefreshHelp.finishRefresh(smartRefreshView,videHighListAdapter.getData());
            }
        });
    }

    /**
     * Runs once at start and asks for column 11 rather than channelId, since channelId only takes
     * a tag's id inside this callback. Tags are marked before the rows are built, and both read
     * the same selectPosition, so the highlighted tag and the shown videos match.
     */
    private void loadFirstData(){
        Api.getColumnHomePageData(11, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                //先获取顶部 推荐视频内容
                List<RainbowBean> columnRainbowData = JsonParser.getColumnRainbowData(s);
                // The banner is only filled when the response has column items; otherwise it is
                // left as the layout defines it.
                if(columnRainbowData != null && columnRainbowData.size() > 0){
                    getHeadView(columnRainbowData);
                }


                //获取 标签
                childList = JsonParser.getChildList(s);
                // This also sets channelId, so later refreshes and load mores use the selected
                // tag's column.
                handlerTagVideo();
                // Rows for the first screen come from the content embedded in this response, not
                // from a second request.
                handleTagVideoContentList();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {//finishRefresh
                SmartRefreshHelp.finishRefresh(smartRefreshView,videHighListAdapter.getData());
            }
        });

    }

    /**
     * Rebuilds the tag row from childList, marking only the entry at selectPosition as selected
     * and copying its id into channelId. With three tags and selectPosition 1, the second tag is
     * highlighted and channelId becomes its id. With no tags, nothing changes.
     */
    private void handlerTagVideo() {
        if (childList != null && childList.size() > 0) {
            tagVideoBeanList = new ArrayList<>();
            for (int i = 0; i < childList.size(); i++) {
                TagVideoContentBean tagVideoContentBean = childList.get(i);
                TagVideoBean tagVideoBean = tagVideoContentBean.getTagVideoBean();
                if (selectPosition == i) {
                    tagVideoBean.setSelect(true);
                    channelId = tagVideoBean.getId();
                } else {
                    tagVideoBean.setSelect(false);
                }
                tagVideoBeanList.add(tagVideoBean);
            }
            tagVideoAdapter.setList(tagVideoBeanList);
        }
    }

    /**
     * Uses the same marking as handlerTagVideo, then fetches the chosen tag's first page through
     * loadData. With no tags, nothing is marked and nothing is loaded.
     */
    private void handlerTagVideo2() {
        if (childList != null && childList.size() > 0) {
            tagVideoBeanList = new ArrayList<>();
            for (int i = 0; i < childList.size(); i++) {
                TagVideoContentBean tagVideoContentBean = childList.get(i);
                TagVideoBean tagVideoBean = tagVideoContentBean.getTagVideoBean();
                if (selectPosition == i) {
                    tagVideoBean.setSelect(true);
                    channelId = tagVideoBean.getId();
                } else {
                    tagVideoBean.setSelect(false);
                }
                tagVideoBeanList.add(tagVideoBean);
            }
            tagVideoAdapter.setList(tagVideoBeanList);
            loadData();
        }
    }

    /**
     * Builds the video rows from the content already embedded for the tag at selectPosition, one
     * type 2000 row per item, and replaces the list with them. Other tags' content is skipped. If
     * childList is empty the list is left untouched; if only the selected tag has no content, the
     * list is cleared.
     */
    private void handleTagVideoContentList() {
        //获取具体的 视频内容列表
        videoHighListMultiEntities = new ArrayList<>();
        if (childList != null && childList.size() > 0) {
            int size = childList.size();
            for (int i = 0; i < size; i++) {
                TagVideoContentBean tagVideoContentBean = childList.get(i);
                if (i == selectPosition) {
                    List<RainbowBean> tagVideoContentList = tagVideoContentBean.getTagVideoContentList();
                    if (tagVideoContentList != null && tagVideoContentList.size() > 0) {

                        for (int j = 0; j < tagVideoContentList.size(); j++) {
                            VideoHighListMultiEntity videoHighListMultiEntity = new VideoHighListMultiEntity(2000);
                            videoHighListMultiEntity.setRainbowBean(tagVideoContentList.get(j));
                            videoHighListMultiEntities.add(videoHighListMultiEntity);
                        }
                    }
                }
            }

            // This checks that initListAdapter has already created the adapter before rows are set
            // on it.
            if(videHighListAdapter!=null){
                videHighListAdapter.setList(videoHighListMultiEntities);
            }
        }
    }

    //banner***************************************************************
    private void getHeadView(List<RainbowBean> bannerContentList) {
        // Fills the banner with the given items. It auto-plays every 5000 ms with a 1200 ms slide,
        // keeps the caption in step with the current page, and opens an item's content when its
        // page is tapped.
        BannerViewPager bannerViewPager = findViewById(R.id.bvp_banner);
        ViewGroup.LayoutParams layoutParams1 = bannerViewPager.getLayoutParams();
        // Banner height is 9/16 of the screen width, a 16:9 frame. A 1080-pixel width gives
        // 9720/16 = 607.5, truncated to 607.
        layoutParams1.height = (int) ((ScreenUtils.getScreenWidth() * 9 / 16));
        DrawableIndicator indicator_view = findViewById(R.id.indicator_view);
        TextView tvTitle = findViewById(R.id.tv_title);
        // The caption shows the first item's title until a page change replaces it.
        if (bannerContentList != null && bannerContentList.size() > 0) {
            tvTitle.setText(bannerContentList.get(0).getTitle());
        }

        bannerViewPager
                .setAutoPlay(true)
                .setIndicatorView(getDrawableIndicator(indicator_view))
                .setInterval(5000)
                .setScrollDuration(1200)
                .setAdapter(new HomeListHeaderAdapter())
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (bannerContentList != null && bannerContentList.size() > 0) {
                            // position is used as an index into the same list that create receives
                            // below.
                            String title = bannerContentList.get(position).getTitle();
                            tvTitle.setText(title);
                        }
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        if (bannerContentList != null && bannerContentList.size() > 0) {
                            RainbowBean itemData = bannerContentList.get(position);
                            TJAppProviderImplWrap.getInstance().handleOpenContent(
                                    mContext, itemData);
                        }
                    }
                })
                .create(bannerContentList);
    }




    /**
     * Styles the page dots. They are spaced by the dp_2 dimension and sized by dp_15 whether
     * selected or not. When the grey theme is on, the grey drawable replaces the usual selected
     * one.
     */
    private IIndicator getDrawableIndicator(DrawableIndicator indicator) {
        int indicatorSize = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        return indicator
                .setIndicatorGap(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2))
                .setIndicatorDrawable(R.mipmap.ic_banner_normal,
                        GrayUitls.isThemeGrey() ? R.mipmap.ic_banner_gray : R.mipmap.ic_banner_select)
                .setIndicatorSize(indicatorSize, indicatorSize, indicatorSize, indicatorSize);
    }
}
