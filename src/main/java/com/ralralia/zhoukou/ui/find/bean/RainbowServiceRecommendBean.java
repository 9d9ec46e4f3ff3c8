/*
 * Rainbow item carrying a list of service buttons. The four int arguments go straight to
 * RainbowBean with type SERVICE_RECOMMEND, which distinguishes it from
 * RainbowServiceRecommendBean2.
 */
package com.ralralia.zhoukou.ui.find.bean;

import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowItemType;

import java.util.List;

public class RainbowServiceRecommendBean extends RainbowBean {

    /**
     * Null until setFindButtonBeans is called.
     */
    private List<AppFindButtonBean> findButtonBeans;

    public RainbowServiceRecommendBean(int top, int left, int bottom, int right) {
        super(top, left, bottom, right,RainbowItemType.SERVICE_RECOMMEND.getType());
    }

    public List<AppFindButtonBean> getFindButtonBeans() {
        return findButtonBeans;
    }

    public void setFindButtonBeans(List<AppFindButtonBean> findButtonBeans) {
        this.findButtonBeans = findButtonBeans;
    }
}
