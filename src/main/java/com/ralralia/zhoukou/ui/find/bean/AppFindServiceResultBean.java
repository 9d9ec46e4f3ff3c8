/*
 * Holds one service API reply as Gson reads it. The payload is typed by T, for example a list of
 * service columns for the all-services call.
 */
package com.ralralia.zhoukou.ui.find.bean;

/**
 * 服务接口的回答（Gson 读入）：suc 为 1 时成功，data 是内容，失败时 message 是原因
 */
public class AppFindServiceResultBean<T> {
    private int suc;
    private String message;
    private T data;

    public int getSuc() {
        return suc;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
