/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the ad player.
 * It plays through GSYVideoADManager, so an ad and a video keep separate MediaPlayers, and it finds
 * the skip view of its layout (id name jump_ad) for its subclass.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYADVideoPlayer extends StandardGSYVideoPlayer {

    protected View mJumpAd;

    public GSYADVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYADVideoPlayer(Context context) {
        super(context);
    }

    public GSYADVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mJumpAd = findViewByName("jump_ad");
    }

    @Override
    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoADManager.instance();
    }
}
