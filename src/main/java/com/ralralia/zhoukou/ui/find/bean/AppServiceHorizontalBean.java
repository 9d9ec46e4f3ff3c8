/*
 * Holds one list of AppFindButtonBean; the list stays null until setAppFindButtonBeanList is
 * called.
 */
package com.ralralia.zhoukou.ui.find.bean;

import java.util.List;

public class AppServiceHorizontalBean {

    private List<AppFindButtonBean> appFindButtonBeanList;

    public AppServiceHorizontalBean() {
    }

    public List<AppFindButtonBean> getAppFindButtonBeanList() {
        return appFindButtonBeanList;
    }

    public void setAppFindButtonBeanList(List<AppFindButtonBean> appFindButtonBeanList) {
        this.appFindButtonBeanList = appFindButtonBeanList;
    }
}
