/*
 * Holds a column subscription state with an edit flag and two ColumnBean lists, one for local and
 * one for network subscriptions; only the edit flag and the network list can be read back through
 * getters.
 */
package com.ralralia.zhoukou.bean;

import java.util.List;

public class NetColumnDataBean {

    private boolean edit;
    private List<ColumnBean> localSubscirbeColumnList;
    private List<ColumnBean> netSubscribeColumnList;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setLocalSubscirbeColumnList(List<ColumnBean> localSubscirbeColumnList) {
        this.localSubscirbeColumnList = localSubscirbeColumnList;
    }

    public List<ColumnBean> getNetSubscribeColumnList() {
        return netSubscribeColumnList;
    }

    public void setNetSubscribeColumnList(List<ColumnBean> netSubscribeColumnList) {
        this.netSubscribeColumnList = netSubscribeColumnList;
    }
}
