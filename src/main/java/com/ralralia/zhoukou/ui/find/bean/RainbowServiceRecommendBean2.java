/*
 * Rainbow item carrying a list of service buttons. The four int arguments go straight to
 * RainbowBean with type SERVICE_RECOMMEND_2, which distinguishes it from
 * RainbowServiceRecommendBean.
 */
package com.ralralia.zhoukou.ui.find.bean;

import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowItemType;

import java.util.List;

public class RainbowServiceRecommendBean2  extends RainbowBean {

    /**
     * Null until setFindButtonBeans is called.
     */
    private List<AppFindButtonBean> findButtonBeans;

    public RainbowServiceRecommendBean2(int top, int left, int bottom, int right) {
        super(top, left, bottom, right,RainbowItemType.SERVICE_RECOMMEND_2.getType());
    }

    public List<AppFindButtonBean> getFindButtonBeans() {
        return findButtonBeans;
    }

    public void setFindButtonBeans(List<AppFindButtonBean> findButtonBeans) {
        this.findButtonBeans = findButtonBeans;
    }
}
