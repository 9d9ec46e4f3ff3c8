/*
 * One row of the reader home list: an item type fixed at construction, plus payload fields that
 * are filled afterwards through setters. DuZheHomeListAdapter reads only the field that matches
 * the type: a title for section rows, a single bean for content rows, or a list for the two strip
 * rows. Nothing here ties a payload to its type, so whoever builds the rows must set the matching
 * field before the adapter binds it. getItemType is how BaseMultiItemQuickAdapter picks the layout
 * for each row.
 */
package com.ralralia.zhoukou.ui.duzhe.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralralia.zhoukou.ui.duzhe.bean.DZSBBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzdxBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzsxBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzzsBean;
import com.ralralia.zhoukou.ui.duzhe.bean.HomeBean;
import com.ralralia.zhoukou.ui.duzhe.bean.YdczBean;

import java.util.List;

public class DuZheHomeListMulti implements MultiItemEntity {
    /**
     * These values are the keys DuZheHomeListAdapter registers layouts under and switches on, so
     * each must stay distinct.
     */
    public final static int ITEM_TYPE_HOME = 1000;
    public final static int ITEM_TYPE_DUZHE_ZHISHENG = 2000;
    public final static int ITEM_TYPE_DUZHE_SHUXIANG = 3000;
    public final static int ITEM_TYPE_YUEDU_CHENGZHANG = 4000;
    public final static int ITEM_TYPE_DUZHE_DAXUE = 6000;
    public final static int ITEM_TYPE_DUZHE_SECTION = 7000;
    public final static int ITEM_TYPE_DUZHE_SHIBA = 8000;

    /**
     * Set only by the constructor and never changed, so a row keeps its layout type for its whole
     * life.
     */
    private int itemType;
    private String sectionTitle;
    /**
     * Holds the list of images for an ITEM_TYPE_HOME row, which DuZheHomeRecyclerAdapter receives
     * as its data.
     */
    private List<HomeBean> homeBean;
    private DzzsBean dzzsBean;
    /**
     * Holds the cells for an ITEM_TYPE_DUZHE_SHUXIANG row, handed to DZSXAdapter.
     */
    private List<DzsxBean> dzsxBeanList;
    private YdczBean ydczBean;
    private DzdxBean dzdxBean;
    private DZSBBean dzsbBean;

    public List<HomeBean> getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(List<HomeBean> homeBean) {
        this.homeBean = homeBean;
    }

    public DzzsBean getDzzsBean() {
        return dzzsBean;
    }

    public void setDzzsBean(DzzsBean dzzsBean) {
        this.dzzsBean = dzzsBean;
    }

    public List<DzsxBean> getDzsxBeanList() {
        return dzsxBeanList;
    }

    public void setDzsxBeanList(List<DzsxBean> dzsxBeanList) {
        this.dzsxBeanList = dzsxBeanList;
    }

    public YdczBean getYdczBean() {
        return ydczBean;
    }

    public void setYdczBean(YdczBean ydczBean) {
        this.ydczBean = ydczBean;
    }

    public DzdxBean getDzdxBean() {
        return dzdxBean;
    }

    public void setDzdxBean(DzdxBean dzdxBean) {
        this.dzdxBean = dzdxBean;
    }

    public DZSBBean getDzsbBean() {
        return dzsbBean;
    }

    public void setDzsbBean(DZSBBean dzsbBean) {
        this.dzsbBean = dzsbBean;
    }

    /**
     * Only the type is required at construction; every payload field starts as null until its
     * setter is called.
     */
    public DuZheHomeListMulti(int itemType) {
        this.itemType = itemType;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
