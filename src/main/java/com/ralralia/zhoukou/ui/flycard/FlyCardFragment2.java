/*
 * Shows one column's content as a vertical stack of card pages, with bottom buttons to like,
 * comment, share, close the screen and play audio. initEventAndData reads the column id and
 * bottom-bar flag from the arguments, wires the buttons, and through initFlyCardAdapter sets up
 * the ViewPager2 and loads the first page. Every page selection updates the shared fields
 * rainbowBean and currentCardItemFragment, which the comment and audio buttons read. Near the end
 * of the loaded list it requests the next page. Audio comes from the current card's video player
 * for video items and from text-to-speech otherwise, and the play icon follows whichever source is
 * active.
 */
package com.ralralia.zhoukou.ui.flycard;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.iflytek.cloud.SpeechError;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.flycard.adapter.FlyCardAdapter2;
import com.ralralia.zhoukou.ui.seepch.GetSynthesizerLister;
import com.ralralia.zhoukou.ui.seepch.MTtsLisenterSpeechUtility;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjplayer.video.base.BasePlayerState;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class FlyCardFragment2 extends JBaseFragment {

    private ViewPager2 viewPager2;
    private FlyCardAdapter2 flyCardAdapter2;
    private List<RainbowBean> rainbowBeanList;
    private Page page = new Page();
    private ImageView ivZan, ivComment, ivShare, ivFinishFlyCard, ivAudioBg;
    /**
     * Last state reported by the current card's video player; it is reset to 0 on each page
     * selection, so the audio button starts playback until the player reports 1000 or 2000.
     */
    private int currentPlayState = 0;
    private DialogShare dialogShare;
    /**
     * Item of the selected page, set in onPageSelected; it stays null until a page has been
     * selected after data arrives, so comment and audio do nothing before then.
     */
    private RainbowBean rainbowBean;
    private int columnId;
    private MTtsLisenterSpeechUtility mTtsLisenterSpeechUtility;
    private LinearLayout llBottom ;
    private boolean isShowBottom ;
    private FlyCardItemFragment currentCardItemFragment;

    /**
     * Puts both values into the arguments Bundle, so they survive the fragment being recreated;
     * initEventAndData reads them under the same keys.
     */
    public static FlyCardFragment2 newInstance(int columnId, boolean isShowBottom) {

        Bundle args = new Bundle();
        args.putInt("FLY_CARD_COLUMN_ID", columnId);
        args.putBoolean("FLY_CARD_BOTTOM", isShowBottom);
        FlyCardFragment2 fragment = new FlyCardFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {

        // A missing argument gives column id 0 and hides the bottom bar.
        columnId = getArguments().getInt("FLY_CARD_COLUMN_ID", 0);
        isShowBottom = getArguments().getBoolean("FLY_CARD_BOTTOM", false);

        // Built before the views are looked up; mTtsListener is already set here because field
        // initialisers run before this method.
        mTtsLisenterSpeechUtility = new MTtsLisenterSpeechUtility(mContext, mTtsListener);
        viewPager2 = (ViewPager2) findViewById(R.id.vp2);
        ivZan = findViewById(R.id.iv_zan);
        ivComment = findViewById(R.id.iv_fly_comment);
        ivShare = findViewById(R.id.iv_share);
        ivFinishFlyCard = findViewById(R.id.iv_finish_fly_card);
        ivAudioBg = findViewById(R.id.iv_audio_bg);
        llBottom = findViewById(R.id.ll_bottom);


        if (isShowBottom) {

            llBottom.setVisibility(View.VISIBLE);
        } else {

            llBottom.setVisibility(View.GONE);
        }

        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.showToast("点赞成功");
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rainbowBean != null) {

                    // Builds the comment target from the selected item's ids, title and from-flag,
                    // typed as news content.
                    CommentBean commentBean = new CommentBean(rainbowBean.getContentId(), rainbowBean.getId()
                            , TypeContent.NEWS.value(), rainbowBean.getTypeFlag().getmFromFlag(), 0
                            , rainbowBean.getTitle(), "");
                    TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initShare();
            }
        });
        ivFinishFlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });
        ivAudioBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Video items are controlled through the current page's player: state 2000
                // resumes, state 1000 pauses, and any other state, including the 0 set on
                // selection, starts playback from scratch.
                if (rainbowBean instanceof RainbowVideoBean) {

                    if (currentCardItemFragment != null) {

                        if (currentPlayState == 2000) {

                            currentCardItemFragment.getVideoPlayer().onVideoResume();
                        } else if (currentPlayState == 1000) {
                            currentCardItemFragment.getVideoPlayer().onVideoPause();
                        } else {

                            currentCardItemFragment.getVideoPlayer().startPlayLogic();
                        }
                    }
                } else {


                    // Any other item is read aloud from its title and summary.
                    audioRead();
                }
            }
        });

        initFlyCardAdapter();
    }

    private void initShare() {

        // The share dialog opens only after both storage permissions are granted; a denial shows a
        // toast, and a permanent denial shows a toast pointing to the system settings.
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext, new PermissionCallBack() {
            @Override
            public void onDenied(String permission) {

                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onGranted(String permission) {
                // The dialog is created once and reused on later shares; every share callback is
                // empty, so nothing follows a share.
                if (dialogShare == null) {

                    dialogShare = new DialogShare(getActivity(), new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void shareCancel() {

                        }

                        @Override
                        public void shareSuccess() {

                        }

                        @Override
                        public void shareFailed() {

                        }

                        @Override
                        public void customMenu(ShareEnum shareEnum) {

                            switch (shareEnum) {

                                case NEWS_CARD:


                                    break;
                            }
                        }
                    });
                }
                dialogShare.showDialog("", "", "", "");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {

                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    private void initFlyCardAdapter() {

        // Uses the child fragment manager so the card fragments belong to this fragment;
        // onPageSelected looks up page fragments in the same manager.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        flyCardAdapter2 = new FlyCardAdapter2(supportFragmentManager, getLifecycle());
        viewPager2.setAdapter(flyCardAdapter2);
        // Keeps two pages on each side laid out, which lets the transformer show the next cards
        // stacked beneath the current one.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {


                Log.e("TAG", "position==>" + position);

                // Pages below the current one are pulled up to sit just under it, narrowed and
                // pushed back. With a page 800 px high, a 2 dp margin of 4 px and a width of 1000
                // px, the page at position 1 gets translationY -796 + 20 = -776, scaleX (1000 -
                // 100) / 1000 = 0.9, and translationZ -1, so each following card is narrower and
                // lies further back.
                if (position > 0) {

                    int pageHeight = page.getHeight();
                    pageHeight = pageHeight - ViewUtils.dp2px(getContext(), 2);
                    int pageWidth = page.getWidth();

                    page.setTranslationY(-pageHeight * position + 20 * position);
                    page.setScaleX((pageWidth - 100 * position) / pageWidth);
                    page.setScaleY(0.95f);
                    page.setTranslationZ(-position);


                } else {

                    // The current page and pages scrolled past are drawn at full width and their
                    // normal place; scaleY is 0.95 on both branches so heights match.
                    page.setScaleX(1f);
                    page.setScaleY(0.95f);
                    page.setTranslationY(0);
                    page.setTranslationZ(0);
                }
            }

        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                //获取当前Item对象
                Fragment fragment = supportFragmentManager.findFragmentByTag("f" + flyCardAdapter2.getItemId(position));
                if (fragment instanceof FlyCardItemFragment) {

                    currentCardItemFragment = (FlyCardItemFragment) fragment;
                    if (currentCardItemFragment != null) {

                        if (currentCardItemFragment.getVideoPlayer() != null) {


                            // Clears the previous item's state before attaching a listener to the
                            // new player; each report then stores the state and sets the icon:
                            // stop icon for 1000, start icon for everything else.
                            currentPlayState = 0;
                            currentCardItemFragment.getVideoPlayer().setBasePlayState(new BasePlayerState() {
                                @Override
                                public void currentState(int state) {

                                    currentPlayState = state;
                                    if (state == 2000) {

                                        ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_play_start);
                                    } else if (state == 1000) {
                                        ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_stop);
                                    } else {

                                        ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_play_start);
                                    }
                                }
                            });
                        }
                    }
                }


                if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
                    // The selected position indexes rainbowBeanList, which onSuccess keeps in the
                    // same order as the pages added to the adapter.
                    rainbowBean = rainbowBeanList.get(position);

                    // Requests the next page when the second-to-last card loaded so far is
                    // selected.
                    if (rainbowBeanList.size() - 2 == position) {
                        page.nextPage();
                        loadData();
                    }

                }

                // Any page change resets the audio icon and stops text-to-speech, so speech never
                // continues over a different card.
                ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_play_start);
                //当播放其他Item的音频时，则停止
                if (mTtsLisenterSpeechUtility != null) {
                    mTtsLisenterSpeechUtility.stopSpeaking();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });


        // Starts the first load only after the adapter and callbacks exist, because onSuccess
        // writes to flyCardAdapter2.
        loadData();
    }

    private void loadData() {

        Api.getColumnHomePageData(columnId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Only the new page's items are handed to the adapter, while rainbowBeanList
                // collects every page for position lookups.
                List<RainbowBean> pageList = JsonParser.getColumnRainbowDataFlyCard(result);
                // The lists are cleared only for the first page. Later pages are appended to both,
                // so rainbowBeanList holds every card shown, and errors leave the cards unchanged.
                if (page.isFirstPage()) {

                    flyCardAdapter2.clearList();
                    rainbowBeanList = new ArrayList<>();
                }
                rainbowBeanList.addAll(pageList);
                flyCardAdapter2.setRainbowBeanList(pageList);
                flyCardAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // A failed later page lowers the page number again, so the next trigger asks for
                // the same page; a failed first page leaves it as it is.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
                ToastUtils.showToast("加载失败，请稍后重试");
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
     * 语音播报
     */
    private void audioRead() {

        // Without a selected item there is nothing to read.
        if (rainbowBean == null) {

            return;
        }
        String title = rainbowBean.getTitle();
        String summary = rainbowBean.getSummary();
        if (!TextUtils.isEmpty(title)) {

            // The title comes first, joined to the summary with a full stop: title "T" and summary
            // "S" give "T。S". With an empty title only the summary is read, and if the text is
            // empty nothing is spoken.
            summary = title + "。" + summary;
        }
        if (!TextUtils.isEmpty(summary)) {

            if (mTtsLisenterSpeechUtility != null) {

                mTtsLisenterSpeechUtility.spreak(summary);
            }
        }
    }

    /**
     * Keeps the audio icon in step with speech: the stop icon while speaking or resumed, the start
     * icon when paused or completed; the other callbacks are ignored.
     */
    private GetSynthesizerLister mTtsListener = new GetSynthesizerLister() {
        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle cbundle) {

        }

        @Override
        public void onSpeakBegin() {

            //播放开始
            ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_stop);
        }

        @Override
        public void onBufferProgress(int arg0, int arg1, int arg2,
                                     String arg3) {

        }

        @Override
        public void onSpeakPaused() {

            ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_play_start);
        }

        @Override
        public void onSpeakResumed() {

            ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_stop);
        }

        @Override
        public void onSpeakProgress(int arg0, int arg1, int arg2) {

        }

        @Override
        public void onCompleted(SpeechError arg0) {

            ivAudioBg.setImageResource(R.mipmap.icon_cardreader_voice_play_start);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fly_card_fragment_home_2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mTtsLisenterSpeechUtility != null) {

            mTtsLisenterSpeechUtility.stopSpeaking();
        }
    }
}
