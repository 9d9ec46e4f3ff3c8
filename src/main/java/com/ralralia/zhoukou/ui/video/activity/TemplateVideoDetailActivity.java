/*
 * Shows one video item from a Content passed in the launch Intent. It fetches the item's detail
 * and fills a RecyclerView list, the player area and the comment, collection, comment-count and
 * like widgets. If the response has pre-roll video ads, one is picked at random and played first;
 * when it completes, the main video starts, and pause-image ads are shown over that player. A tap
 * on a related entry resets playback, swaps the ids that loadData sends and reloads everything.
 * The download button saves the first play URL to shared storage through an RxDownload4
 * TaskManager and then asks the media scanner to index the file.
 */
package com.ralralia.zhoukou.ui.video.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.video.adapter.TemplateVideoDetailAdapter;
import com.ralralia.zhoukou.ui.video.bean.AdType;
import com.ralralia.zhoukou.ui.video.bean.GetVideoContentById;
import com.ralralia.zhoukou.ui.video.bean.RelatedList;
import com.ralralia.zhoukou.ui.video.bean.ResourceType;
import com.ralralia.zhoukou.ui.video.bean.VideoDetailEntity;
import com.ralralia.zhoukou.ui.video.listener.VideoClickListener;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.function.collection.CollectionBean;
import com.tj.tjbase.function.collection.CollectionLayout;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentLayout;
import com.tj.tjbase.function.comment.CommentNumLayout;
import com.tj.tjbase.function.comment.CommentNumListener;
import com.tj.tjbase.function.history.HistoryDao;
import com.tj.tjbase.function.history.UserHistory;
import com.tj.tjbase.function.top.TopLayout;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjplayer.video.ad.AdVideoModel;
import com.tj.tjplayer.video.ad.AdVideoPlayer;
import com.tj.tjplayer.video.vod.AdImg;
import com.tj.tjplayer.video.vod.AdImgDataListener;
import com.tj.tjplayer.video.vod.VerticalAdImgListener;
import com.tj.tjplayer.video.vod.noraml.VodVideoModel;
import com.tj.tjplayer.video.vod.noraml.VodVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.xutils.common.Callback;

import zlc.season.rxdownload4.RxDownloadKt;
import zlc.season.rxdownload4.downloader.DefaultDispatcher;
import zlc.season.rxdownload4.manager.BasicTaskLimitation;
import zlc.season.rxdownload4.manager.Completed;
import zlc.season.rxdownload4.manager.EmptyRecorder;
import zlc.season.rxdownload4.manager.Failed;
import zlc.season.rxdownload4.manager.RxDownloadManagerKt;
import zlc.season.rxdownload4.manager.Started;
import zlc.season.rxdownload4.manager.Status;
import zlc.season.rxdownload4.manager.TaskManager;
import zlc.season.rxdownload4.notification.SimpleNotificationCreator;
import zlc.season.rxdownload4.request.RequestImpl;
import zlc.season.rxdownload4.storage.MemoryStorage;
import zlc.season.rxdownload4.task.Task;
import zlc.season.rxdownload4.utils.HttpUtilKt;
import zlc.season.rxdownload4.validator.SimpleValidator;
import zlc.season.rxdownload4.watcher.WatcherImpl;

/**
 * Implements VideoClickListener so the list adapter, which receives this activity in its
 * constructor, can report taps on related entries back through onRelatedClickPosition.
 */
public class TemplateVideoDetailActivity extends JBaseActivity implements VideoClickListener {

    private static final String TAG = TemplateVideoDetailActivity.class.getSimpleName();

    private FrameLayout flPlayerContainer;
    /**
     * Only one of the two players sits in flPlayerContainer at a time; this one plays
     * vodVideoModel, which initVodData rebuilds from every detail response.
     */
    private VodVideoPlayer vodVideoPlayer;//普通播放器
    private VodVideoModel vodVideoModel;

