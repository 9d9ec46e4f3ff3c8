package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者首页的 data。它的各个栏目列表（home、dzzs、dzsx、ydcz、dzdx、dzsb）随读者模块的 bean 一起加入。
 */
public class DataBean {
}
