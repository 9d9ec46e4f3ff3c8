/*
 * Binds RainbowBean items onto swipe cards that use the same fly_card_item layout as
 * FlyCardItemFragment, with four cards visible at once. For each card it hides both media views
 * and fills in the title and summary. It then shows either a configured GSY video player with a
 * cover or a Glide-loaded picture, depending on whether the item is a RainbowVideoBean. setData
 * swaps the list by reference only.
 */
package com.ralralia.zhoukou.ui.flycard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjplayer.video.base.BaseVideoPlayer;
import com.waynetoo.swipecardsview.BaseCardAdapter;

import java.util.List;

public class FlyCardAdapter extends BaseCardAdapter<View> {

    private List<RainbowBean> datas;

    private Context context;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in getCount
     * and in binding.
     */
    public FlyCardAdapter( List<RainbowBean> datas,Context context) {

        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.fly_card_item;
    }

    @Override
    public int getVisibleCardCount() {
        // This is a fixed number of cards shown together and does not depend on the list size.
        return 4;
    }

    /**
     * Replaces the reference only; nothing here asks the card view to redraw.
     */
    public void setData(List<RainbowBean> rainbowBeanList) {
        this.datas = rainbowBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cards are requested.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public void onBindData(int position, View cardview) {


        TextView title = (TextView) cardview.findViewById(R.id.tv_card_title);
        TextView content = (TextView) cardview.findViewById(R.id.tv_card_content);

        ImageView mediaContainer = (ImageView) cardview.findViewById(R.id.fl_container);
        BaseVideoPlayer mVideoPlayer = (BaseVideoPlayer) cardview.findViewById(R.id.videoPlayer);

        // Both views are hidden first, so a view that was bound before shows only the media of its
        // current item.
        mediaContainer.setVisibility(View.GONE);
        mVideoPlayer.setVisibility(View.GONE);

        if(datas != null && datas.size() > 0){
            // position must be below getCount(); the size check guards only the empty list.
            RainbowBean rainbowBean = this.datas.get(position);

            if(rainbowBean != null){
                title.setText(rainbowBean.getTitle());
                content.setText(rainbowBean.getSummary());
                List<String> imgList = rainbowBean.getImgList();
                String imageUrl = "";
                if (imgList != null && imgList.size() > 0) {
                    imageUrl = imgList.get(0);
                }

                if (rainbowBean instanceof RainbowVideoBean) {
                    // Every bind is logged at error level, with the same tag in both branches.
                    Log.e("FlyCardFragment", "视频==>" + position);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    RainbowVideoBean rainbowVideoBean = (RainbowVideoBean) rainbowBean;
                    //增加封面
                    JImageView imageView = new JImageView(context);
                    // A new cover view is created on every bind, so rebinding a card rebuilds its
                    // thumbnail and reconfigures the player from scratch.
                    GlideUtils.loaderImage(context, imageUrl, imageView);

                    String playUrl = rainbowVideoBean.getPlayUrl();
                    String videoTitle = rainbowVideoBean.getTitle();

                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                    // Uses the same player settings as FlyCardItemFragment; the callbacks add
                    // nothing beyond their super calls.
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

                } else {
                    Log.e("FlyCardFragment", "图片==>" + position);
                    mediaContainer.setVisibility(View.VISIBLE);
                    // Image items load the first image URL, or the empty fallback when the item
                    // has no images.
                    GlideUtils.loaderImage(context, imageUrl, mediaContainer);
                }
            }

        }


    }
}
