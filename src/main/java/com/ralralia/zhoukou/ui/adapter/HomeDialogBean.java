/*
 * Four write-only fields, each set through its own setter with no getter: an int resource id, an
 * int id and two strings.
 */
package com.ralralia.zhoukou.ui.adapter;

/**
 * 首页弹窗按钮：图标、编号和 Lottie 动画的数据与图片目录
 */
public class HomeDialogBean {
    private int drawabelId;
    private int id;
    private String lpUrl;
    private String lpImage;

    public void setDrawabelId(int drawabelId) {
        this.drawabelId = drawabelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLpUrl(String lpUrl) {
        this.lpUrl = lpUrl;
    }

    public void setLpImage(String lpImage) {
        this.lpImage = lpImage;
    }
}
