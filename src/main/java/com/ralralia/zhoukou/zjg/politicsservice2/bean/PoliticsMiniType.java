/*
 * Tells a mini-program opened by scanning apart from an ordinary mini-program jump.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

public enum PoliticsMiniType {
    SCAN,    //扫一扫小程序
    MINI;    //普通的小程序的跳转
}
