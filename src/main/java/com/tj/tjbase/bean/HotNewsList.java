/*
 * Pairs the hot news section with a list of RainbowBean items; both stay null until their setters
 * are called.
 */
package com.tj.tjbase.bean;

import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

public class HotNewsList {

    //热点新闻
    private HotNewsListSection hotNewsListSection;
    //彩虹屁列表
    private List<RainbowBean> rainbowBeanList;

    public HotNewsListSection getHotNewsListSection() {
        return hotNewsListSection;
    }

    public void setHotNewsListSection(HotNewsListSection hotNewsListSection) {
        this.hotNewsListSection = hotNewsListSection;
    }

    /**
     * Returns the stored list reference as it was set, null if never set.
     */
    public List<RainbowBean> getRainbowBeanList() {
        return rainbowBeanList;
    }

    public void setRainbowBeanList(List<RainbowBean> rainbowBeanList) {
        this.rainbowBeanList = rainbowBeanList;
    }

}
