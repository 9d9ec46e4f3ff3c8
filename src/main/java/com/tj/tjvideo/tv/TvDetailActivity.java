/*
 * Shows one TV episode. Opened with a BaseContent, it sets up the player and a two-column episode
 * grid, then sends two independent requests with that content's ids: one for the episode's content
 * and one for the other episodes of the same column. The content response fills the title, date
 * and summary and, when a play URL exists, starts playback; the episode response fills the grid.
 * videoContent is shared state, and share does nothing until it has loaded. Back, pause, resume
 * and destroy are passed to GSYVideoManager, so full screen and playback follow the activity's
 * lifecycle.
 */
package com.tj.tjvideo.tv;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjplayer.video.tv.TvVideoPlayer;
import com.tj.tjplayer.video.tv.TvVideoModel;
import com.tj.tjvideo.R;
import com.tj.tjvideo.bean.ListContentByEssenceChannelBean;
import com.tj.tjvideo.bean.VideoContentBean;
import com.tj.tjvideo.binders.RelatedVideoBean;
import com.tj.tjvideo.binders.RelatedVideoBinder;
import com.tj.tjvideo.http.VideoApi;
import com.tj.tjvideo.http.VideoParse;

import org.xutils.common.Callback;

import java.util.List;

/**
 * 电视节目详情：播放这一期，显示标题、时间、简介，下面是同一专栏的其他期
 */
public class TvDetailActivity extends JBaseActivity {

    private static final String EXTRA_BASE_CONTENT = "BASE_CONTENT";

    private TvVideoPlayer playerTv;
    private TextView tvTitle, tvDate, tvSummary;
    private BaseBinderAdapter adapter;
    private BaseContent baseContent;
    private VideoContentBean videoContent;
    private DialogShare dialogShare;

    /**
     * Launches with the content stored as a Serializable extra, which initEventAndData reads back
     * under the same key.
     */
    public static void newInstance(Context context, BaseContent baseContent) {
        Intent intent = new Intent(context, TvDetailActivity.class);
        intent.putExtra(EXTRA_BASE_CONTENT, baseContent);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_tv_detail;
    }

    @Override
    protected void initEventAndData() {
        // Null if the extra is missing. In that case the player and grid are still set up, but
        // nothing is requested.
        baseContent = (BaseContent) getIntent().getSerializableExtra(EXTRA_BASE_CONTENT);
        playerTv = findViewById(R.id.player_tv);
        tvTitle = findViewById(R.id.tv_title);
        tvDate = findViewById(R.id.tv_date);
        tvSummary = findViewById(R.id.tv_summary);
        RecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new BaseBinderAdapter();
        // Maps RelatedVideoBean items to RelatedVideoBinder, so any list later set on the adapter
        // must hold RelatedVideoBean objects.
        adapter.addItemBinder(RelatedVideoBean.class, new RelatedVideoBinder());
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);

        playerTv.setShowFullAnimation(false);
        playerTv.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        playerTv.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both flags true, the action bar and status bar are hidden in full screen.
                // onBackPressed leaves full screen before anything else.
                playerTv.startWindowFullscreen(mContext, true, true);
            }
        });
        playerTv.centerStartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerTv.startPlayLogic();
            }
        });
        // The landscape share button uses the same share method, which waits for loaded content.
        playerTv.setOnLandShareListener(this::share);
        if (baseContent != null) {
            // The two requests run independently, so the grid may fill before or after the player.
            loadContent();
            loadEpisodes();
        }
    }

    private void loadContent() {
        VideoApi.getVideoContentById(baseContent.getContentId(), baseContent.getId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseParseBean<VideoContentBean> parseBean = VideoParse.parseVideoContentBean(result);
                // On a parse failure or missing data nothing changes, so share keeps returning
                // early.
                if (parseBean != null && parseBean.getData() != null) {
                    videoContent = parseBean.getData();
                    showContent();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the content request reports errors. A failed episode request leaves the
                // grid unchanged without a message.
                ToastTools.showToast(mContext, "加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showContent() {
        tvTitle.setText(videoContent.getTitle());
        tvDate.setText(videoContent.getPublishTime());
        tvSummary.setText(videoContent.getSummary());
        List<VideoContentBean.VideoListBean> videoList = videoContent.getVideoList();
        // Text is shown even without a play URL. The player is set up only when the first video
        // has at least one play URL.
        if (videoList == null || videoList.isEmpty() || videoList.get(0).getPlayUrls() == null
                || videoList.get(0).getPlayUrls().isEmpty()) {
            return;
        }
        String playUrl = videoList.get(0).getPlayUrls().get(0).getPlayUrl();
        // A new ImageView is built as the thumbnail each time, and the cover is loaded into it
        // with center-crop scaling.
        ImageView thumb = new ImageView(mContext);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(thumb, videoContent.getImgUrl());
        playerTv.setThumbImageView(thumb);
        // setUp runs before startPlayLogic so the player already has the title, URL and cover when
        // playback starts.
        playerTv.setUp(new TvVideoModel(videoContent.getTitle(), playUrl, videoContent.getImgUrl()));
        playerTv.startPlayLogic();
    }

    private void loadEpisodes() {
        VideoApi.listContentByEssenceChannel(baseContent.getContentId(), baseContent.getId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseParseBean<ListContentByEssenceChannelBean> parseBean = VideoParse.parseListContentByEssenceChannelBean(result);
                // The response list replaces the grid's items. If the data or the list is null,
                // the current items are kept.
                if (parseBean != null && parseBean.getData() != null && parseBean.getData().getContentList() != null) {
                    adapter.setList(parseBean.getData().getContentList());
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

    private void share() {
        if (videoContent == null) {
            return;
        }
        // The dialog and its callback are created on the first share and reused on later taps.
        if (dialogShare == null) {
            dialogShare = new DialogShare(this, new ShareUtilCallBack() {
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
        dialogShare.showDialog(videoContent.getTitle(), videoContent.getSummary(), videoContent.getImgUrl(), videoContent.getShareUlr());
    }

    @Override
    public void onBackPressed() {
        // While the player is in full screen, back only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player while the screen is hidden; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds, so nothing keeps playing after the screen
        // closes.
        GSYVideoManager.releaseAllVideos();
    }
}