    /**
     * Plays the pre-roll ad chosen by setAdPlayerModel; adVideoModel also supplies the link opened
     * when the blank area of this player is tapped.
     */
    private AdVideoPlayer adVideoPlayer;//广告播放器
    private AdVideoModel adVideoModel;

    private RecyclerView rvList;
    /**
     * contentId, cId and fromFlag are the three values sent to the detail request; initContent
     * sets them from the Intent and onRelatedClickPosition replaces them for a related item.
     */
    private int contentId;
    private int cId;
    private int fromFlag;

    /**
     * Set to true only in the onFinished callback of loadVideoRelated.
     */
    private boolean isRelatedClick = false;

    private TemplateVideoDetailAdapter templateVideoDetailAdapter;

    /**
     * Both ad lists are cleared and refilled by initAdData on each detail response, so entries
     * from an earlier item never carry over to a related item.
     */
    List<AdVideoModel> adVideoModelList = new ArrayList<>();
    List<AdImg> adImgList = new ArrayList<>();
    /**
     * Kept in fields so onDestroy can dispose the download subscription; each call to
     * downloadVideos overwrites both.
     */
    private TaskManager taskManager;
    private Object subscribe;
    /**
     * Backing list for the adapter, replaced with a new empty list at the start of every loadData
     * call before the rows are appended in display order.
     */
    private List<MultiItemEntity> mData;
    /**
     * videoContentById is the Content form of the response, used only for history, while
     * videoContent is the typed detail that drives the list, the players and the bottom widgets.
     */
    private Content videoContentById;
    private GetVideoContentById videoContent;

    private CollectionLayout clCollection;
    private CommentNumLayout cnlCommentNum;
    private CommentLayout clComment;
    private TopLayout tlTop;
    /**
     * Pause-image ad drawn most recently; the click listener in setVodPlayerModel reads it so a
     * tap opens the URL of the image on screen.
     */
    private AdImg adImg;

    private DialogShare dialogShare;
    private ImageView ivShare;

    /**
     * Binds the bottom widgets that the init methods fill after each load; it has to run before
     * loadData, because those methods use these fields without null checks.
     */
    private void initBottomFunction() {
        ivShare = (ImageView)findViewById(R.id.iv_share);
        clCollection = (CollectionLayout)findViewById(R.id.cl_collection);
        cnlCommentNum = (CommentNumLayout)findViewById(R.id.cnl_comment_num);
        clComment = (CommentLayout)findViewById(R.id.cl_comment);
        tlTop = (TopLayout)findViewById(R.id.tl_top);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
    }

    /**
     * The Content must be Serializable to travel as an extra; initContent reads it back under the
     * same key.
     */
    public static void launchActivity(Context context, Content content) {
        Intent intent = new Intent(context, TemplateVideoDetailActivity.class);
        intent.putExtra("EXTRA_CONTENT", content);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_template_video_detail;
    }

    /**
     * Order matters: initView creates the adapter that initRelatedData fills, initVodVideoPlayer
     * creates the container and players that the set…Model methods need, and initContent sets the
     * ids that loadData sends.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initVodVideoPlayer();
        initContent(getIntent());
        loadData();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.tjbase_black).init();
    }

    /**
     * Needs a Content under the extra key, as launchActivity provides; if it is missing,
     * getSerializableExtra gives null and the getId call throws.
     */
    private void initContent(Intent intent) {
        Content content = (Content) intent.getSerializableExtra("EXTRA_CONTENT");
        contentId = content.getId();
        cId = content.getCountID();
        fromFlag = content.getFromFlag();
    }

