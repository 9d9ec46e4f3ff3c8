/*
 * Immutable: total is set only by the constructor and read through getTotal.
 */
package com.tj.tjaudio.bean;

/**
 * 栏目列表中的总期数行
 */
public class AudioTotalStageBean {

    private final int total;

    public AudioTotalStageBean(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
