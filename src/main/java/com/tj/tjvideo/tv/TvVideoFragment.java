/*
 * Runs a live TV page: a player at the top, a strip of channel tabs and a three-column grid of
 * featured items below. Setup configures the player and the grid, then sends the channel-list
 * request and the featured-list request one after the other without waiting for either. The
 * channel list fills the tabs. Each tab selection stores that channel's id and image in channelid
 * and imageUrl, fetches its detail into channelInfo, and then setModel sets up the player from it.
 * The player's share button asks for storage permission and opens a share dialog built from the
 * same channelInfo and imageUrl.
 */
package com.tj.tjvideo.tv;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjplayer.video.live.LiveVideoModel;
import com.tj.tjplayer.video.tv.TvVideoPlayer;
import com.tj.tjplayer.video.tv.listener.TvVideoShare;
import com.tj.tjvideo.R;
import com.tj.tjvideo.bean.ChannelInfoBean;
import com.tj.tjvideo.bean.ChannelInfoStreamListBean;
import com.tj.tjvideo.bean.ListChannelBean;
import com.tj.tjvideo.bean.ListChannelVideoListBean;
import com.tj.tjvideo.binders.FineColumnItemBean;
import com.tj.tjvideo.binders.FineColumnItemBinder;
import com.tj.tjvideo.binders.FineColumnSectionBean;
import com.tj.tjvideo.binders.FineColumnSectionBinder;
import com.tj.tjvideo.http.VideoApi;
import com.tj.tjvideo.http.VideoParse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

public class TvVideoFragment extends JBaseFragment {
    private RecyclerView rvList;
    private TvVideoPlayer playerTv;
    private TabLayout tabLayoutvideo;
    /**
     * Grid contents, rebuilt by loadData: a section header first, then the featured items; also
     * read by the span lookup to size each cell.
     */
    private List<Object> mData;
    private BaseBinderAdapter mAdapter;
    /**
     * Channels from the list request, in the same order as the tabs, so a tab's position is its
     * index here.
     */
    private List<ListChannelVideoListBean> videoList;
    /**
     * Channel whose detail getLiveDetail asks for; starts at 1 and is replaced by setVideoUI.
     */
    private int channelid = 1;
    private ChannelInfoBean channelInfo;
    private DialogShare dialogShare;
    /**
     * Image of the current channel, passed both into the player model and to the share dialog.
     */
    private String imageUrl="";

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player manager so playback stops while the fragment is not visible;
        // onDestroy releases every video it holds.
        GSYVideoManager.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void initEventAndData() {
        rvList = findViewById(R.id.rv_list);
        playerTv = findViewById(R.id.player_live);
        tabLayoutvideo = findViewById(R.id.column_channletab_video);
        GrayUitls.setTabLayoutColors(tabLayoutvideo,mContext);
        mAdapter = new BaseBinderAdapter();
        // The player and the grid are configured before the requests are sent, so their callbacks
        // find views and binders ready.
        initPlayer();
        initRv();
        getListChannel();
        loadData();
        initClick();
    }


    private void initRv() {
        mAdapter.addItemBinder( FineColumnItemBean.class, new FineColumnItemBinder())
                .addItemBinder( FineColumnSectionBean.class, new FineColumnSectionBinder());
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);

