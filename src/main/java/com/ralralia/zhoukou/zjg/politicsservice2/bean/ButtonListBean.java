/*
 * A service button in a government service group, with no setters, so its fields are filled only
 * by Gson. For the "more" button, picId holds a local drawable id.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

/**
 * 政务服务分组里的一个服务按钮（Gson 读入）：服务 id、名称和图标地址；isMore 的“更多”按钮用本地图标 picId
 */
public class ButtonListBean {

    private int id;
    private String name;
    private String picUrl;
    private boolean isMore;
    private int picId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isMore() {
        return isMore;
    }

    public int getPicId() {
        return picId;
    }
}
