/*
 * Row model for the featured video list; the constructor takes one of the TYPE_ constants, and
 * getItemType returns it so the adapter can pick a layout. A row carries a RainbowBean, a
 * TagVideoBean or both.
 */
package com.ralralia.zhoukou.ui.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.tjbase.rainbow.bean.RainbowBean;

public class VideoHighListMultiEntity implements MultiItemEntity {
    /**
     * The codes are spaced 1000 apart; a new style needs a value distinct from these four.
     */
    public static final int TYPE_HIGH_VIDEO_LIST = 1000;
    public static final int TYPE_HIGH_VIDEO_LIST_BIG = 2000;//视频的样式一
    public static final int TYPE_HIGH_VIDEO_LIST_TWO = 3000;//视频的样式二
    public static final int TYPE_HIGH_VIDEO_LIST_SECTION = 4000;//section
    private RainbowBean rainbowBean;
    private TagVideoBean tagVideoBean;

    public RainbowBean getRainbowBean() {
        return rainbowBean;
    }

    public void setRainbowBean(RainbowBean rainbowBean) {
        this.rainbowBean = rainbowBean;
    }

    public TagVideoBean getTagVideoBean() {
        return tagVideoBean;
    }

    public void setTagVideoBean(TagVideoBean tagVideoBean) {
        this.tagVideoBean = tagVideoBean;
    }


    private int type;

    public VideoHighListMultiEntity(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return this.type;
    }
}
