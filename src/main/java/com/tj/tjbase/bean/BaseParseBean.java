/*
 * Has getters only, so Gson fills the fields by reflection. An instance made with new keeps suc 0
 * and a null message and data.
 */
package com.tj.tjbase.bean;

/**
 * 接口返回的外层结构 {"suc":1,"message":"","data":{}}，供 Gson 解析
 */
public class BaseParseBean<T> {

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
