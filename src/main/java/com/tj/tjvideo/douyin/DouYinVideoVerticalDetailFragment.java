/*
 * Shows one vertical short video from a RainbowBean with its title, date, comment count, like
 * state and share button. initEventAndData reads the bean and page index from the arguments, binds
 * the bottom buttons, then sets up the player and its own seek bar, the comment entry, an
 * event-bus observer and the like state, in that order. The seek-bar listener and the player's
 * progress listener share the mHadSeekTouch and mTouchingProgressBar flags, so a user drag is not
 * overwritten by playback updates. onResume resumes or starts playback and onPause pauses it, so
 * playback follows the fragment's resumed state. Likes go through TopHandler, which also reports
 * whether this item was already liked.
 */
package com.tj.tjvideo.douyin;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.top.TopCallbackInterface;
import com.tj.tjbase.function.top.TopHandler;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjplayer.video.vod.noraml.VodVideoModel;
import com.tj.tjplayer.video.vod.vertical.VerticalVideoPlayer;
import com.tj.tjvideo.R;

import java.util.List;

import org.xutils.ex.DbException;

public class DouYinVideoVerticalDetailFragment extends JBaseFragment implements View.OnClickListener {
    private TextView tvTitle, tvSummary, tvTop, tvComment, tvDate;
    private ImageView ivShare, ivComment, ivClose, ivRelatedVideo, ivBlur;
    private LikeButton likeTop;

    private RainbowBean rainbowBean;
    private boolean isRelease = false;

    private VerticalVideoPlayer verticalVideoPlayer;
    private VodVideoModel vodVideoModel;
    private ConstraintLayout clPlayerBottom;
    private SeekBar mProgressBar;
    private TextView mCurrentTimeTextView;
    private TextView mTotalTimeTextView;

    /**
     * While true, the progress listener keeps the bar where it is but still refreshes the time
     * labels.
     */
    protected boolean mTouchingProgressBar = false;
    /**
     * Set only between onStartTrackingTouch and onStopTrackingTouch; while it is true the progress
     * listener returns before touching the bar or the labels.
     */
    protected boolean mHadSeekTouch = false;

    private int fromFlag, cId, contentId;
    private DialogShare dialogShare;
    private Top top;
    private int fragmentPlayPosition;

    /**
     * The bean and the index travel in the arguments under RAINBOW_BEAN and POSITION, the keys
     * that initEventAndData reads back, so a fragment the system recreates gets the same data.
     */
    public static DouYinVideoVerticalDetailFragment newInstance(RainbowBean rainbowBean, int position) {
        DouYinVideoVerticalDetailFragment fragment = new DouYinVideoVerticalDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("RAINBOW_BEAN", rainbowBean);
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_fragment_video_douyin_vertical_detail;
    }

