package com.tj.tjaudio.bean;

/**
 * 精品专区的标题行
 */
public class FineColumnSectionBean {
}
