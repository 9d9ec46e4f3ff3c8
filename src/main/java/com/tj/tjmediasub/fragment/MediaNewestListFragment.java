/*
 * Shows a paged, pull-to-refresh list of the newest media items and handles inline small-video
 * playback inside it. initEventAndData sets up the views, then the listeners, then shows the
 * loading state and requests the first page. Refresh resets the shared Page and load-more advances
 * it, and both go through listNewGroupBySmfcId, whose callback merges results into mContentList
 * and hands that list to the adapter. The binder gets this fragment as its click listener and also
 * gets the shared GSYVideoHelper. Scrolling while a RainbowViewHolder191 video plays releases the
 * player, and onDestroy releases all players.
 */
package com.tj.tjmediasub.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder191;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjmediasub.R;
import com.tj.tjmediasub.bean.MediaFollowNewsListBinder;
import com.tj.tjmediasub.bean.MediaNewestListBean;
import com.tj.tjmediasub.http.MediaSubApi;
import com.tj.tjmediasub.http.MediaSubJsonParser;
import com.tj.tjmediasub.listeners.OnClickMediaDetailListener;
import com.tj.tjmediasub.listeners.OnClickMediaNewsDetailListener;
import com.tj.tjplayer.video.base.BaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Title: 媒资栏目，最新页面的详情
 */

public class MediaNewestListFragment extends JBaseFragment
        implements OnClickMediaDetailListener,OnClickMediaNewsDetailListener {

    private SmartRefreshView mRefreshLayout;
    private BaseBinderAdapter mAdapter;
    /**
     * Rows accumulated across pages: a non-empty first page replaces them, later pages append to
     * them, and the whole list goes to the adapter after each successful response.
     */
    private List<MediaNewestListBean> mContentList = new ArrayList<>();
    /**
     * Paging cursor shared by refresh, load-more and the rollback in onError, so all three act on
     * the same page number.
     */
    private Page page = new Page(20);

    /**
     * Kept as a field so initListSmallVideo can hand it the video helper after initview has
     * created it.
     */
    private MediaFollowNewsListBinder mediaFollowNewsListBinder;

    public MediaNewestListFragment() {

    }

    public static MediaNewestListFragment newInstance(int mediaFollowType) {
        MediaNewestListFragment fragment = new MediaNewestListFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjmedia_fragment_sub_newslist;
    }

    @Override
    protected void initEventAndData() {
        // initview must run first, because initEnvent uses mRefreshLayout's RecyclerView and
        // passes the helper to the binder created there.
        initview();
        initEnvent();

        mRefreshLayout.showLoading();
        listNewGroupBySmfcId();
    }

    private void initview(){
        mRefreshLayout = findViewById(R.id.srv_refresh);
        mAdapter = new BaseBinderAdapter();
        mediaFollowNewsListBinder = new MediaFollowNewsListBinder(this, this);
        // Rows of type MediaNewestListBean are drawn by the binder, which reports both kinds of
        // click back to this fragment.
        mAdapter.addItemBinder(MediaNewestListBean.class, mediaFollowNewsListBinder);
        mRefreshLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRefreshLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initEnvent(){
        initListSmallVideo();
        mRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the first page, so onSuccess takes the replace
                // branch.
                page.setFirstPage();
                listNewGroupBySmfcId();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the cursor forward before the request, and onError steps it back
                // if the request fails.
                page.nextPage();
                listNewGroupBySmfcId();
            }
        });

    }

    private void listNewGroupBySmfcId(){
        MediaSubApi.listNewGroupBySmfcId(page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The parser may return null or an empty list, and both count as no data.
                List<MediaNewestListBean> list = MediaSubJsonParser.getListMediaNewest(result);
                // On the first page, an empty result shows the no-data view and keeps the previous
                // rows, and a non-empty one replaces them. On later pages, an empty result marks
                // the footer as having no more data, and a non-empty one is appended.
                if(page.isFirstPage()){
                    if(list == null || list.size() == 0){
                        mRefreshLayout.showNoData();
                    }else{
                        mContentList.clear();
                        mContentList.addAll(list);
                        mRefreshLayout.hideLoading();
                    }
                }else{
                    if(list == null || list.size() == 0){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        mContentList.addAll(list);
                    }
                    mRefreshLayout.hideLoading();
                }
                // Runs after every branch above, so the adapter reflects mContentList after each
                // successful response.
                mAdapter.setList(mContentList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes nextPage so the next load-more asks for the same page again. For example,
                // a failed request for page 3 leaves the cursor on page 2.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
                mRefreshLayout.showDataFailed();
                mRefreshLayout.finishRefreshAndLoadMore();
                mRefreshLayout.hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mRefreshLayout.finishRefreshAndLoadMore();
                mRefreshLayout.hideLoading();
            }

            @Override
            public void onFinished() {
                // Stops both the refresh header and the load-more footer once the request ends,
                // whichever other callback ran.
                mRefreshLayout.finishRefreshAndLoadMore();
            }
        });

    }


    /**媒资详情*/
    @Override
    public void onItemClickMediaDetail(int mediaId) {
        // Opens the media detail screen for the clicked id through the route wrapper.
        TJMediaSubProviderImplWrap.getInstance().launchMediaDetailActivity(mContext, mediaId);
    }

    /**媒资稿件详情*/
    @Override
    public void onItemClickMediaNewsDetail(MediaNewestListBean info) {

    }


    /**小视频**/
    GSYVideoHelper smallVideoHelper;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private void initListSmallVideo(){

        //小视频
        BaseVideoPlayer baseVideoPlayer = new BaseVideoPlayer(getActivity());
        // One shared player serves every video row. The builder below sets its full-screen
        // behavior: hide the action and status bars, lock full screen and landscape, play without
        // cache, go full screen by video size without animation, and warn when not on Wi-Fi.
        smallVideoHelper = new GSYVideoHelper(getActivity(),baseVideoPlayer);
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);

        // Removes earlier scroll listeners from the list so only the one added below reacts.
        mRefreshLayout.getRecyclerView().clearOnScrollListeners();
        mRefreshLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A play position of zero or more means a video is playing. When its tag matches
                // RainbowViewHolder191's, any scroll stops it, releases all GSY players and
                // rebinds every row so each row redraws its idle state.
                if (smallVideoHelper.getPlayPosition() >= 0) {
                    if ((smallVideoHelper.getPlayTAG()).equals(RainbowViewHolder191.TAG)) {
                        smallVideoHelper.releaseVideoPlayer();
                        GSYVideoManager.releaseAllVideos();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Hands the shared helper and options to the binder, which can then start playback in its
        // rows through them.
        if(mediaFollowNewsListBinder != null){
            mediaFollowNewsListBinder.setVideoHelper(smallVideoHelper,gsySmallVideoHelperBuilder);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and every GSY video so playback does not outlive the
        // fragment.
        if (smallVideoHelper != null) {
            smallVideoHelper.releaseVideoPlayer();
        }
        GSYVideoManager.releaseAllVideos();
    }

}
