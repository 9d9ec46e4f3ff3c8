/*
 * Groups service buttons under one classification with its name, logo URL and id. This is the
 * element type that FindServiceJsonParse fills from the list responses.
 */
package com.ralralia.zhoukou.ui.find.bean;

import java.util.List;

public class AppFindServiceBean {
    /**
     * serviceInfoArray : []
     * classifyName : 非税服务
     */
    private String classifyName;
    private String logoPictureUrl;
    private int classifyId;//首页服务的分类id
    /**
     * Gson fills the fields by name, so renaming one stops it from being read. The list is null
     * when the key is absent.
     */
    private List<AppFindButtonBean> serviceInfoArray;

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public List<AppFindButtonBean> getServiceInfoArray() {
        return serviceInfoArray;
    }

    public void setServiceInfoArray(List<AppFindButtonBean> serviceInfoArray) {
        this.serviceInfoArray = serviceInfoArray;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }


    public String getLogoPictureUrl() {
        return logoPictureUrl;
    }

    public void setLogoPictureUrl(String logoPictureUrl) {
        this.logoPictureUrl = logoPictureUrl;
    }
}