    @Override
    protected void initEventAndData() {
        Log.e("TAG", "执行了initEventAndData");
        //初始化数据
        Bundle arguments = getArguments();
        // Precondition: the arguments must come from newInstance with a non-null bean, since the
        // summary and date lines below read it before any null check.
        rainbowBean = (RainbowBean) arguments.getSerializable("RAINBOW_BEAN");
        fragmentPlayPosition = arguments.getInt("POSITION", 0);
        //初始化底部功能按钮
        initBottomFunction();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSummary = (TextView) findViewById(R.id.tv_summary);
        tvSummary.setText(rainbowBean.getTitle());
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ivRelatedVideo = (ImageView) findViewById(R.id.iv_related_video);
        ivRelatedVideo.setOnClickListener(this);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate.setText(rainbowBean.getTime());

        //初始化点赞
        likeTop = (LikeButton) findViewById(R.id.like_top);
        tvTop = (TextView) findViewById(R.id.tv_top);

        //播放器初始化
        initVideoPlayer();
        //初始化评论数
        initCommentNum();
        //初始化事件总线
        initEventPosition();
        //初始化点赞状态
        if (rainbowBean != null) {
            int topCount = rainbowBean.getTopCount();
            int id = rainbowBean.getId();
            // One shared like record built from the VIDEO type, the id as a string and the current
            // count; zanClick changes its count and initZanState renders it.
            top = new Top(TypeContent.VIDEO.value(), String.valueOf(id), topCount, Top.NORMAL);
        }
        // A null top is ignored by initZanState, so the like views keep their layout defaults.
        initZanState(top);

        //点赞事件监听
        likeTop.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Only the switch to liked does anything; once the like is stored, initZanState
                // disables the button, so it cannot be toggled back.
                zanClick();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
            }
        });
    }


    /**
     * 监听事件总线
     */
    private void initEventPosition() {
        // The subscription is bound to this fragment's lifecycle, so it ends when the fragment is
        // destroyed.
        LiveEventBus.get(EventDouYin.EVENT_DOUYIN_POSITION, EventDouYin.class).observe(this, new Observer<EventDouYin>() {
            @Override
            public void onChanged(@Nullable EventDouYin douYinPlayEvent) {
            }
        });
    }


    /**
     * 初始化底部功能按钮
     */
    private void initBottomFunction() {
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        // Sharing first goes through the storage permission request in initShare.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
    }


    /**
     * 播放器初始化
     */
    private void initVideoPlayer() {
        verticalVideoPlayer = (VerticalVideoPlayer) findViewById(R.id.vod_player);
        clPlayerBottom = (ConstraintLayout) findViewById(R.id.cl_player_bottom);
        mProgressBar = (SeekBar) findViewById(R.id.sb_progress);
        mCurrentTimeTextView = (TextView) findViewById(R.id.tv_current);
        mTotalTimeTextView = (TextView) findViewById(R.id.tv_total);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the current-time label here; setProgress calls
                // from the progress listener arrive with fromUser false.
                showDragProgressTextOnSeekBar(fromUser, progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mHadSeekTouch = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (verticalVideoPlayer.getGSYVideoManager() != null) {
                    try {
                        // The bar works in percent of the duration in milliseconds: progress 25 on
                        // a 200000 ms video seeks to 25 * 200000 / 100 = 50000 ms. Multiplying
                        // before dividing keeps the integer result exact.
                        int time = seekBar.getProgress() * verticalVideoPlayer.getDuration()
                                / 100;
                        verticalVideoPlayer.getGSYVideoManager().seekTo(time);
                    } catch (Exception e) {
                        // A failing seek is only logged, and the flag below is still cleared.
                        Debuger.printfWarning(e.toString());
                    }
                }
                // Cleared after the seek so progress callbacks can move the bar again.
                mHadSeekTouch = false;

            }
        });
        // build applies these options to verticalVideoPlayer; the source is set afterwards by
        // handleRainbowVideo.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setAutoFullWithSize(true)
                .setIsTouchWiget(true)
                .setShowFullAnimation(false)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        if (mProgressBar != null && mTotalTimeTextView != null && mCurrentTimeTextView != null) {
                            if (mHadSeekTouch) return;
                            if (!mTouchingProgressBar) {
                                // A progress of 0 never moves the bar; only the time labels
                                // update.
                                if (progress != 0) {
                                    mProgressBar.setProgress(progress);
                                }
                            }
                            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
                            // The current-time label keeps its last text until playback reports a
                            // position above zero.
                            if (currentPosition > 0) {
                                mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentPosition));
                            }

                        }
                    }
                })
                .build(verticalVideoPlayer);
        //视频
        handleRainbowVideo();

    }


    /**
     * Only RainbowVideoBean carries a play URL. Any other bean leaves vodVideoModel null, so
     * setPlayerModel does nothing. The first image becomes the cover, or an empty string when
     * there are no images.
     */
    private void handleRainbowVideo() {
        if (rainbowBean != null) {
            //视频资源
            String name = rainbowBean.getTitle();
            List<String> imgList = rainbowBean.getImgList();
            String coverImg = "";
            if (imgList != null && imgList.size() > 0) {
                coverImg = imgList.get(0);
            }
            if (rainbowBean instanceof RainbowVideoBean) {
                String url = ((RainbowVideoBean) rainbowBean).getPlayUrl();
                vodVideoModel = new VodVideoModel(name, url, coverImg, false);
                setPlayerModel();
            }
        }
    }

    private void setPlayerModel() {
        if (verticalVideoPlayer != null && vodVideoModel != null) {
            // Made visible here because releaseVerticalVideo hides the view.
            verticalVideoPlayer.setVisibility(View.VISIBLE);
            verticalVideoPlayer.setUp(vodVideoModel, false);
            Log.e("TAG", "调用了播放逻辑");

        }
    }

    /**
     * Hides the view, releases the current player instance and resets the video view; a later
     * setPlayerModel shows it again.
     */
    private void releaseVerticalVideo() {
        if (verticalVideoPlayer != null) {
            verticalVideoPlayer.setVisibility(View.GONE);
            verticalVideoPlayer.getCurrentPlayer().release();
            verticalVideoPlayer.onVideoReset();
        }
    }


    protected void showDragProgressTextOnSeekBar(boolean fromUser, int proress) {
        if (fromUser) {
            int duration = verticalVideoPlayer.getDuration();
            if (mCurrentTimeTextView != null) {
                // Turns the drag percent into a time: 50 on a 90000 ms video shows 45000 ms.
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(proress * duration / 100));
            }
        }
    }

    protected void resetProgressAndTime() {
        // The null checks let this run before initVideoPlayer has found the views, where it then
        // does nothing.
        if (mProgressBar != null && mTotalTimeTextView != null && mCurrentTimeTextView != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    //点击事件处理
    @Override
    public void onClick(View view) {
        // Only the close button has a branch, and it finishes the whole hosting activity, not just
        // this page.
        if (view.getId() == R.id.iv_close) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "生命周期onResume()" + verticalVideoPlayer.toString());
        //开始播放
        if (verticalVideoPlayer.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
            verticalVideoPlayer.getCurrentPlayer().onVideoResume();
        } else {
            verticalVideoPlayer.getCurrentPlayer().startPlayLogic();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "生命周期onPause()" + verticalVideoPlayer.toString());
        verticalVideoPlayer.getCurrentPlayer().onVideoPause();
    }


    /**
     * Without a bean, neither the comment click nor the count text is set up. The click builds a
     * CommentBean from the bean's content id, id, title and the VIDEO type, and opens the comment
     * screen through the app provider.
     */
    private void initCommentNum() {
        if (rainbowBean != null) {
            ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentBean commentBean = new CommentBean(rainbowBean.getContentId(),
                            rainbowBean.getId(),
                            TypeContent.VIDEO.value(),
                            fromFlag,
                            0,
                            rainbowBean.getTitle(),
                            "");
                    TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext,
                            commentBean);
                }
            });
            String commentNum = rainbowBean.getCommentNum();
            // An empty or "0" count shows the label text instead of a number.
            if (!TextUtils.isEmpty(commentNum) && !"0".equals(commentNum)) {
                // Parsing normalises the text, so "007" is shown as 7.
                int commentNumInt = Integer.parseInt(commentNum);
                tvComment.setText(commentNumInt + "");
            } else {
                tvComment.setText("评论");
            }
        }
    }

    /**
     * 分享按钮的点击事件
     */
    private void initShare() {
        // Both storage permissions are requested together, and the dialog opens only from
        // onGranted. The dialog is created on the first grant and reused for every later share.
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext,
                new PermissionCallBack() {
                    @Override
                    public void onGranted(String permission) {
                        //初始化
                        if (dialogShare == null) {
                            dialogShare = new DialogShare(getActivity(), new ShareUtilCustomMeanCallBack() {
                                @Override
                                public void customMenu(ShareEnum customMeanEnum) {
                                    // Only the NEWS_CARD menu item is handled. It opens the
                                    // news-card screen with the title, the source, an empty third
                                    // field, the first image or an empty string, and the share
                                    // URL.
                                    switch (customMeanEnum) {
                                        case NEWS_CARD:
                                            if (rainbowBean != null) {
                                                List<String> imgList = rainbowBean.getImgList();
                                                TJShareProviderImplWrap.getInstance().launchNewsCardActivity(getActivity(),
                                                        new ShareCardBean(rainbowBean.getTitle(),
                                                                rainbowBean.getSource(),
                                                                "",
                                                                imgList != null && imgList.size() > 0 ? imgList.get(0) : "",
                                                                rainbowBean.getShareUlr()));
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }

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
                        if (rainbowBean != null) {
                            List<String> imgList = rainbowBean.getImgList();
                            // The same fallback as the news card applies: the first image, or an
                            // empty string when the list is null or empty.
                            dialogShare.showDialog(rainbowBean.getTitle(),
                                    rainbowBean.getSource(),
                                    imgList != null && imgList.size() > 0 ? imgList.get(0) : "",
                                    rainbowBean.getShareUlr());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after the share dialog has been created; before the first
        // share nothing receives them.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    //点赞
    private void zanClick() {
        // TopHandler reports through onComplete. A successful like raises the local count by one
        // instead of fetching it again, so 41 becomes 42, and initZanState then re-reads the
        // stored like to set the button.
        if (top != null) {
            TopHandler.handleTop(top, new TopCallbackInterface() {
                @Override
                public void onComplete(boolean isZan) {
                    //如果是点赞的话则数量自动加一
                    if (isZan) {
                        int topCount = top.getTopCount() + 1;
                        top.setTopCount(topCount);
                        //刷新点赞状态
                        initZanState(top);
                    }

                }
            });
        }
    }

    /**
     * TopHandler.exist can throw DbException, which is printed and leaves the views unchanged. A
     * stored like shows the button as liked and disables it. A count of 0 shows the label text
     * instead of a number.
     */
    private void initZanState(Top top) {
        if (top != null) {
            try {
                boolean exist = TopHandler.exist(top);
                likeTop.setLiked(exist);
                likeTop.setEnabled(!exist);
                if (top.getTopCount() != 0) {
                    tvTop.setText(top.getTopCount() + "");
                } else {
                    tvTop.setText("点赞");
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
