/*
 * Shows one audio item as a detail screen: it reads the item's ids from the launching Intent,
 * builds a player header inside a frame, fetches the item's details over the network, then fills
 * the title, related-items list, collection, comment-count and top controls and starts playback
 * through StarrySky. initEventAndData sets up the views first (bottom bar, list adapter, player
 * header) and only then calls loadData, because the load's completion callback writes into those
 * views and the adapter. Playback state is shared through mSongInfo: the playback-state observer
 * compares each event's song URL with it to pick the play or pause icon. Tapping a related item
 * replaces the request ids and runs the same load again inside this activity.
 */
package com.tj.tjaudio;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.CommExtKt;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjaudio.bean.AudioDetail;
import com.tj.tjaudio.bean.AudioDetailListBean;
import com.tj.tjaudio.bean.AudioDetailPlayUrlBean;
import com.tj.tjaudio.bean.AudioDetailRelatedBean;
import com.tj.tjaudio.bean.AudioStandSectionBean;
import com.tj.tjaudio.bean.RelatedAudioBean;
import com.tj.tjaudio.binder.AudioStandSectionBinder;
import com.tj.tjaudio.binder.RelatedAudioBinder;
import com.tj.tjaudio.binder.RelatedAudioListener;
import com.tj.tjaudio.http.AudioApi;
import com.tj.tjaudio.http.AudioParse;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.TypeFlag;
import com.tj.tjbase.customview.audiofloat.FloatAudioManager3;
import com.tj.tjbase.function.collection.CollectionBean;
import com.tj.tjbase.function.collection.CollectionLayout;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentNumLayout;
import com.tj.tjbase.function.comment.CommentNumListener;
import com.tj.tjbase.function.top.TopLayout;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Fields hold the latest loaded detail, the song built from it, the ids for the next request and
 * views from two layouts: the activity layout and the inflated player header.
 */
public class AudioBroadActivity extends JBaseActivity {

    /**
     * Set only when a load parses to a non-null result; a null parse leaves the previous item's
     * detail in place.
     */
    private AudioDetail audioDetailData;
    private BaseBinderAdapter baseBinderAdapter;
    /**
     * Rows for the adapter, one section header followed by related-item beans, rebuilt on each
     * load.
     */
    private ArrayList<Object> audioData;
    /**
     * Built from the first play URL of the first audio entry; while null, startPlay does nothing
     * and the observer makes no icon changes for play or pause events.
     */
    private SongInfo mSongInfo;
    private FrameLayout flBroadPlayer;
    private RecyclerView recyclerView;
    /**
     * detailId, contentId and typeFlag are the request keys; set from the Intent and overwritten
     * when a related item is tapped.
     */
    private int detailId;
    private int contentId;
    private TypeFlag typeFlag;
    //底部功能
    private TopLayout tlTop;
    private ImageView ivShare;
    private CollectionLayout clCollection;
    private CommentNumLayout cnlCommentNum;
    //音频播放器
    private LinearLayout llBar;
    private ImageView ivBack;
    private TextView tvBroadTitle;
    private ImageView ivStart;
    private SeekBar sbBar;
    private TextView tvBroadCurrent;
    private TextView tvBoardTotal;
    private ImageView ivBg;


    /**
     * The BaseContent travels as a Serializable extra under "BASE_CONTENT", the same key
     * initEventAndData reads back.
     */
    public static void launchAudioBroadDetail(Context context, BaseContent baseContent) {
        Intent intent = new Intent(context, AudioBroadActivity.class);
        intent.putExtra("BASE_CONTENT", baseContent);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_activity_audio_broad_detail;
    }

    @Override
    protected boolean hasStatusBar() {
        return false;
    }



    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // With no extra the ids stay 0 and typeFlag stays null; loadData then throws on
        // typeFlag.getmFromFlag() inside its try block, the throwable is printed and no request is
        // sent.
        BaseContent baseContent = (BaseContent) intent.getSerializableExtra("BASE_CONTENT");
        if (baseContent != null) {
            detailId = baseContent.getId();
            contentId = baseContent.getContentId();
            typeFlag = baseContent.getTypeFlag();
        }

        recyclerView = findViewById(R.id.rv_list);
        flBroadPlayer = findViewById(R.id.fl_broad_player);
        // Order matters: bottom views, adapter and player header must exist before loadData, since
        // its callback writes into all of them.
        initBottomFunction();
        initRvAdapter();
        initAudioPlayer();
        loadData();

