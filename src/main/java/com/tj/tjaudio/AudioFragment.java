/*
 * Plays a live radio channel and shows a grid of featured columns beneath it. initEventAndData
 * binds the views and wires the buttons, then requests the channel list. The first channel sets
 * the cover, title and channelid, and the detail request for that channel builds mSongInfo from
 * its stream URL. Tapping the cover goes through the overlay-permission check before playback
 * starts. Player events then switch the screen between the start button and the pause/resume bar,
 * and do so only when the playing URL matches mSongInfo. The fields channelid, imageUrl and
 * channelInfoName hold the selected channel; audioId and streamURL hold its loaded detail.
 */
package com.tj.tjaudio;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.google.android.material.tabs.TabLayout;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjaudio.bean.ChannelInfoBean;
import com.tj.tjaudio.bean.ChannelInfoStreamListBean;
import com.tj.tjaudio.bean.FineColumnItemBean;
import com.tj.tjaudio.bean.FineColumnSectionBean;
import com.tj.tjaudio.bean.ListChannelAudioListBean;
import com.tj.tjaudio.bean.ListChannelBean;
import com.tj.tjaudio.binder.FineColumnItemBinder;
import com.tj.tjaudio.binder.FineColumnSectionBinder;
import com.tj.tjaudio.http.AudioApi;
import com.tj.tjaudio.http.AudioParse;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.customview.audiofloat.FloatAudioManager3;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

/**
 * 音视频Fragment
 */
public class AudioFragment extends JBaseFragment implements OnPlayerEventListener {
    /**
     * Used as the key when adding and removing this fragment's player listener, so every
     * registration and the removal in onDestroyView refer to the same entry.
     */
    private final static String TAG = AudioFragment.class.getSimpleName();
    private RecyclerView rvList;
    private ImageView ivCoverStart;
    private ImageView audioCover;
    private ImageView ivControlStart;
    private TextView tvBroadTitle;
    private ConstraintLayout clControl;//音频控制栏
    //分享
    private ImageView ivShare;
    private TabLayout tabLayoutvideo;//tablayout

    /**
     * Stays null until setAudioModel has an id, URL and name, and while it is null startPlay does
     * nothing; onPlaybackStageChange compares its URL against the player's current song.
     */
    private SongInfo mSongInfo;

    /**
     * Tab position i corresponds to audioList.get(i), because the tabs are added in list order.
     */
    private List<ListChannelAudioListBean> audioList;

    private ChannelInfoBean channelInfo;
    /**
     * imageUrl and channelInfoName come from the selected channel-list entry, while audioId and
     * streamURL come from the detail request; setAudioModel needs all of them.
     */
    private String audioId, imageUrl = "", channelInfoName = "", streamURL = "";

    private BaseBinderAdapter mAdapter;
    /**
     * Holds a section header at index 0 followed by the featured items; the span lookup reads this
     * same list.
     */
    private List<Object> mData;

