/*
 * Plain result holding a status code and a message.
 */
package com.tj.tjbase.bean;

/**
 * 接口返回结果：suc 为 1 表示成功
 */
public class Result {

    private int suc;
    private String msg;

    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Only the exact value 1 counts; 0, 2 or -1 all return false.
     */
    public boolean isSuccess() {
        return suc == 1;
    }
}
