/*
 * Extends RainbowBean with a list of BaoLiaoListBean entries, returned as the stored object.
 */
package com.tj.tjbase.rainbow.bean;

import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;

import java.util.List;

/**
 * description ：首页推荐爆料
 */
public class RecomBaoLiaoItemNewsBean extends RainbowBean {

    private List<BaoLiaoListBean> baoLiaoList;

    /**
     * The fifth RainbowBean argument is always RECOM_BAO_LIAO's type string, so only the four ints
     * come from the caller.
     */
    public RecomBaoLiaoItemNewsBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RECOM_BAO_LIAO.getType());
    }

    public List<BaoLiaoListBean> getBaoLiaoList() {
        return baoLiaoList;
    }
}