    /**
     * Parses one response twice: once into a Content for history and once into a BaseParseBean
     * whose data fills the list rows and the player models.
     */
    private void loadData() {

        // A fresh list is used here so that reloading for a related item does not append to the
        // rows of the previous item.
        mData = new ArrayList<>();
        try {
            Api.getVideoContentById(contentId, cId, fromFlag, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    videoContentById = JsonParser.getVideoContentById(result);
                    // The response's fromFlag is not used; the flag from the request is copied
                    // onto the Content before it is stored in history.
                    if (videoContentById != null) {
                        videoContentById.setFromFlag(fromFlag);
                        addHistory(videoContentById);
                    }

                    BaseParseBean<GetVideoContentById> contentById = JsonParser.parseGetVideoContentById(result);
                    videoContent = contentById.getData();
                    // The header row always comes first; a summary row follows only when the
                    // summary text is non-empty, so a blank summary leaves just the header.
                    if (videoContent != null) {
                        //初始化详情头部
                        VideoDetailEntity videoDetailEntity = new VideoDetailEntity(3);
                        videoDetailEntity.setmGetVideoContentById(videoContent);
                        mData.add(videoDetailEntity);

                        String summary = videoContent.getSummary();
                        if (!TextUtils.isEmpty(summary)) {
                            VideoDetailEntity videoSummaryEntity = new VideoDetailEntity(1);
                            videoSummaryEntity.setTitle(summary);
                            mData.add(videoSummaryEntity);
                        }
                    }
                    // Ads, player models and related rows are built only on success; initVodModel
                    // does nothing when the parsed data is null.
                    initVodModel(videoContent);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.showToast("加载失败");

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    initComment();
                    initCollection();
                    initCommentNum();
                    initTop();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ads must be parsed before choosing the player, because the choice depends on whether
     * adVideoModelList ended up empty or not.
     */
    private void initVodModel(GetVideoContentById videoContentById) {
        if (videoContentById != null) {
            initAdData(videoContentById);
            initVodData(videoContentById);
            initRelatedData(videoContentById);
            // With one or more pre-roll videos the ad player runs first and the VOD player starts
            // from onAutoComplete; with none, the VOD player starts straight away.
            if (adVideoModelList != null && adVideoModelList.size() > 0) {
                setAdPlayerModel();
            } else {
                setVodPlayerModel();
            }
        }
    }

    /**
     * Sorts ads by type: before-type ads with a video resource become AdVideoModel entries, and
     * pause-type ads with an image resource become AdImg entries. Null entries and any other type
     * and resource pairing are skipped.
     */
    private void initAdData(GetVideoContentById videoContentById) {
        adVideoModelList.clear();
        adImgList.clear();
        List<GetVideoContentById.Ads> ads = videoContentById.getAds();
        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                GetVideoContentById.Ads ad = ads.get(i);
                if (ad == null) {
                    continue;
                }
                int adType = ad.getAdType();
                int resourceType = ad.getResourceType();
                if (adType == AdType.BEFORE_AD.getValue()) {//视频
                    if (resourceType == ResourceType.VIDEO.getValue()) {//视频资源
                        String title = ad.getTitle();
                        String videoUrl = ad.getVideoUrl();
                        String imagePath = ad.getImagePath();
                        String url = ad.getUrl();
                        AdVideoModel adVideoModel = new AdVideoModel(title, videoUrl, imagePath);
                        adVideoModel.setLinkUrl(url);
                        if (this.adVideoModelList != null) {
                            this.adVideoModelList.add(adVideoModel);
                        }
                    }
                } else if (adType == AdType.PAUSE_AD.getValue()) {//图片
                    if (resourceType == ResourceType.IMG.getValue()) {//图片资源
                        String imagePath = ad.getImagePath();
                        int id = ad.getId();
                        String title = ad.getTitle();
                        String url = ad.getUrl();
                        AdImg adImg = new AdImg();
                        adImg.setId(id);
                        adImg.setImgPath(imagePath);
                        adImg.setTitle(title);
                        adImg.setUrl(url);
                        if (this.adImgList != null) {
                            this.adImgList.add(adImg);
                        }
                    }
                }
            }
        }
    }

    /**
     * vodVideoModel is reset to null first, so if the new response lacks a video list or play URL,
     * setVodPlayerModel returns early instead of replaying the previous item.
     */
    private void initVodData(GetVideoContentById videoContentById) {
        if (videoContentById == null) {
            return;
        }
        String title = videoContentById.getTitle();
        String imgUrl = videoContentById.getImgUrl();
        vodVideoModel = null;
        List<GetVideoContentById.VideoListBean> videoList = videoContentById.getVideoList();
        if (videoList != null && videoList.size() > 0) {
            // Only the first play URL of the first video entry is used, and the download handler
            // in initView picks the same one.
            GetVideoContentById.VideoListBean videoListBean = videoList.get(0);
            if (videoListBean != null) {
                List<GetVideoContentById.VideoListBean.PlayUrlsBean> playUrls = videoListBean.getPlayUrls();
                if (playUrls != null && playUrls.size() > 0) {
                    GetVideoContentById.VideoListBean.PlayUrlsBean playUrlsBean = playUrls.get(0);
                    String playUrl = playUrlsBean.getPlayUrl();
                    vodVideoModel = new VodVideoModel(title, playUrl, imgUrl, false);
                }
            }
        }
    }


    /**
     * Appends the ad block and then the related section after the header and summary rows, and
     * hands the complete list to the adapter as the last step.
     */
    private void initRelatedData(GetVideoContentById videoContentById) {
        if (videoContentById == null) {
            return;
        }

        // All ad entries go into one row of item type 5, not one row each.
        List<GetVideoContentById.AD> ad = videoContentById.getAd();
        if (ad != null && ad.size() > 0) {
            VideoDetailEntity videoAdEntity = new VideoDetailEntity(5);
            videoAdEntity.setAd(ad);
            mData.add(videoAdEntity);
        }

        // Adds a heading row of type 2 and then one type-4 row per related entry; three related
        // entries give four rows.
        List<RelatedList> relatedList = videoContentById.getRelatedList();
        if (relatedList != null && relatedList.size() > 0) {
            VideoDetailEntity videoRelatedEntity = new VideoDetailEntity(2);
            videoRelatedEntity.setTitle("相关视频");
            mData.add(videoRelatedEntity);
            for (int i = 0; i < relatedList.size(); i++) {
                RelatedList list = relatedList.get(i);
                VideoDetailEntity videoDetailEntity = new VideoDetailEntity(4);
                videoDetailEntity.setRelatedList(list);
                mData.add(videoDetailEntity);
            }
        }


        // setNewInstance replaces the adapter's data with mData.
        templateVideoDetailAdapter.setNewInstance(mData);
    }

    /**
     * Swaps the container's content for the ad player and starts a randomly chosen pre-roll.
     */
    private void setAdPlayerModel() {
        if (adVideoModelList != null && adVideoModelList.size() > 0) {
            if (adVideoPlayer == null) {
                return;
            }
            if (flPlayerContainer != null) {
                flPlayerContainer.removeAllViews();
                flPlayerContainer.addView(adVideoPlayer);
            }

            // nextInt(size) returns a value from 0 to size-1, so with three ads any index from 0
            // to 2 can be chosen and each load may play a different ad.
            int size = adVideoModelList.size();
            Random random = new Random();
            try {
                int i = random.nextInt(size);
                adVideoModel = adVideoModelList.get(i);
                if (adVideoModel != null) {
                    adVideoPlayer.setUp(adVideoModel);
                    adVideoPlayer.startPlayLogic();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the main video with a cover image and then, if there are pause-image ads, hooks the
     * player's ad callbacks to them.
     */
    private void setVodPlayerModel() {
        if (vodVideoPlayer == null || vodVideoModel == null) {
            return;
        }

        if (flPlayerContainer != null) {
            flPlayerContainer.removeAllViews();
            flPlayerContainer.addView(vodVideoPlayer);
        }

        // A fresh ImageView is built on each call, so the thumbnail matches the model just loaded.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(imageView, vodVideoModel.getThumb());
        vodVideoPlayer.setThumbImageView(imageView);

        vodVideoPlayer.setUp(vodVideoModel);
        vodVideoPlayer.startPlayLogic();

        // The video plays even without image ads; only the listener setup is skipped.
        if (adImgList == null || adImgList.size() <= 0) {
            return;
        }
        // Each time the player asks for ad image data, a random AdImg is picked and loaded into
        // the current player's ad view, so a fullscreen window gets the image as well.
        getCurPlay().setAdImgDataListener(new AdImgDataListener() {
            @Override
            public void onAdImgDataListener() {
                try {
                    int size = adImgList.size();
                    Random random = new Random();
                    int i = random.nextInt(size);
                    adImg = adImgList.get(i);
                    if (adImg != null) {
                        GlideUtils.loadImage(getCurPlay().getAdImageVIew(), adImg.getImgPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Opens the URL of the AdImg chosen most recently by the data listener above; before any
        // image has been chosen adImg is null and the tap does nothing.
        getCurPlay().setOnClickAdImgListener(new VerticalAdImgListener() {
            @Override
            public void onClickAdImgListener() {
                if (adImg != null) {
                    OpenHandler.openWeb((Activity) mContext, adImg.getUrl());
                }
            }
        });

    }

    /**
     * Builds both players once per activity instance; later loads only call setUp on them again.
     * The VOD player gets auto-rotation off and landscape lock on, and its fullscreen button
     * enters the window fullscreen mode directly.
     */
    private void initVodVideoPlayer() {
        flPlayerContainer = (FrameLayout) findViewById(R.id.fl_player_container);
        vodVideoPlayer = new VodVideoPlayer(mContext);
        adVideoPlayer = new AdVideoPlayer(mContext);

        //使用VodVideoPlayer
        new GSYVideoOptionBuilder()
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setIsTouchWiget(true)
                .setShowFullAnimation(false)
                .build(vodVideoPlayer);

        //设置全屏播放按钮
        getCurPlay().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                getCurPlay().startWindowFullscreen(TemplateVideoDetailActivity.this, true, true);
            }
        });

        // Back runs onBackPressed, so leaving fullscreen is tried first, as in the system back
        // path.
        getCurPlay().getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The ad player gets no touch gestures; a tap on its blank area opens the ad's link in the
        // web provider, and only a non-empty link is opened.
        new GSYVideoOptionBuilder()
                .setAutoFullWithSize(false)
                .setIsTouchWiget(false)
                .setShowFullAnimation(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                        //点击跳转H5网页
                        if (adVideoModel != null) {
                            String linkUrl = adVideoModel.getLinkUrl();
                            if (!TextUtils.isEmpty(linkUrl)) {
                                TJWebProviderImplWrap.getInstance().launchWeb(mContext, linkUrl);
                            }
                        }
                    }

                    // When the pre-roll ends, the ad player is released and reset and the
                    // container is emptied before setVodPlayerModel adds the VOD player in its
                    // place.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (adVideoPlayer != null && flPlayerContainer != null) {
                            adVideoPlayer.getCurrentPlayer().release();
                            adVideoPlayer.onVideoReset();
                            flPlayerContainer.removeAllViews();
                        }
                        setVodPlayerModel();
                    }
                })
                .build(adVideoPlayer);
    }

    /**
     * Appends a related section from a second endpoint to mData, made of a type-2 heading and one
     * type-4 row per Content, and then passes mData to the adapter with setNewData.
     */
    private void loadVideoRelated() {
        try {
            Api.listContentByEssenceChannel(contentId, cId, fromFlag, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ArrayList<Content> relatedAll = (ArrayList<Content>) JsonParser.getColumnHomePageData2(result);
                    if (relatedAll != null && relatedAll.size() > 0) {
                        VideoDetailEntity videoRelatedHeadEntity = new VideoDetailEntity(2);
                        videoRelatedHeadEntity.setTitle("相关视频");
                        mData.add(videoRelatedHeadEntity);

                        for (int i = 0; i < relatedAll.size(); i++) {
                            Content content = relatedAll.get(i);
                            VideoDetailEntity videoDetailEntity = new VideoDetailEntity(4);
                            videoDetailEntity.setmContent(content);
                            mData.add(videoDetailEntity);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                // Runs on success or failure, so the adapter gets mData again even when nothing
                // was appended.
                @Override
                public void onFinished() {
                    isRelatedClick = true;
                    templateVideoDetailAdapter.setNewData(mData);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The grid has a single column, and each row's span comes from its entity; the entity's span
     * size decides how many columns it would take.
     */
    private void initView() {
        initBottomFunction();
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        templateVideoDetailAdapter = new TemplateVideoDetailAdapter(null, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvList.setLayoutManager(gridLayoutManager);
        templateVideoDetailAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int position) {
                // An empty adapter list returns 0 here; with data, the row at position is cast to
                // VideoDetailEntity, so every item in the list must be of that class.
                List data = templateVideoDetailAdapter.getData();
                int spanSize = 0;
                if (data != null && data.size() > 0) {
                    VideoDetailEntity videoDetailEntity = (VideoDetailEntity) data.get(position);
                    spanSize = videoDetailEntity.getSpanSize();
                }
                return spanSize;
            }
        });
        rvList.setAdapter(templateVideoDetailAdapter);

        // Only the download child view is registered, so the adapter reports a click to the
        // listener below only for that id.
        templateVideoDetailAdapter.addChildClickViewIds(R.id.ll_download);
        templateVideoDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                if (id == R.id.ll_download) {
                    // The same lookup as initVodData: title and the first play URL of the first
                    // video entry; any null or empty level along the way ends the handler with no
                    // action.
                    if (videoContent == null) {
                        return;
                    }
                    String title = videoContent.getTitle();
                    List<GetVideoContentById.VideoListBean> videoList = videoContent.getVideoList();
                    if (videoList != null && videoList.size() > 0) {
                        GetVideoContentById.VideoListBean videoListBean = videoList.get(0);
                        if (videoListBean != null) {
                            List<GetVideoContentById.VideoListBean.PlayUrlsBean> playUrls = videoListBean.getPlayUrls();
                            if (playUrls != null && playUrls.size() > 0) {
                                GetVideoContentById.VideoListBean.PlayUrlsBean playUrlsBean = playUrls.get(0);
                                if (playUrlsBean != null) {
                                    // Both storage permissions are requested together; the
                                    // callback returns on the permission result, and
                                    // downloadVideos runs only from onGranted.
                                    PermissionManager.getInstance().requestEachCombined(TemplateVideoDetailActivity.this,
                                            new PermissionCallBack() {
                                                @Override
                                                public void onGranted(String permission) {
                                                    String playUrl = playUrlsBean.getPlayUrl();
                                                    downloadVideos(title, playUrl);
                                                }

                                                @Override
                                                public void onDenied(String permission) {

                                                }

                                                @Override
                                                public void onDeniedWithNeverAsk(String permission) {

                                                }
                                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Saves to a ZhouKou folder under the storage root that Utils reports, creating the folder if
     * needed; progress is reported through toasts and the finished file goes to the media scanner.
     */
    private void downloadVideos(String title, String url) {
        //目录
        String sdDir = Utils.getSDPath() + "/ZhouKou/";
        File file = new File(sdDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        //文件名
        String fileName = HttpUtilKt.getFileNameFromUrl(url);
        // The saved name comes from the title; a title of "Clip" gives "Clip.mp4", while fileName
        // is taken from the URL.
        String suffix = title + ".mp4";

        Task task = new Task(url, fileName, suffix, sdDir, "");

        // Uses a range-check header, 3 as the concurrency limit, and 5 * 1024 * 1024 = 5,242,880
        // bytes as the range size, with in-memory storage and a limit of 5 running tasks.
        taskManager = RxDownloadManagerKt.manager(
                task,
                RxDownloadKt.getRANGE_CHECK_HEADER(),
                3, 5 * 1024 * 1024,
                DefaultDispatcher.INSTANCE,
                SimpleValidator.INSTANCE,
                new MemoryStorage(),
                RequestImpl.INSTANCE,
                WatcherImpl.INSTANCE,
                new SimpleNotificationCreator(),
                EmptyRecorder.INSTANCE,
                BasicTaskLimitation.Companion.of(5));

        // The function is called on each status change; Started, Completed and Failed show a
        // toast, and other statuses such as progress are ignored.
        subscribe = RxDownloadManagerKt.subscribe(taskManager, new Function1<Status, Unit>() {
            @Override
            public Unit invoke(Status status) {
                if (status instanceof Started) {//下载开始
                    ToastUtils.showToast("开始下载");
                } else if (status instanceof Completed) {//下载完成
                    ToastUtils.showToast("下载完成");
                    // The file location comes from the task, so the scanner gets the same path the
                    // download wrote to.
                    File file = RxDownloadKt.file(task);
                    updateGallery(file);
                } else if (status instanceof Failed) {//下载失败
                    ToastUtils.showToast("下载出错");
                }
                return null;
            }
        });

        RxDownloadManagerKt.start(taskManager);
    }


    /**
     * Registers the downloaded file with the media scanner so it becomes visible to gallery apps;
     * the result is only logged.
     */
    private void updateGallery(File file) {
        MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.v("MediaScanWork", "file " + path
                                + " was scanned seccessfully: " + uri);
                    }
                });
    }


    /**
     * backFromWindowFull returns true when it closed a fullscreen player window, which uses up
     * that back press so the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume -->");
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause -->");
        super.onPause();
    }

    /**
     * Releases every video in both GSY managers and disposes the running download subscription, if
     * one was started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        GSYVideoADManager.releaseAllVideos();
        if (taskManager != null && subscribe != null) {
            RxDownloadManagerKt.dispose(taskManager, subscribe);
        }
    }

    /**
     * Returns the fullscreen window player when one exists, otherwise the inline player, so calls
     * reach whichever view the user is watching.
     */
    private VodVideoPlayer getCurPlay() {
        if (vodVideoPlayer.getFullWindowPlayer() != null) {
            return (VodVideoPlayer) vodVideoPlayer.getFullWindowPlayer();
        }
        return vodVideoPlayer;
    }

    private GSYVideoPlayer getAdCurPlay() {
        if (adVideoPlayer.getFullWindowPlayer() != null) {
            return adVideoPlayer.getFullWindowPlayer();
        }
        return adVideoPlayer;
    }


    /**
     * Records the viewed item in local history; exceptions, such as from a null type on the
     * Content, are caught so a failed save does not stop the load.
     */
    private void addHistory(Content content) {
        if (content == null)
            return;
        try {
            HistoryDao historyDao = new HistoryDao();
            historyDao.saveData(true,
                    new UserHistory(content.getId(), content.getContentId(), content.getTypeContent().value(), content.getTitle(),
                            content.getPublishTime(), content.getImgUrl(), content.getFromFlag()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The current playback is stopped before the new content loads. The related item's id,
     * fromFlag and contentId replace contentId, fromFlag and cId, as initContent fills them.
     */
    @Override
    public void onRelatedClickPosition(RelatedList relatedList) {
        // The inline or fullscreen player is released and reset before the ids change, so the next
        // load starts from a stopped player.
        if (relatedList != null) {
            getCurPlay().release();
            getCurPlay().onVideoReset();

            contentId = relatedList.getId();
            fromFlag = relatedList.getFromFlag();
            cId = relatedList.getContentId();
            loadData();
        }
    }

    /**
     * The comment bean's first two arguments are the content id and the item id, in the reverse
     * order of the collection bean below.
     */
    private void initComment() {
        if (videoContent != null) {
            clComment.setReference(this);
            CommentBean commentBean = new CommentBean(videoContent.getContentId(), videoContent.getId(), TypeContent.VIDEO.value(), fromFlag, 0, videoContent.getTitle(), "");
            clComment.setCommentBean(commentBean);
        }
    }

    private void initCollection() {
        if (videoContent != null) {
            CollectionBean collectionBean = new CollectionBean(videoContent.getId(), videoContent.getContentId(), TypeContent.VIDEO.value(), fromFlag, videoContent.isCollect());
            collectionBean.setTitle(videoContent.getTitle());
            collectionBean.setImageUrl(videoContent.getImgUrl());
            collectionBean.setPublishTime(videoContent.getPublishTime());
            clCollection.setCollectionBean(collectionBean);
        }
    }

    /**
     * The comment-count tap builds its CommentBean when tapped, reading videoContent at that
     * moment, so after a related-item reload it refers to the new item.
     */
    private void initCommentNum() {
        if (videoContent != null) {
            cnlCommentNum.setCommentNumListener(new CommentNumListener() {
                @Override
                public void onClickCommentNumListener() {
                    CommentBean commentBean = new CommentBean(videoContent.getContentId(), videoContent.getId(), TypeContent.VIDEO.value(), fromFlag, 0, videoContent.getTitle(), "");
                    TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
                }
            });
            cnlCommentNum.setCommentNum(videoContent.getCommentCount());
        }
    }

    /**
     * The like widget takes the item id as a string; an id of 42 becomes "42".
     */
    private void initTop() {
        if (videoContent != null) {
            Top top = new Top();
            top.setContentId(videoContent.getId() + "");
            top.setContentType(TypeContent.VIDEO.value());
            top.setTopCount(videoContent.getTopCount());
            top.setType(0);
            tlTop.setTopData(top);
        }
    }

    /**
     * The share dialog is built once and reused, and its callbacks read videoContent when they
     * fire, so they follow the current item.
     */
    private void initShare() {
        if (dialogShare == null) {
            dialogShare = new DialogShare(TemplateVideoDetailActivity.this, new ShareUtilCustomMeanCallBack() {
                @Override
                public void customMenu(ShareEnum shareEnum) {
                    switch (shareEnum) {
                        // Only the news-card menu item is handled here; the switch ignores every
                        // other custom menu entry.
                        case NEWS_CARD:
                            if (videoContent != null) {
                                TJShareProviderImplWrap.getInstance().launchNewsCardActivity(TemplateVideoDetailActivity.this,
                                        new ShareCardBean(videoContent.getTitle(), videoContent.getSubtitle(),
                                                videoContent.getPublishTime(), videoContent.getImgUrl(), videoContent.getShareUlr()));

                            }
                            break;
                    }
                }

                @Override
                public void shareSuccess() {
                    ToastTools.showToast(mContext, "分享成功");
                    if (videoContent != null) {
                        ShareAddScore.addShareScore(videoContent.getContentId(), videoContent.getTitle(), videoContent.getContentType());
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

        // The dialog opens only after the detail has loaded; before that, tapping share just
        // creates the dialog.
        if (videoContent != null) {
            dialogShare.showDialog(videoContent.getTitle(), videoContent.getSubtitle(), videoContent.getImgUrl(), videoContent.getShareUlr());
        }
    }

    /**
     * Resumes both players when the activity becomes visible again; onStop pauses them, so
     * playback does not continue while the activity is hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart -->");
        GSYVideoADManager.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoADManager.onPause();
        GSYVideoManager.onPause();
        Log.e(TAG, "onStop: ");
    }

    @Override
    protected boolean hasAudioFloat() {
        return false;
    }
}
