/*
 * Holds a RainbowBean beside play and pause codes and a key string; the shown code only stores and
 * returns the bean.
 */
package com.ralralia.zhoukou.ui.flycard;

import com.tj.tjbase.rainbow.bean.RainbowBean;

public class FlyVideoEventBean {

    public static final int FLY_CARD_VIDEO_PLAY = 1001;

    public static final int FLY_CARD_VIDEO_PAUSE = 1002;

    public static final String FLY_CARD_VIDEO_PAUSE_PLAY = "PLAY_STATE";

    private RainbowBean rainbowBean;

    public RainbowBean getRainbowBean() {
        return rainbowBean;
    }

    public void setRainbowBean(RainbowBean rainbowBean) {
        this.rainbowBean = rainbowBean;
    }

}