        // A section bean spans all three columns and every item takes one. For a header plus five
        // items this gives a full-width header row, a row of three and a row of two.
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Guards the case where mData is still null or empty, since mData is only created
                // in loadData, and falls back to one column.
                if (mData != null && mData.size() > 0) {
                    if (mData.get(position) instanceof FineColumnSectionBean) {//为HeaderView时占三列
                        return 3;
                    } else {
                        return 1;
                    }
                }else {
                    return 1;
                }
            }
        });
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
    }



    private void loadData() {
        // mData is recreated with the header first, so the featured items always follow it at
        // positions 1 and up.
        mData = new ArrayList<>();
        mData.add(new FineColumnSectionBean());
        VideoApi.getEssenceChannel(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Parsing runs inside the try; on a JSONException the grid keeps whatever list
                    // it had before and shows nothing new.
                    BaseJsonParser.filterData(result);
                    List<FineColumnItemBean> list = VideoParse.getEssenceChannel(result);
                    mData.addAll(list);
                    mAdapter.setList(mData);
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * 获取栏目下的频道列表
     */
    private void getListChannel() {

        try {
            VideoApi.listChannel(1, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ListChannelBean listChannelBean = VideoParse.listChannel(result);
                    videoList = listChannelBean.getVideoList();
                    // With no channels the tab strip is hidden, no tab is ever selected, and
                    // onFinished falls back to the default channelid.
                    if (videoList != null && videoList.size() > 0) {
                        tabLayoutvideo.setVisibility(View.VISIBLE);
                        //获取第一条
                        ListChannelVideoListBean bean = videoList.get(0);
                        // Stores the first channel's id and image before the tabs exist, so the
                        // first tab selection reads the same values.
                        setVideoUI(bean);
                        // Adding the first tab to an empty TabLayout selects it, so the listener
                        // from initClick calls getLiveDetail.
                        uploadCustomIcon();
                    } else {
                        tabLayoutvideo.setVisibility(View.GONE);
                    }

                }

                // onFinished runs after success, error or cancel alike, so the player always
                // loads. If the list request fails, channelid keeps its default of 1. When a tab
                // was added its selection has already asked for the detail: a second answer would
                // set the player up again after the user started it.
                @Override
                public void onFinished() {
                    if (tabLayoutvideo.getTabCount() == 0) {
                        getLiveDetail();
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }


            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void uploadCustomIcon() {
        if (videoList != null && videoList.size() > 0) {
            // Fewer than four channels share the width in fixed mode. For example, three channels
            // give three equal tabs, while five channels make a strip that scrolls.
            if (videoList.size() < 4) {
                tabLayoutvideo.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayoutvideo.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            for (int i = 0; i < videoList.size(); i++) {
                View view = getTabCustomView(videoList.get(i));
                // A null bean gives no view, so no tab is added for it.
                if (view != null) {
                    tabLayoutvideo.addTab(tabLayoutvideo.newTab().setCustomView(view));
                }
            }
        }
    }

    private View getTabCustomView(ListChannelVideoListBean bean) {
        if (bean == null) {
            return null;
        }
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.tjvideo_tablyout_item, null);
        TextView customView_textview = customView.findViewById(R.id.tv_title);
        ImageView customView_imageview = customView.findViewById(R.id.iv_image);
        customView_textview.setText(bean.getName());
        // Each tab shows the channel name with its image cropped to a circle.
        GlideUtils.loadCircleImage(customView_imageview, bean.getImageUrl());
        return customView;
    }

    /**
     * Fetches detail for the current channelid; the player is set up in onFinished, and when this
     * request fails channelInfo stays empty, so the player is not set up with another channel.
     */
    private void getLiveDetail() {
        // Clearing channelInfo first means a failed request leaves it null, which makes setModel
        // skip the player and stops share from offering the previous channel.
        channelInfo = null;
        try {
            VideoApi.getChannelInfo(channelid, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // channelInfo is only set on success; on error or cancel it stays empty.
                    channelInfo = VideoParse.getChannelInfo(result);
                }

                @Override
                public void onFinished() {
                    setModel();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void initPlayer() {

        playerTv.setShowFullAnimation(false);
        // Lets the player choose its full-screen orientation from the video size; the back button
        // is hidden because the player sits inside the page.
        playerTv.setAutoFullWithSize(true);
        playerTv.getBackButton().setVisibility(View.GONE);
        playerTv.centerStartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the centre button starts playback of whatever setModel last set up.
                playerTv.startPlayLogic();
            }
        });
        playerTv.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerTv.startWindowFullscreen(mContext, true, true);
            }
        });
        // The share button shown in landscape goes through initShare, so sharing needs the same
        // permission check there as elsewhere.
        playerTv.setOnLandShareListener(new TvVideoShare() {
            @Override
            public void onClickTvShareListener() {
                initShare();
            }
        });

    }

    private void setModel() {
        // initPlayerData returns null when there is no channel detail or no stream, and in that
        // case the player keeps its previous setup.
        LiveVideoModel liveVideoModel = initPlayerData();
        if (playerTv != null && liveVideoModel != null) {
            JImageView thumbImageView = new JImageView(mContext);
            // Uses the stream's thumbnail when it has one, otherwise a bundled small-screen
            // background.
            if (!TextUtils.isEmpty(liveVideoModel.getThumb())) {
                GlideUtils.loadImage(thumbImageView, liveVideoModel.getThumb());
            } else {
                GlideUtils.loadImage(thumbImageView, R.mipmap.bg_tv_small_screen);
            }
            // Applies the app's gray theme to the thumbnail, as the tab layout gets in
            // initEventAndData.
            GrayUitls.setGray(thumbImageView);
            playerTv.setThumbImageView(thumbImageView);
            playerTv.setUp(liveVideoModel, false);
        }

    }

    private LiveVideoModel initPlayerData() {

        if (channelInfo == null) {
            return null;
        }
        String name = channelInfo.getName();
        List<ChannelInfoStreamListBean> streamList = channelInfo.getStreamList();
        // Prefers the stream flagged as default. For streams [A, B(default)] B plays; if none is
        // flagged A, the first, plays.
        ChannelInfoStreamListBean defaultStream = getDefaultStream(streamList);
        String streamURL ;
        if (defaultStream != null) {
            streamURL = defaultStream.getStreamURL();
        } else {
            // 没有可用的流时不设置播放器
            if (streamList == null || streamList.isEmpty()) {
                return null;
            }
            streamURL = streamList.get(0).getStreamURL();
        }

        return new LiveVideoModel(name, streamURL,imageUrl);

    }

    private void setVideoUI(ListChannelVideoListBean listChannelVideoListBean) {
        if (listChannelVideoListBean != null) {
            // Both values are used later: channelid by getLiveDetail and imageUrl by the player
            // model and by sharing.
            channelid = listChannelVideoListBean.getId();
            imageUrl=listChannelVideoListBean.getImageUrl();
        }
    }

    private ChannelInfoStreamListBean getDefaultStream(List<ChannelInfoStreamListBean> streamList) {
        if (streamList != null && streamList.size() > 0) {
            for (int i = 0; i < streamList.size(); i++) {
                ChannelInfoStreamListBean streamInfo = streamList.get(i);
                // Returns the first flagged stream, so when several are flagged the earliest in
                // the list wins.
                if (streamInfo.isIsdefault()) {
                    return streamInfo;
                }
            }
        }
        return null;
    }


    private void initClick() {

        tabLayoutvideo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab always triggers a detail request, so switching channels reloads
                // the player for the new channelid.
                if (videoList != null && videoList.size() > 0) {
                    ListChannelVideoListBean bean = videoList.get(tab.getPosition());
                    setVideoUI(bean);
                }
                getLiveDetail();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    private void initShare() {
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext, new PermissionCallBack() {
            @Override
            public void onGranted(String permissionAction) {
                // The dialog is built once on the first granted request and reused for later
                // shares, keeping the same platforms and callbacks.
                if (dialogShare == null) {
                    List<ShareEnum> shareEnumList = new ArrayList<>();
                    shareEnumList.add(ShareEnum.QQ);
                    shareEnumList.add(ShareEnum.WECHAT);
                    shareEnumList.add(ShareEnum.WECHAT_CIRCLE);
                    dialogShare = new DialogShare(((Activity) mContext), shareEnumList, new ShareUtilCallBack() {
                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                        }

                        @Override
                        public void shareFailed() {
                            ToastTools.showToast(mContext, "分享失败");
                        }

                        @Override
                        public void shareCancel() {
                            ToastTools.showToast(mContext, "分享取消");
                        }
                    });
                }
                // If the channel detail has not loaded, the permission is granted but no dialog
                // appears. The channel name is used for both title and text, with imageUrl as the
                // picture.
                if (null != channelInfo) {
                    dialogShare.showDialog(channelInfo.getName(), channelInfo.getName(), imageUrl, channelInfo.getShareUlr());
                }
            }

            @Override
            public void onDenied(String permissionAction) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permissionAction) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");


    }
}
