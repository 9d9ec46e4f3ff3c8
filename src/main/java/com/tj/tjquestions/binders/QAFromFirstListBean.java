/*
 * Wraps one list of QAFromFirstBean so that QAFromFirstBinder can show the entries together as a
 * single list item.
 */
package com.tj.tjquestions.binders;

import java.util.List;

public class QAFromFirstListBean {
    private List<QAFromFirstBean> qaFromFirstBeanList;

    public List<QAFromFirstBean> getQaFromFirstBeanList() {
        return qaFromFirstBeanList;
    }

    public void setQaFromFirstBeanList(List<QAFromFirstBean> qaFromFirstBeanList) {
        this.qaFromFirstBeanList = qaFromFirstBeanList;
    }
}