    private DialogShare dialogShare;
    protected boolean isCreated = false;
    /**
     * Used when no channel entry replaces it, for example when the list request fails: no tab is
     * added, so onFinished requests the detail for channel 2.
     */
    private int channelid = 2;

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        //隐藏悬浮框
        FloatAudioManager3.getInstance().hideAppFloat();
        SongInfo sInfo = StarrySky.with().getNowPlayingSongInfo();
        if (sInfo != null) {
            Object objectValue = sInfo.getObjectValue();
            if (objectValue != null && objectValue instanceof String) {
                String value = (String) objectValue;
                // The tag is set by setAudioModel, so only songs started here reattach the
                // listener that onDestroyView removed.
                if (value.equals(AudioFragment.class.getSimpleName())) {//当前播放的是本页面的音频
                    StarrySky.with().addPlayerEventListener(this, TAG);
                    //设置UI状态
                    if (StarrySky.with().isPlaying())
                        audioPlayStatus();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removed before the views go away so that later player events do not update a detached
        // layout.
        StarrySky.with().removePlayerEventListener(TAG);
        super.onDestroyView();
    }

    @Override
    protected void initEventAndData() {
        // Every view must be bound here, before initEvent and initRv dereference them.
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        ivCoverStart = (ImageView) findViewById(R.id.iv_cover_start);
        audioCover = (ImageView) findViewById(R.id.audio_cover);
        clControl = (ConstraintLayout) findViewById(R.id.cl_control);
        ivControlStart = (ImageView) findViewById(R.id.iv_control_start);
        tvBroadTitle = (TextView) findViewById(R.id.tv_broad_title);
        ivShare = (ImageView) findViewById(R.id.iv_broad_share);
        tabLayoutvideo = (TabLayout) findViewById(R.id.column_channletab_audio);
        GrayUitls.setTabLayoutColors(tabLayoutvideo, mContext);
        ivShare.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                initShare();
            }
        });
        mAdapter = new BaseBinderAdapter();
        initEvent();
        initRv();
        // The list request is asynchronous, so initClick below has registered the tab listener
        // before the response adds any tabs.
        getListChannel();
        loadData();
        initClick();
    }

    /**
     * 获取电台列表，主要获取电台id
     */
    private void getListChannel() {
        try {
            AudioApi.listChannel(2, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ListChannelBean bean = AudioParse.listChannel(result);
                    audioList = bean.getAudioList();
                    if (audioList != null && audioList.size() > 0) {
                        //设置UI
                        ListChannelAudioListBean audioListBean = audioList.get(0);
                        setAudioUI(audioListBean);
                        // Tabs appear only for two or more channels; with a single channel the bar
                        // is hidden and onFinished loads that channel's detail directly.
                        if (audioList.size() > 1) {
                            tabLayoutvideo.setVisibility(View.VISIBLE);
                            //显示UI
                            uploadCustomIcon();
                        } else {
                            tabLayoutvideo.setVisibility(View.GONE);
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
                    // Adding the first tab selected it, and its listener asked for the detail.
                    if (tabLayoutvideo.getTabCount() == 0) {
                        //获取直播详情
                        getLiveDetail();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 添加tab标签
     */
    private void uploadCustomIcon() {
        if (audioList != null && audioList.size() > 0) {
            // Example: three channels get fixed, evenly spread tabs, and a fourth switches the bar
            // to scrolling.
            if (audioList.size() < 4) {
                tabLayoutvideo.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayoutvideo.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            for (int i = 0; i < audioList.size(); i++) {
                View tabCustomView = getTabCustomView(audioList.get(i));
                if (tabCustomView != null)
                    tabLayoutvideo.addTab(tabLayoutvideo.newTab().setCustomView(tabCustomView));
            }
        }
    }

    /**
     * 自定义view
     */
    private View getTabCustomView(ListChannelAudioListBean audioListBean) {
        if (audioListBean == null) return null;
        // Inflated with no parent; the TabLayout takes the view as the tab's custom content.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tjvideo_tablyout_item, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        ImageView ivImage = inflate.findViewById(R.id.iv_image);
        tvTitle.setText(audioListBean.getName());
        GlideUtils.loadCircleImage(ivImage, audioListBean.getImageUrl());
        return inflate;
    }

    /**
     * 获取到audioid,设置城数据
     */
    private void setAudioUI(ListChannelAudioListBean audioListBean) {
        if (audioListBean == null) return;
        //获取到id获取当前直播频道
        channelid = audioListBean.getId();

        // imageUrl is replaced even when empty, in which case the old cover stays on screen while
        // sharing and the song cover get the empty value.
        imageUrl = audioListBean.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadImage(audioCover, imageUrl);
        }
        channelInfoName = audioListBean.getName();
        if (!TextUtils.isEmpty(channelInfoName)) {
            if (tvBroadTitle != null)
                tvBroadTitle.setText(channelInfoName);
        }
    }

    /**
     * 获取到直播详情所有内容
     */
    private void getLiveDetail() {
        //初始化音乐播放器,停止当前状态
        StarrySky.with().stopMusic();
        // Cleared before the request so that a failed request leaves setAudioModel without an id
        // and mSongInfo stays null, which keeps the previous channel's stream from playing.
        audioId = null;
        streamURL = "";
        mSongInfo = null;
        try {
            //设置数据，频道ID
            AudioApi.getChannelInfo(channelid, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    //返回数据
                    channelInfo = AudioParse.getChannelInfo(result);
                    if (channelInfo != null) {
                        int id = channelInfo.getId();
                        // The song id is taken from the detail's own id, not from channelid.
                        audioId = String.valueOf(id);
                        List<ChannelInfoStreamListBean> streamList = channelInfo.getStreamList();
                        if (streamList != null && streamList.size() > 0) {
                            // The first stream flagged as default wins; if none is flagged,
                            // isdefault is false after the loop and the first stream is used.
                            // Example: [A, B(default), C(default)] picks B, and [A, B] picks A.
                            boolean isdefault = false;
                            for (int i = 0; i < streamList.size(); i++) {
                                ChannelInfoStreamListBean streamListBean = streamList.get(i);
                                isdefault = streamListBean.isIsdefault();
                                if (isdefault) {
                                    streamURL = streamListBean.getStreamURL();
                                    break;
                                }
                            }
                            if (!isdefault) {
                                ChannelInfoStreamListBean streamListBean = streamList.get(0);
                                streamURL = streamListBean.getStreamURL();
                            }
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
                    //设置播放信息
                    setAudioModel();
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 事件
     */
    private void initEvent() {
        //开始播放
        ivCoverStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoStartPlay();
            }
        });

        //暂停/继续播放
        ivControlStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否在播放
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().restoreMusic();
                }
            }
        });
    }

    /**
     * 自动开始播放
     */
    private void autoStartPlay() {
        //判断是否允许显示悬浮框
        if (PermissionUtils.checkPermission(getContext())) {
            FloatAudioManager3.getInstance().createAppFloat(new WeakReference<>(getActivity()));
            //开始播放
            startPlay();
        } else {
            //没有授权，
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tjaudio_dialog_audio_video_float, null);
            TextView btnCancel = inflate.findViewById(R.id.btn_cancel);
            TextView btnOpen = inflate.findViewById(R.id.btn_open);

            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setView(inflate)
                    .create();

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    //开始播放
                    startPlay();
                }
            });

            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // Playback starts whatever the user chooses, and the floating window is
                    // created only when the permission was granted.
                    PermissionUtils.requestPermission(getActivity(), new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            //显示悬浮框
                            if (isOpen) {
                                FloatAudioManager3.getInstance().createAppFloat(new WeakReference<>(getActivity()));
                            }
                            //播放
                            startPlay();
                        }
                    });
                }
            });

            alertDialog.show();
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        if (mSongInfo != null) {
            // All three fields are needed by the player; when one is missing a toast is shown and
            // the player is not called.
            if (TextUtils.isEmpty(mSongInfo.getSongId())
                    || TextUtils.isEmpty(mSongInfo.getSongUrl())
                    || TextUtils.isEmpty(mSongInfo.getSongName())) {
                ToastUtils.showToast("无播放信息!");
                return;
            }
            StarrySky.with().playMusicByInfo(mSongInfo);
            //是否允许悬浮框,如果允许是显示
            if (PermissionUtils.checkPermission(getContext())) {
                FloatAudioManager3.getInstance().showAppFloat();
            }
        }
    }

    /**
     * 获取到直播详情，设置数据准备播放
     */
    private void setAudioModel() {
        boolean isEmptyStreamURL = TextUtils.isEmpty(streamURL);
        boolean isEmptyChannelInfoName = TextUtils.isEmpty(channelInfoName);
        // No song is built unless the detail has an id and a stream URL and the selected channel
        // has a name.
        if (!TextUtils.isEmpty(audioId) && !isEmptyStreamURL && !isEmptyChannelInfoName) {
            // Registered here so that events for the new song reach onPlaybackStageChange.
            StarrySky.with().addPlayerEventListener(this, TAG);
            mSongInfo = new SongInfo();
            //设置播放器信息
            mSongInfo.setSongId(String.valueOf(audioId));
            mSongInfo.setSongUrl(streamURL);
            mSongInfo.setSongName(channelInfoName);
            mSongInfo.setSongCover(imageUrl);
            mSongInfo.setObjectValue(AudioFragment.class.getSimpleName());
        }
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        mAdapter.addItemBinder(FineColumnItemBean.class, new FineColumnItemBinder())
                .addItemBinder(FineColumnSectionBean.class, new FineColumnSectionBinder());
        // Three columns: the section header spans all three and each item takes one. Example:
        // [header, 4 items] gives a header row, a row of three items and a row with one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The position indexes mData, which is the list handed to setList, so both stay in
                // step.
                if (mData != null && mData.size() > 0 && mData.get(position) instanceof FineColumnSectionBean)
                    return 3;
                return 1;
            }
        });
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mAdapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        mData = new ArrayList<>();
        // Added before the request so that the header is always first.
        mData.add(new FineColumnSectionBean());
        AudioApi.getEssenceChannel(2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseJsonParser.filterData(result);
                    //加载精品专区
                    List<FineColumnItemBean> essenceChannel = AudioParse.getEssenceChannel(result);
                    mData.addAll(essenceChannel);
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
     * 设置音频状态（播放）
     */
    private void audioPlayStatus() {
        // Returns without changes if the views are not bound yet.
        if (ivCoverStart == null || clControl == null || ivControlStart == null) return;
        ivCoverStart.setVisibility(View.GONE);
        clControl.setVisibility(View.VISIBLE);
        ivControlStart.setBackgroundResource(R.mipmap.tjplayer_live_pause);
    }

    /**
     * 设置音频状态（停止）
     */
    private void audioStopStatus() {
        if (ivCoverStart == null || clControl == null || ivControlStart == null) return;
        ivCoverStart.setVisibility(View.VISIBLE);
        clControl.setVisibility(View.GONE);
        ivControlStart.setBackgroundResource(R.mipmap.tjplayer_live_play);
    }

    /**
     * 设置跳转分享弹框
     */
    private void initShare() {
        // Sharing opens only after both storage permissions are granted.
        PermissionManager.getInstance().requestEachCombined(getActivity(), new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // The dialog and its result callbacks are built once and then reused for later
                // shares.
                if (dialogShare == null) {
                    List<ShareEnum> shareList = new ArrayList<>();
                    //新增直接在list中添加就行，其他的逻辑不需要处理
                    shareList.add(ShareEnum.QQ);
                    shareList.add(ShareEnum.WECHAT);
                    shareList.add(ShareEnum.WECHAT_CIRCLE);
                    dialogShare = new DialogShare(getActivity(), shareList, new ShareUtilCallBack() {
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
                // Without loaded channel detail nothing opens, even after the permissions are
                // granted.
                if (channelInfo != null) {
                    // The channel name serves as both title and description, and the cover is the
                    // list entry's image.
                    dialogShare.showDialog(channelInfo.getName(), channelInfo.getName(), imageUrl, channelInfo.getShareUlr());
                }
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to the share dialog so that it can complete the flows it
        // launched.
        if (dialogShare != null)
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
    }

    private void initClick() {
        //监听tablayout
        tabLayoutvideo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置ui
                if (audioList != null && audioList.size() > 0) {
                    // Every selection, including the automatic first one, switches the channel and
                    // reloads its detail, which stops the current music.
                    ListChannelAudioListBean audioListBean = audioList.get(tab.getPosition());
                    setAudioUI(audioListBean);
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


    /**
     * 当音频状态发生改变，切换播放器按钮状态
     */
    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        SongInfo songInfo = stage.getSongInfo();
        // The stage strings map to local codes: PLAYING 0, IDLE 1, ERROR 2, PAUSE 3. Any other
        // stage keeps -1 and matches no case, so the UI is unchanged.
        String type = stage.getStage();
        int status = -1;
        switch (type) {
            case "IDLE":
                status = 1;
                break;
            case "PLAYING":
                status = 0;
                break;
            case "PAUSE":
                status = 3;
                break;
            case "ERROR":
                status = 2;
                break;
        }
        switch (status) {
            case 0://播放
                //判断播放信息
                if (mSongInfo != null) {
                    String songUrl = mSongInfo.getSongUrl();
                    if (songInfo != null) {
                        if (songUrl.equals(songInfo.getSongUrl())) {
                            audioPlayStatus();
                            return;
                        }
                        audioStopStatus();
                    }
                }
                break;
            case 1://停止状态
                // An explicit stop resets the buttons; an idle stage without stop replays the same
                // song when its duration is -1.
                if (stage.isStop()) {
                    audioStopStatus();
                } else {//自动切换下一首
                    if (songInfo != null && songInfo.getDuration() == -1) {
                        //切歌
                        StarrySky.with().playMusicByInfo(songInfo);
                    }
                }
                break;
            case 2://错误
                //停止动画,显示播放按钮
                audioStopStatus();
                break;
            case 3://暂停
                // A pause changes the buttons only when the paused song is this fragment's own.
                if (mSongInfo != null) {
                    String songUrl = mSongInfo.getSongUrl();
                    if (songInfo != null) {
                        if (songUrl.equals(songInfo.getSongUrl())) {
                            audioStopStatus();
                        }
                    }
                }
                break;
        }
    }

}
