/*
 * Shows one audio item's detail and plays it through the StarrySky player. The content ids come
 * from the BASE_CONTENT extra and go to AudioApi. When the request finishes, the parsed detail
 * drives several things: the cover images, the SongInfo, two RecyclerView headers, the
 * related-audio grid, the bottom comment, collection and comment-count widgets, and a history
 * entry. A progress listener and a playbackState observer, both registered with the shared player,
 * keep the seek bar, time labels and play button in step. They compare song URLs to mSongInfo.
 * Tapping a related item overwrites the id fields and reruns loadData on this same screen.
 */
package com.tj.tjaudio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.gyf.immersionbar.ImmersionBar;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.CommExtKt;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjaudio.bean.AudioDetail;
import com.tj.tjaudio.bean.AudioDetailListBean;
import com.tj.tjaudio.bean.AudioDetailPlayUrlBean;
import com.tj.tjaudio.bean.AudioDetailRelatedBean;
import com.tj.tjaudio.bean.AudioStandSectionBean;
import com.tj.tjaudio.binder.AudioDetailRelatedBinder;
import com.tj.tjaudio.binder.AudioDetailRelatedListener;
import com.tj.tjaudio.binder.AudioStandSectionBinder;
import com.tj.tjaudio.http.AudioApi;
import com.tj.tjaudio.http.AudioParse;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.TypeFlag;
import com.tj.tjbase.function.collection.CollectionBean;
import com.tj.tjbase.function.collection.CollectionLayout;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentLayout;
import com.tj.tjbase.function.comment.CommentNumLayout;
import com.tj.tjbase.function.comment.CommentNumListener;
import com.tj.tjbase.function.handler.HistoryHandler;
import com.tj.tjbase.function.history.UserHistory;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjreport.wrap.TJReportProviderImplWrap;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class AudioDetailStandardActivity extends JBaseActivity {

    /**
     * id_2, contentId and typeFlag are the request parameters for loadData. They are set from the
     * launch extra and replaced when a related item is tapped, so they always describe the most
     * recently requested audio.
     */
    private int id_2;
    private int contentId;
    private TypeFlag typeFlag;

    private LinearLayout llBar;
    private ImageView ivBlurBg;
    private ImageView ivStandardBg;
    private ImageView ivStandardStart;
    private TextView tvStandardCurrent;
    private TextView tvStandardTotal;
    private SeekBar sbBar;
    private RecyclerView recyclerView;
    private ImageView ivStandardBack;
    /**
     * Holds the section bean followed by the related beans, but no header views. The grid span
     * lookup indexes this list directly.
     */
    private ArrayList<Object> audioData; //适配器数据

    /**
     * Last parsed response, read by every init method and by the share callbacks at call time. It
     * is only assigned in onSuccess, so a failed request leaves the previous value in place.
     */
    private BaseParseBean<AudioDetail> audioDetail;
    private BaseBinderAdapter baseBinderAdapter;
    /**
     * Built only when the detail has at least one audio entry with at least one play URL. Its URL
     * is what the playback observer compares against the player's current song.
     */
    private SongInfo mSongInfo;
    private TimerTaskManager mTimerTask = null;

    /**
     * Both flags belong to the summary header built most recently and are reset each time
     * addExpandHeadView builds a new one.
     */
    boolean expandable = false; //是否可展开
    boolean expanded = false; //是否展开

    //底部收藏评论分享Ui控件
    private ImageView ivShare;
    private CollectionLayout clCollection;
    private CommentNumLayout cnlCommentNum;
    private CommentLayout clComment;
    private DialogShare dialogShare;

    /**
     * The content travels under the "BASE_CONTENT" key and is read back with getSerializableExtra
     * in initEventAndData, so the two keys must match.
     */
    public static void launchAudioStandDetail(Context mContext, BaseContent baseContent){
        Intent intent = new Intent(mContext,AudioDetailStandardActivity.class);
        intent.putExtra("BASE_CONTENT", baseContent);
        mContext.startActivity(intent);
    }

    /**
     * 设置底部收藏评论分享控件
     */
    private void initBottomFunction() {
        // Only the views are bound here. Their data is set after each load by initComment,
        // initCollection and initCommentNum.
        ivShare = findViewById(R.id.iv_share);
        clCollection = findViewById(R.id.cl_collection);
        cnlCommentNum = findViewById(R.id.cnl_comment_num);
        clComment = findViewById(R.id.cl_comment);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing always goes through the storage-permission request in initShare before
                // any dialog appears.
                initShare();
            }
        });

    }

    @Override
    protected boolean hasAudioFloat() {
        return false;
    }

    @Override
    protected boolean hasStatusBar() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_activity_audio_detail_standard;
    }

    @Override
    protected void initEventAndData() {

        // With no extra, id_2 and contentId stay 0 and typeFlag stays null. loadData then fails
        // when it calls typeFlag.getmFromFlag(), and its catch block shows the failure toast.
        BaseContent baseContent = (BaseContent) getIntent().getSerializableExtra("BASE_CONTENT");
        if(baseContent != null){
            id_2 = baseContent.getId();
            contentId = baseContent.getContentId();
            typeFlag = baseContent.getTypeFlag();
        }

        //底部收藏评论分享功能控件初始化
        initBottomFunction();

        llBar = findViewById(R.id.ll_bar);
        ivBlurBg = findViewById(R.id.iv_blur_bg);
        ivStandardBg = findViewById(R.id.iv_standard_bg);
        ivStandardStart = findViewById(R.id.iv_standard_start);
        tvStandardCurrent = findViewById(R.id.tv_broad_current);
        tvStandardTotal = findViewById(R.id.tv_broad_total);
        sbBar = findViewById(R.id.sb_bar);
        recyclerView = findViewById(R.id.rv_list);
        ivStandardBack = findViewById(R.id.iv_standard_back);

        //返回
        ivStandardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both calls need the views found above: the listener setup touches ivStandardStart and
        // sbBar, and initRvAdapter sets the adapter on recyclerView. The adapter must exist before
        // loadData's results arrive, because the header and list methods skip their work when
        // baseBinderAdapter is null.
        initAudioPlayerListener(); //音频播放Listener
        initRvAdapter();

        //加载列表数据
        loadData();

        // titleBar(llBar) makes ImmersionBar adjust the top bar for the status bar height. Dark
        // font is off so the status icons stay light over the blurred cover.
        ImmersionBar.with(AudioDetailStandardActivity.this)
                .titleBar(llBar)
                .statusBarDarkFont(false)
                .init();
    }

    private void loadData() {
        try {
            // In xUtils, onFinished runs after onSuccess, onError or onCancelled. Every UI build
            // therefore happens in onFinished, even when the request failed.
            AudioApi.getAudionContentById(mContext, contentId, id_2,
                    typeFlag.getmFromFlag(), new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Only the parsed bean is stored here. Nothing is drawn until
                            // onFinished runs.
                            audioDetail = AudioParse.getAudioDetail(result);
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            ToastUtils.showToast("加载失败");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // initAudioModel runs first so the headers and list are rebuilt before
                            // the bottom widgets. Each of these methods returns early when
                            // audioDetail or its data is null.
                            initAudioModel();
                            //收藏评论分享
                            initComment();
                            initCollection();
                            initCommentNum();
                            //添加历史浏览记录
                            initHisory();
                        }
                    });
        } catch (Throwable throwable) {
            // Catches exceptions thrown while the request is being set up, such as the null
            // typeFlag case, as opposed to network errors, which arrive in onError.
            throwable.printStackTrace();
            ToastUtils.showToast("加载失败");
        }
    }


    /**
     * 适配器数据加载
     */
    private void initAudioModel() {
        // audioData is replaced on every load, and setList is called with it whenever a detail
        // loads, whether or not related items exist.
        audioData = new ArrayList<>();
        if(audioDetail != null){
            AudioDetail audioDetailData = audioDetail.getData();
            if(audioDetailData != null){
                int id = audioDetailData.getId();
                String title = audioDetailData.getTitle();
                String imgUrl = audioDetailData.getImgUrl();

                // The same image URL fills the blurred backdrop and the rounded cover, with a
                // corner radius of 5.
                GlideUtils.loadBlur(ivBlurBg,imgUrl); //背景模糊
                GlideUtils.loaderRoundImage(imgUrl,ivStandardBg,5);//显示圆角图片

                //获取播放音频数据与地址
                List<AudioDetailListBean> audioDetailListBeanList = audioDetailData.getAudioList();
                // Only the first audio entry and its first play URL are used. If any level is null
                // or empty, mSongInfo keeps whatever value it had before.
                if(audioDetailListBeanList != null && audioDetailListBeanList.size() > 0 ){
                    AudioDetailListBean audioDetailListBean = audioDetailListBeanList.get(0);
                    if (audioDetailListBean != null){
                        List<AudioDetailPlayUrlBean> audioDetailPlayUrlBeanList = audioDetailListBean.getPlayUrls();
                        if (audioDetailPlayUrlBeanList != null && audioDetailPlayUrlBeanList.size() > 0){
                            AudioDetailPlayUrlBean audioDetailPlayUrlBean = audioDetailPlayUrlBeanList.get(0);
                            if(audioDetailPlayUrlBean != null){
                                String playUrl = audioDetailPlayUrlBean.getPlayUrl();

                                mSongInfo = new SongInfo();
                                // The song id is the detail id as text. The observer matches by
                                // URL, not by this id.
                                mSongInfo.setSongId(String.valueOf(id));
                                mSongInfo.setSongName(title);
                                mSongInfo.setSongUrl(playUrl);
                                mSongInfo.setSongCover(imgUrl);
                            }
                        }
                    }
                }
                //塞入RecyclerView Header数据
                addIntroHeadView(audioDetailData);
                addExpandHeadView(audioDetailData);

                List<AudioDetailRelatedBean> audioDetailRelatedBeans = audioDetailData.getRelatedList();
                // 判断是否有相关音频
                if(audioDetailRelatedBeans != null && audioDetailRelatedBeans.size() > 0){
                    //添加section
                    AudioStandSectionBean audioStandSectionBean = new AudioStandSectionBean();
                    audioStandSectionBean.setSectionName("相关音频");

                    audioData.add(audioStandSectionBean);
                    // With three related items the list becomes [section, r1, r2, r3], four
                    // entries in all.
                    for (int i = 0; i < audioDetailRelatedBeans.size(); i++) {
                        AudioDetailRelatedBean audioDetailRelatedBean = audioDetailRelatedBeans.get(i);
                        audioData.add(audioDetailRelatedBean);
                    }
                }
                if(baseBinderAdapter != null){
                    baseBinderAdapter.setList(audioData);
                }

            }
        }
    }


    //添加展开头布局
    private void addExpandHeadView(AudioDetail audioDetail) {
        // A summary that is null or empty adds no summary header. The summary is treated as HTML,
        // and API 24+ uses the compact mode overload.
        if(audioDetail != null){
            String summary = audioDetail.getSummary();
            if(recyclerView != null && !TextUtils.isEmpty(summary)){
                View view = getLayoutInflater().inflate(R.layout.tjaudio_recycler_item_audio_stand_expan,recyclerView,false);
                TextView tvExpand = view.findViewById(R.id.tv_expand);

                Spanned spanned ;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned= Html.fromHtml(summary,Html.FROM_HTML_MODE_COMPACT);
                } else {
                    spanned= Html.fromHtml(summary);
                }

                TextView tvSumary = view.findViewById(R.id.tv_sumary);
                tvSumary.setText(spanned);
                expandable = false;
                expanded = false;

                // The line count is only known after layout. The listener removes itself so the
                // check runs once per header. With 3 or fewer lines, expandable stays false and
                // tapping tv_expand does nothing. expandable and expanded are activity fields and
                // are reset when a new summary is built.
                tvSumary.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvSumary.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // For example, a summary that wraps to 5 lines is cut to 3 and made
                        // expandable. The first tap sets the text to "收起" and shows all lines. A
                        // second tap sets it to "展开" and returns to 3 lines.
                        if (tvSumary.getLineCount() > 3) {
                            tvSumary.setMaxLines(3);
                            expandable = true;
                        }
                    }
                });

                tvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (expandable) {
                            if (!expanded) {
                                tvExpand.setText("收起");
                                tvSumary.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                tvExpand.setText("展开");
                                tvSumary.setMaxLines(3);
                            }
                            expanded = !expanded;
                        }
                    }
                });

                if(baseBinderAdapter != null){
                    // Header index 1 places this below the intro header.
                    baseBinderAdapter.setHeaderView(view,1);
                }
            }
        }
    }


    //添加头布局
    private void addIntroHeadView(AudioDetail audioDetail) {
        if(audioDetail != null){
            String title = audioDetail.getTitle();
            String source = audioDetail.getSource();
            String publishTime = audioDetail.getPublishTime();
            // The intro header needs a non-empty title. A null source or publish time just leaves
            // that TextView blank.
            if(recyclerView != null && !TextUtils.isEmpty(title)){
                View view = getLayoutInflater().inflate(R.layout.tjaudio_recycler_item_audio_stand_intro,recyclerView,false);
                TextView titleView = view.findViewById(R.id.tv_title);
                TextView sourceView = view.findViewById(R.id.tv_source);
                TextView dateView = view.findViewById(R.id.tv_stand_date);

                LinearLayout reportLayout = view.findViewById(R.id.ll_report);

                titleView.setText(title);
                sourceView.setText(source);
                dateView.setText(publishTime);

                reportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report screen receives the title, the detail's contentId and the
                        // audio content type.
                        TJReportProviderImplWrap.getInstance().launchReportActivity(mContext,title,audioDetail.getContentId(),TypeContent.AUDIO.value());
                    }
                });

                if(baseBinderAdapter != null){
                    baseBinderAdapter.setHeaderView(view,0);
                }
            }
        }
    }

    /**
     * Kept in a field so onResume can register it again after onPause swapped it out.
     */
    private OnPlayProgressListener progressListener;

    /**
     * A static no-op listener that holds no reference to any activity. onPause installs it so the
     * shared player stops updating this screen's views while it is not in the foreground.
     */
    private static final OnPlayProgressListener NO_PROGRESS_LISTENER = new OnPlayProgressListener() {
        @Override
        public void onPlayProgress(long currPos, long duration) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (progressListener != null) {
            // Skipped only if initAudioPlayerListener has not created the listener yet.
            StarrySky.with().setOnPlayProgressListener(progressListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StarrySky.with().setOnPlayProgressListener(NO_PROGRESS_LISTENER);
    }

    /**
     * 播放器播放条监听
     */
    private void initAudioPlayerListener() {
        progressListener = new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currPos, long duration) {
                // Both values are cast to int so they fit the SeekBar. The max is only written
                // when the duration changes, and progress is set on every tick.
                int max = (int) duration;
                int progress = (int) currPos;

                if (sbBar != null) {
                    if (sbBar.getMax() != max) {
                        sbBar.setMax(max);
                    }
                    sbBar.setProgress(progress);
                }
                if(tvStandardCurrent != null){
                    tvStandardCurrent.setText(CommExtKt.formatTime(progress));
                }
                if(tvStandardTotal != null){
                    tvStandardTotal.setText(CommExtKt.formatTime(max));
                }
            }
        };
        StarrySky.with().setOnPlayProgressListener(progressListener);

        if(sbBar != null){
            sbBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeking happens only when the finger lifts, so dragging never sends a stream
                    // of seeks. The value is in the same units as the currPos given to
                    // setProgress.
                    int seekProgress = seekBar.getProgress();
                    StarrySky.with().seekTo(seekProgress, true);
                }
            });
        }

        //音乐状态监听
        StarrySky.with().playbackState().observe(this, new Observer<PlaybackStage>() {
            @Override
            public void onChanged(PlaybackStage playbackStage) {

                SongInfo songInfo = playbackStage.getSongInfo();
                String stageName = playbackStage.getStage();

                // 0 播放中, 1 空闲, 2 出错, 3 暂停
                int stage = -1;
                // A stage name not listed here leaves stage at -1, which matches no case below, so
                // the button is left as it is.
                switch (stageName) {
                    case "PLAYING":
                        stage = 0;
                        break;
                    case "IDLE":
                        stage = 1;
                        break;
                    case "ERROR":
                        stage = 2;
                        break;
                    case "PAUSE":
                        stage = 3;
                        break;
                }
                switch (stage) {
                    case 0:
                        // The pause icon appears only when the player's current song has this
                        // page's URL. A different playing song shows the play icon. With no
                        // mSongInfo or no player song, nothing changes.
                        if (mSongInfo != null) {
                            String songUrl = mSongInfo.getSongUrl();
                            if (songInfo != null) {
                                if (songUrl.equals(songInfo.getSongUrl())) {
                                    audioPlayStatus();
                                } else {
                                    audioIdleStatus();
                                }
                            }
                        }
                        break;
                    case 3:
                        if (mSongInfo != null) {
                            String songUrl = mSongInfo.getSongUrl();
                            if (songInfo != null) {
                                if (songUrl.equals(songInfo.getSongUrl())) {
                                    audioPauseStatus();
                                } else {
                                    audioIdleStatus();
                                }
                            }
                        }
                        break;
                    case 1:

                        // An IDLE that is not a stop, whose song reports a duration of -1, replays
                        // that song through playMusicByInfo. A stopped IDLE shows the play icon.
                        if (!playbackStage.isStop()) {
                            if (songInfo != null && songInfo.getDuration() == -1L) {
                                StarrySky.with().playMusicByInfo(songInfo);
                            }
                        } else {
                            audioIdleStatus();
                        }
                        break;
                    case 2:
                        // On an error the button falls back to the play icon, so the user can try
                        // again.
                        audioIdleStatus();
                        break;
                }
            }
        });

        ivStandardStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button pauses the player's current song; otherwise it plays this page's
                // song (resuming it when paused), or resumes the player's song before one loaded.
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else if (mSongInfo != null) {
                    StarrySky.with().playMusicByInfo(mSongInfo);
                } else {
                    StarrySky.with().restoreMusic();
                }
            }
        });
    }

    private void audioPlayStatus(){
        if(ivStandardStart != null){
            // The pause image is shown while this page's song plays. audioPauseStatus and
            // audioIdleStatus both set the play image.
            ivStandardStart.setBackgroundResource(R.mipmap.tjplayer_live_pause);
        }
    }

    private void audioPauseStatus(){
        if(ivStandardStart != null){
            ivStandardStart.setBackgroundResource(R.mipmap.tjplayer_live_play);
        }
    }


    private void audioIdleStatus(){
        if(ivStandardStart != null){
            ivStandardStart.setBackgroundResource(R.mipmap.tjplayer_live_play);
        }
    }

    /**
     * RecyclerView适配器初始化
     */
    private void initRvAdapter() {
        // The adapter picks a binder by item class, so audioData may hold only
        // AudioStandSectionBean and AudioDetailRelatedBean objects.
        baseBinderAdapter  = new BaseBinderAdapter();
        baseBinderAdapter
                .addItemBinder(AudioStandSectionBean.class, new AudioStandSectionBinder())
                .addItemBinder(AudioDetailRelatedBean.class, new AudioDetailRelatedBinder(new AudioDetailRelatedListener() {
                    @Override
                    public void onClickAudioDetailRelatedListener(AudioDetailRelatedBean audioDetailRelatedBean) {
                        //加载相关音频
                        if(audioDetailRelatedBean != null){
                            // The related item's ids and from-flag replace the current ones, and
                            // loadData refreshes this activity in place instead of opening a new
                            // one.
                            id_2 = audioDetailRelatedBean.getId();
                            contentId = audioDetailRelatedBean.getContentId();
                            int fromFlag = audioDetailRelatedBean.getFromFlag();
                            typeFlag = TypeFlag.valueOf(fromFlag);
                            loadData();
                        }
                    }
                }));

        // Two spans per row: related items take one span each, so they sit two to a row, and the
        // section title takes both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2 );
        baseBinderAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int i1) {
                // i1 is used as an index into audioData. For [section, r1, r2], index 0 returns 2
                // and indices 1 and 2 return 1.
                if (audioData != null && audioData.size() > 0 && audioData.get(i1) instanceof AudioDetailRelatedBean) {
                    return 1;
                }
                return 2;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(baseBinderAdapter);
    }

    //评论列表初始化
    private void initComment(){
        if(audioDetail != null){
            AudioDetail audioDetailData = audioDetail.getData();
            if(audioDetailData != null){
                //设置评论
                clComment.setReference(this);
                // The comment widget gets a bean with the content id, item id, audio type,
                // from-flag, 0 and the title. This reads typeFlag directly, with no null check.
                CommentBean commentBean = new CommentBean(audioDetailData.getContentId(),audioDetailData.getId(), TypeContent.AUDIO.value(),typeFlag.getmFromFlag(), 0,audioDetailData.getTitle(),"");
                clComment.setCommentBean(commentBean);
            }
        }
    }

    //收藏初始化
    private void initCollection(){
        if(audioDetail != null){
            AudioDetail audioDetailData = audioDetail.getData();
            if(audioDetailData != null){
                //设置收藏
                int historyTypeId = 0;
                // A null typeFlag is recorded as 0 here and in initHisory.
                if (typeFlag != null) {
                    historyTypeId = typeFlag.getmFromFlag();
                }
                // isCollect from the server seeds the widget's initial collected state.
                CollectionBean collectionBean = new CollectionBean(audioDetailData.getId(),audioDetailData.getContentId(), TypeContent.AUDIO.value(),historyTypeId,audioDetailData.isCollect());
                collectionBean.setTitle(audioDetailData.getTitle());
                collectionBean.setImageUrl(audioDetailData.getImgUrl());
                collectionBean.setPublishTime(audioDetailData.getPublishTime());

                clCollection.setCollectionBean(collectionBean);
            }
        }
    }

    //评论数初始化
    private void initCommentNum(){
        if(audioDetail != null){
            AudioDetail audioDetailData = audioDetail.getData();
            if(audioDetailData != null){

                // The listener captures this load's detail. Each reload installs a new listener
                // with the new ids.
                cnlCommentNum.setCommentNumListener(new CommentNumListener() {
                    @Override
                    public void onClickCommentNumListener() {
                        CommentBean commentBean = new CommentBean(audioDetailData.getContentId(),audioDetailData.getId(), TypeContent.AUDIO.value(),typeFlag.getmFromFlag(), 0,audioDetailData.getTitle(),"");
                        TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
                    }
                });
                cnlCommentNum.setCommentNum(audioDetailData.getCommentCount());
            }
        }
    }

    /**
     * 点击分享
     */
    private void initShare() {
        // Both storage permissions are requested together, and the share dialog is only reached
        // through onGranted.
        PermissionManager mPermissionManager = PermissionManager.getInstance();
        mPermissionManager.requestEachCombined(this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // The dialog is created once and reused. Its callbacks read audioDetail when they
                // fire, so after a reload they use the current detail.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(AudioDetailStandardActivity.this, new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum menu) {
                            switch (menu) {
                                case NEWS_CARD: //分享卡片
                                    if(audioDetail != null){
                                        AudioDetail audioDetailData = audioDetail.getData();
                                        if(audioDetailData != null){
                                            // The news card takes the title, subtitle, publish
                                            // time, image and share URL from the current detail.
                                            ShareCardBean cardBean = new ShareCardBean(audioDetailData.getTitle(), audioDetailData.getSubtitle(), audioDetailData.getPublishTime(), audioDetailData.getImgUrl(), audioDetailData.getShareUlr());
                                            TJShareProviderImplWrap.getInstance().launchNewsCardActivity(AudioDetailStandardActivity.this, cardBean);
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                            if(audioDetail != null){
                                AudioDetail audioDetailData = audioDetail.getData();
                                if(audioDetailData != null){
                                    // A successful share credits points using the content id,
                                    // title and content type.
                                    ShareAddScore.addShareScore(audioDetailData.getContentId(),audioDetailData.getTitle(),audioDetailData.getContentType());
                                }
                            }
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

                // If no detail has loaded, granting permission shows nothing.
                if(audioDetail != null){
                    AudioDetail audioDetailData = audioDetail.getData();
                    if(audioDetailData != null){
                        dialogShare.showDialog(audioDetailData.getTitle(),audioDetailData.getSubtitle(),audioDetailData.getImgUrl(),audioDetailData.getShareUlr());
                    }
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
     * 分享SDK回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            // Passes the result to the share dialog's SSO handler, but only once the dialog has
            // been created.
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    private void initHisory(){
        if(audioDetail != null){
            AudioDetail audioDetailData = audioDetail.getData();
            if(audioDetailData != null){
                //历史记录
                int historyTypeId = 0;
                if (typeFlag != null) {
                    historyTypeId = typeFlag.getmFromFlag();
                }
                // The history entry holds the ids, the audio type, the title, the publish time,
                // the image and the from-flag value computed above.
                UserHistory mUserHistory = new UserHistory(audioDetailData.getId(), audioDetailData.getContentId(),TypeContent.AUDIO.value(), audioDetailData.getTitle() , audioDetailData.getPublishTime() , audioDetailData.getImgUrl(),historyTypeId);
                HistoryHandler.addHistory(mUserHistory);
            }
        }
    }

}
