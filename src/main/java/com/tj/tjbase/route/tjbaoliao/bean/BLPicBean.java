package com.tj.tjbase.route.tjbaoliao.bean;

import java.io.Serializable;

/**
 * 问政内容中的一张图片（由 Gson 从 pictureUrlList 解析）
 */
public class BLPicBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