        // llBar comes from the header inflated in initAudioPlayer, so this call has to stay after
        // it.
        ImmersionBar.with(this).titleBar(llBar).statusBarDarkFont(false).init();
    }

    @Override
    protected boolean hasAudioFloat() {
        return false;
    }

    /**
     * No-op listener put in place while paused so progress ticks stop updating this screen's
     * views; one static instance serves every activity since it holds no state.
     */
    private static final OnPlayProgressListener EMPTY_PROGRESS_LISTENER = new OnPlayProgressListener() {
        @Override
        public void onPlayProgress(long currentPosition, long duration) {
        }
    };

    /**
     * The working listener, created in initAudioPlayerListener; while null, onResume has nothing
     * to restore.
     */
    private OnPlayProgressListener progressListener;

    @Override
    protected void onResume() {
        super.onResume();
        if (progressListener != null) {
            // Puts back the working listener in place of the no-op one installed by onPause.
            StarrySky.with().setOnPlayProgressListener(progressListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StarrySky.with().setOnPlayProgressListener(EMPTY_PROGRESS_LISTENER);
    }

    private void initAudioPlayer() {
        // The header is inflated without a parent and added by hand; removeAllViews keeps a
        // repeated call from stacking two headers in the frame.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.tjaudio_layout_audio_broad, null);
        llBar = inflate.findViewById(R.id.ll_bar);
        ivBack = inflate.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBroadTitle = inflate.findViewById(R.id.tv_broad_title);
        ivStart = inflate.findViewById(R.id.iv_start);
        sbBar = inflate.findViewById(R.id.sb_bar);
        tvBroadCurrent = inflate.findViewById(R.id.tv_broad_current);
        tvBoardTotal = inflate.findViewById(R.id.tv_broad_total);
        ivBg = inflate.findViewById(R.id.iv_bg);
        if (flBroadPlayer != null) {
            flBroadPlayer.removeAllViews();
            flBroadPlayer.addView(inflate);
        }
        // The listeners use sbBar, ivStart and the time labels found above, so this must run after
        // the lookups.
        initAudioPlayerListener();
    }

    private void initAudioPlayerListener() {
        //设置进度监听
        progressListener = new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currentPosition, long duration) {
                // Positions arrive as long and are narrowed to int because SeekBar max and
                // progress are ints; the max is reset only when the duration changes, e.g. 0
                // before the song loads, then the real length once it is known.
                int total = (int) duration;
                int current = (int) currentPosition;
                if (sbBar != null) {
                    if(sbBar.getMax()!=total){
                        sbBar.setMax(total);
                    }
                    sbBar.setProgress(current);
                }
                if (tvBroadCurrent != null) {
                    // The same int values that drive the SeekBar are formatted as text for the two
                    // labels.
                    tvBroadCurrent.setText(CommExtKt.formatTime(current));
                }
                if (tvBoardTotal != null) {
                    tvBoardTotal.setText(CommExtKt.formatTime(total));
                }
            }
        };
        StarrySky.with().setOnPlayProgressListener(progressListener);
        if (sbBar!=null) {
            sbBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeking happens only when the finger lifts, so a drag sends one seek;
                    // progress shares the units of the max taken from duration, so it is passed
                    // straight to seekTo.
                    int progress = seekBar.getProgress();
                    StarrySky.with().seekTo(progress, true);
                }
            });
        }
        // LiveData delivers only while this activity is at least started and drops the observer on
        // destroy.
        StarrySky.with().playbackState().observe(this, new Observer<PlaybackStage>() {
            @Override
            public void onChanged(PlaybackStage playbackStage) {
                SongInfo songInfo = playbackStage.getSongInfo();
                String stage = playbackStage.getStage();
                // Stage strings are first mapped to small codes; any other stage stays -1, reaches
                // the default branch and leaves the icon as it is.
                int wichStage = -1;
                switch (stage) {
                    case PlaybackStage.PLAYING:
                        wichStage = 0;
                        break;
                    case PlaybackStage.IDLE:
                        wichStage = 1;
                        break;
                    case PlaybackStage.ERROR:
                        //播放错误
                        wichStage = 2;
                        break;
                    case PlaybackStage.PAUSE:
                        wichStage = 3;
                        break;
                    default:
                        break;
                }
                switch (wichStage) {
                    case 0:
                        // The pause icon is shown only when the playing song is this screen's
                        // song, matched by URL; a different song playing gets the play icon, and a
                        // null song on either side changes nothing.
                        if (mSongInfo != null) {
                            String currentSongUrl = mSongInfo.getSongUrl();
                            if (songInfo != null) {
                                String songUrl = songInfo.getSongUrl();
                                if (currentSongUrl.equals(songUrl)) {
                                    //正常播放音频
                                    audioPlayStatus();
                                } else {
                                    audioIdleStatus();
                                }
                            }
                        }
                        break;
                    case 1:
                        // An IDLE that is not a stop, with the event's song reporting a duration
                        // of -1, asks the player to play that song again; a stopped IDLE resets
                        // the icon to play.
                        if (!playbackStage.isStop()) {
                            //准备阶段
                            if (songInfo != null && songInfo.getDuration() == -1) {
                                StarrySky.with().playMusicByInfo(songInfo);
                            }
                        } else {
                            audioIdleStatus();
                        }
                        break;
                    case 2:
                        audioIdleStatus();
                        break;
                    case 3:
                        // Same URL match as the playing case: only this screen's song switches the
                        // icon to the paused look.
                        if (mSongInfo != null) {
                            String currentSongUrl = mSongInfo.getSongUrl();
                            if (songInfo != null) {
                                String songUrl = songInfo.getSongUrl();
                                if (currentSongUrl.equals(songUrl)) {
                                    //暂停当前音频
                                    audioPauseStatus();
                                } else {
                                    audioIdleStatus();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The toggle reads the player's global state rather than mSongInfo, so it pauses or
        // resumes whatever StarrySky currently holds.
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().restoreMusic();
                }
            }
        });
    }

    //底部功能
    private void initBottomFunction() {
        // These views come from the activity layout; the share tap goes through initShare, which
        // asks for storage permissions on every tap.
        ivShare = findViewById(R.id.iv_share);
        clCollection = findViewById(R.id.cl_collection);
        cnlCommentNum = findViewById(R.id.cnl_comment_num);
        tlTop = findViewById(R.id.tl_top);
        //初始化分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
    }

    private void loadData() {
        try {
            // The callback is a fresh object per request, so failed belongs to this request alone;
            // xUtils calls onFinished after success, error or cancel, and the flag keeps a failed
            // request from rebuilding the screen.
            AudioApi.getAudionContentById(mContext, contentId, detailId, typeFlag.getmFromFlag(), new Callback.CommonCallback<String>() {
                private boolean failed;

                @Override
                public void onSuccess(String result) {
                    BaseParseBean<AudioDetail> baseParseBean = AudioParse.getAudioDetail(result);
                    if (baseParseBean != null) {
                        // A null parse result keeps the previous audioDetailData, which onFinished
                        // then shows again.
                        audioDetailData = baseParseBean.getData();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    failed = true;
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    if (failed) {
                        return;
                    }
                    // Parsing runs first so audioDetailData's views and mSongInfo are ready;
                    // autoStartPlay comes last because it plays mSongInfo.
                    parseAudioModelData();
                    initCollection();
                    initCommentNum();
                    initTop();
                    autoStartPlay();
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void parseAudioModelData() {
        // A new list on every call so rows from the previous item are not kept.
        audioData = new ArrayList<>();
        if (audioDetailData != null) {
            // 获取当前内容的id
            int id = audioDetailData.getId();
            // 获取当前内容的标题
            String title = audioDetailData.getTitle();
            if (tvBroadTitle != null && !TextUtils.isEmpty(title)) {
                tvBroadTitle.setText(title);
            }
            List<AudioDetailListBean> audioList = audioDetailData.getAudioList();
            // 获取当前内容的音频地址
            if (audioList != null && audioList.size() > 0) {
                // Only the first audio entry and its first play URL are used; when either list is
                // empty, mSongInfo is not touched and keeps its earlier value.
                AudioDetailListBean audioDetailListBean = audioList.get(0);
                if (audioDetailListBean != null) {
                    List<AudioDetailPlayUrlBean> playUrls = audioDetailListBean.getPlayUrls();
                    if (playUrls != null && playUrls.size() > 0) {
                        //只取第一个数据
                        AudioDetailPlayUrlBean audioDetailPlayUrlBean = playUrls.get(0);
                        if (audioDetailPlayUrlBean != null) {
                            String playUrl = audioDetailPlayUrlBean.getPlayUrl();
                            mSongInfo = new SongInfo();
                            mSongInfo.setSongId(String.valueOf(id)); // 歌曲 id
                            mSongInfo.setSongName(title); // 歌曲名
                            mSongInfo.setSongUrl(playUrl); // 歌曲 url
                        }
                    }
                }
            }

            // 获取相关音频列表
            List<AudioDetailRelatedBean> relatedList = audioDetailData.getRelatedList();
            if (relatedList != null && relatedList.size() > 0) {
                AudioStandSectionBean audioStandSectionBean = new AudioStandSectionBean();
                // The header row is added only when at least one related item exists.
                audioStandSectionBean.setSectionName("相关音频");
                audioData.add(audioStandSectionBean);
                for (int i = 0; i < relatedList.size(); i++) {
                    // 获取相关音频item
                    AudioDetailRelatedBean audioDetailRelatedBean = relatedList.get(i);
                    RelatedAudioBean relatedAudioBean = new RelatedAudioBean();
                    relatedAudioBean.setTitle(audioDetailRelatedBean.getTitle());
                    relatedAudioBean.setContentId(audioDetailRelatedBean.getContentId());
                    relatedAudioBean.setDuration(audioDetailRelatedBean.getDuration());
                    relatedAudioBean.setPlayCount(audioDetailRelatedBean.getPlayCount());
                    relatedAudioBean.setImgUrl(audioDetailRelatedBean.getImgUrl());
                    // Rows are the AudioDetailRelatedBean objects themselves, matching the row
                    // class registered with RelatedAudioBinder in initRvAdapter.
                    audioData.add(audioDetailRelatedBean);
                }
            }
            // The adapter is updated on every load with details, so an empty related list
            // clears the rows from the last load.
            if (baseBinderAdapter != null) {
                baseBinderAdapter.setList(audioData);
            }
        }
    }

    /**
     * While playing, the button shows the pause image because its next action is to pause.
     */
    private void audioPlayStatus() {
        if(ivStart!=null){
            ivStart.setBackgroundResource(R.mipmap.tjplayer_pause);
        }
    }

    private void audioPauseStatus() {
        if(ivStart!=null){
            ivStart.setBackgroundResource(R.mipmap.tjplayer_play);
        }
    }

    /**
     * Idle and error show the same play image as pause, so the next tap resumes.
     */
    private void audioIdleStatus() {
        if(ivStart!=null){
            ivStart.setBackgroundResource(R.mipmap.tjplayer_play);
        }
    }

    private void autoStartPlay() {
        // With overlay permission already held, the floating player is created and playback starts
        // at once; otherwise a dialog offers to grant it, and both of its buttons still lead to
        // startPlay.
        if (PermissionUtils.checkPermission(getApplicationContext())) {
            FloatAudioManager3.getInstance().createAppFloat(new WeakReference<>(this));
            startPlay();
        } else {
            // Inflated without a parent; the AlertDialog takes it as its whole content view.
            View dialog = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tjaudio_dialog_audio_video_float, null);
            final TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            final TextView btnOpen = dialog.findViewById(R.id.btn_open);
            AlertDialog alertDialog = new AlertDialog.Builder(AudioBroadActivity.this).setView(dialog).create();
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    startPlay();
                }
            });
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Playback starts whatever the result; the floating player is created only
                    // when permission was granted.
                    PermissionUtils.requestPermission(AudioBroadActivity.this, new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            if (isOpen) {
                                FloatAudioManager3.getInstance().createAppFloat(new WeakReference<>(AudioBroadActivity.this));
                            }
                            startPlay();
                        }
                    });
                }
            });
            alertDialog.show();
        }
    }

    private void startPlay() {
        if (mSongInfo != null) {
            // All three fields must be non-empty; the id comes from String.valueOf of an int so it
            // is never empty, but a blank title or URL, e.g. a detail with an empty title, shows
            // the toast and nothing plays.
            if (TextUtils.isEmpty(mSongInfo.getSongId())
                    || TextUtils.isEmpty(mSongInfo.getSongUrl())
                    || TextUtils.isEmpty(mSongInfo.getSongName())) {
                ToastUtils.showToast("无播放信息!");
            } else {
                StarrySky.with().playMusicByInfo(mSongInfo);
                // The float is shown only if permission is held at this moment; it was created
                // earlier in autoStartPlay or in the dialog's grant path.
                if (PermissionUtils.checkPermission(getApplicationContext())) {
                    FloatAudioManager3.getInstance().showAppFloat();
                }
            }
        }
    }

    private void initCollection() {
        if (audioDetailData != null) {
            // typeFlag can be null here, in which case 0 is passed as the from-flag.
            int fromFlag = 0;
            if (typeFlag != null) {
                fromFlag = typeFlag.getmFromFlag();
            }
            // Collection state starts from the server's isCollect value of the current detail.
            CollectionBean collectionBean = new CollectionBean(audioDetailData.getId(), audioDetailData.getContentId(), TypeContent.AUDIO.value(), fromFlag, audioDetailData.isCollect());
            collectionBean.setTitle(audioDetailData.getTitle());
            collectionBean.setImageUrl(audioDetailData.getImgUrl());
            collectionBean.setPublishTime(audioDetailData.getPublishTime());
            clCollection.setCollectionBean(collectionBean);
        }
    }

    private void initCommentNum() {
        if (audioDetailData != null) {
            cnlCommentNum.setCommentNumListener(new CommentNumListener() {
                @Override
                public void onClickCommentNumListener() {
                    // The bean is built at tap time, so it uses audioDetailData and typeFlag as
                    // they are then, including after a related item was loaded.
                    CommentBean commentBean = new CommentBean(audioDetailData.getContentId(), audioDetailData.getId(),
                            TypeContent.AUDIO.value(), typeFlag.getmFromFlag(), 0, audioDetailData.getTitle(), "");
                    TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
                }
            });
            cnlCommentNum.setCommentNum(audioDetailData.getCommentCount());
        }
    }

    //分享
    private void initShare() {
        // Both storage permissions are requested together; the share dialog is built and shown
        // only from the grant callback.
        PermissionManager.getInstance().requestEachCombined(this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // The dialog is created on the first grant and reused on later taps, while each
                // show takes the current item's share data.
                if (dialogShare == null) {
                    List<ShareEnum> shareEnumList = new ArrayList<>();
                    shareEnumList.add(ShareEnum.QQ);
                    shareEnumList.add(ShareEnum.QZONE);
                    shareEnumList.add(ShareEnum.WECHAT);
                    shareEnumList.add(ShareEnum.WECHAT_CIRCLE);

                    dialogShare = new DialogShare(AudioBroadActivity.this, shareEnumList, new ShareUtilCallBack() {
                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                            // Score is added only on success, using whichever item is loaded when
                            // the callback fires.
                            ShareAddScore.addShareScore(audioDetailData.getContentId(), audioDetailData.getTitle(), audioDetailData.getContentType());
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
                if (audioDetailData != null) {
                    // Before a detail has loaded, the dialog is created but not shown.
                    dialogShare.showDialog(audioDetailData.getTitle(), audioDetailData.getSubtitle(), audioDetailData.getImgUrl(), audioDetailData.getShareUlr());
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
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Null until the first granted share; onActivityResult checks for that.
     */
    private DialogShare dialogShare;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            // Results reach the share dialog only once it exists; before the first share they stop
            // at the base class.
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    private void initTop() {
        if (audioDetailData != null) {
            Top top = new Top();
            // Top uses the detail id, not contentId, turned into text, e.g. id 42 becomes "42".
            top.setContentId(audioDetailData.getId() + "");
            top.setContentType(audioDetailData.getContentType());
            top.setTopCount(audioDetailData.getTopCount());
            tlTop.setTopData(top);
        }
    }

    private void initRvAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        // Each row class is tied to one binder, so audioData may only hold these two classes.
        baseBinderAdapter.addItemBinder(AudioStandSectionBean.class, new AudioStandSectionBinder());
        baseBinderAdapter.addItemBinder(AudioDetailRelatedBean.class, new RelatedAudioBinder(new RelatedAudioListener() {
            @Override
            public void onClickRelatedAudioListener(AudioDetailRelatedBean audioDetailRelatedBean) {
                // Tapping stores the row's three request keys and reruns loadData; the new load's
                // onFinished rewrites the header, list and bottom controls and starts the new
                // song.
                detailId = audioDetailRelatedBean.getId();
                contentId = audioDetailRelatedBean.getContentId();
                int fromFlag = audioDetailRelatedBean.getFromFlag();
                typeFlag=TypeFlag.valueOf(fromFlag);
                loadData();

            }
        }));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseBinderAdapter);
    }
}
