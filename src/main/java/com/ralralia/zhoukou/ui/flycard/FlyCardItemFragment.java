/*
 * Shows one card for a RainbowBean passed in through its arguments: its title, its summary, and
 * either a GSY video player with a cover image or a plain image, depending on whether the bean is
 * a RainbowVideoBean. Tapping the card hands the bean to TJAppProviderImplWrap to open its
 * content, and tapping the search row starts SearchActivity. Pausing the fragment releases all GSY
 * videos, so playback stops when the card leaves the foreground.
 */
package com.ralralia.zhoukou.ui.flycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjplayer.video.base.BaseVideoPlayer;

import java.util.List;

public class FlyCardItemFragment extends JBaseFragment {

    private BaseVideoPlayer mVideoPlayer;

    private JImageView mFlContainer;
    private JTextView mTvCardTitle;
    private JTextView mTvCardContent;
    private LinearLayout mLinearLayout3;
    private LinearLayout mLlSearch;
    private ImageView mIvSeach;
    private JTextView mTvSearchContent;
    private CardView cvFlyHome;

    private int currentState;

    /**
     * The intended way to build this fragment: initEventAndData reads the bean back under the same
     * key and uses the arguments bundle without a null check.
     */
    public static FlyCardItemFragment newInstance(RainbowBean rainbowBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RAIN_BOW_BEAN", rainbowBean);

        FlyCardItemFragment flyCardItemFragment = new FlyCardItemFragment();
        flyCardItemFragment.setArguments(bundle);
        return flyCardItemFragment;
    }

    @Override
    protected void initEventAndData() {
        mFlContainer = (JImageView) findViewById(R.id.fl_container);
        mVideoPlayer = (BaseVideoPlayer) findViewById(R.id.videoPlayer);
        mTvCardTitle = (JTextView) findViewById(R.id.tv_card_title);
        mTvCardContent = (JTextView) findViewById(R.id.tv_card_content);
        mLinearLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        mIvSeach = (ImageView) findViewById(R.id.iv_seach);
        mTvSearchContent = (JTextView) findViewById(R.id.tv_search_content);
        cvFlyHome = (CardView) findViewById(R.id.cv_fly_home);

        Bundle bundle = getArguments();
        // A null bean leaves every view unbound and sets no click listeners.
        RainbowBean rainbowBean = (RainbowBean) bundle.getSerializable("RAIN_BOW_BEAN");
        if (rainbowBean != null) {
            String title = rainbowBean.getTitle();
            mTvCardTitle.setText(title);
            String summary = rainbowBean.getSummary();
            mTvCardContent.setText(summary);
            List<String> imgList = rainbowBean.getImgList();
            // Only the first image is used, as the video cover or as the card picture; with no
            // images the empty fallback goes to the loader unchanged.
            String imageUrl = "";
            if (imgList != null && imgList.size() > 0) {
                imageUrl = imgList.get(0);
            }

            // The subtype decides which of the two media views is made visible; each card touches
            // only one of them.
            if (rainbowBean instanceof RainbowVideoBean) {
                mVideoPlayer.setVisibility(View.VISIBLE);
                RainbowVideoBean rainbowVideoBean = (RainbowVideoBean) rainbowBean;
                //增加封面
                JImageView imageView = new JImageView(mContext);
                // The cover is a new JImageView handed to the player as its thumbnail, not a view
                // from the layout.
                GlideUtils.loaderImage(mContext, imageUrl, imageView);

                String playUrl = rainbowVideoBean.getPlayUrl();
                String videoTitle = rainbowVideoBean.getTitle();

                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // The player is built from the play URL and title; both callback overrides only
                // call their super methods.
                gsyVideoOption.setThumbImageView(imageView)
                        .setIsTouchWiget(true)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setUrl(playUrl)
                        .setCacheWithPlay(false)
                        .setVideoTitle(videoTitle)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);

                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);

                            }

                        })
                        .build(mVideoPlayer);

                //隐藏全屏按键
                mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

            } else {
                mFlContainer.setVisibility(View.VISIBLE);
                GlideUtils.loaderImage(mContext, imageUrl, mFlContainer);
            }

            // The listener captures the bean, so a tap opens the content this card was built with.
            cvFlyHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, rainbowBean);
                }
            });

            mLlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, SearchActivity.class));
                }
            });

        }

    }

    /**
     * Returns the player even for image cards, where the player was found in the layout but never
     * configured.
     */
    public BaseVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos acts on the library's shared manager, so it stops any GSY player, not
        // only this card's; under ViewPager2 a card paused after being swiped away stops its video
        // this way.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected int getLayout() {
        return R.layout.fly_card_item;
    }
}
