/*
 * Generic envelope for one paging response. PagingListRefreshListFragment counts only the exact
 * string "1" in suc as success, and shows message, when non-empty, if the request is refused.
 */
package com.tj.tjbase.pagingList;

/**
 * 分页接口的一次回答：suc 为 "1" 时成功，data 是这一页
 */
public class CommonResultBody<T> {

    private String suc;
    private String message;
    private T data;

    public String getSuc() {
        return suc;
    }

    public void setSuc(String suc) {
        this.suc = suc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
