/*
 * Wraps the full-service response, where data.list holds the groups. getData answers null when the
 * response has no data.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

import java.util.List;

/**
 * 政务页“全部服务”的回答（Gson 读入）：data.list 是各个服务分组
 */
public class ListAppButtonMore {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }
}
