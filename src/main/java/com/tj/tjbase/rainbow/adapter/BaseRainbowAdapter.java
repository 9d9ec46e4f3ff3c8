/*
 * Base adapter that stores a video helper and its builder for rows that play video in the list.
 * Subclasses such as NewsHotRainbowListAdapter pass both to each view holder on bind.
 */
package com.tj.tjbase.rainbow.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

/**
 * 彩虹列表 adapter 的基类：保存列表内播放用的视频助手，绑定时交给视频行。
 */
public abstract class BaseRainbowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    /**
     * Both getters return null until this is called.
     */
    public void setVideoHelper(GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }

    public GSYVideoHelper getSmallVideoHelper() {
        return smallVideoHelper;
    }

    public GSYVideoHelper.GSYVideoHelperBuilder getGsySmallVideoHelperBuilder() {
        return gsySmallVideoHelperBuilder;
    }
}
