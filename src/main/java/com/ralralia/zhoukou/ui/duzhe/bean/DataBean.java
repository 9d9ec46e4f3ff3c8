/*
 * One public list per home section, named by its JSON key; a section missing from the data stays
 * null, so check before iterating.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

import java.util.List;

/**
 * 读者首页数据（DuZheHomeListBean 的 data，由 Gson 按字段名填充）：头部图片条和各栏目
 */
public class DataBean {
    public List<HomeBean> home;
    public List<DzzsBean> dzzs;
    public List<DzsxBean> dzsx;
    public List<YdczBean> ydcz;
    public List<DzdxBean> dzdx;
    public List<DZSBBean> dzsb;
}
