/*
 * Holds one entry of the upload grid: its kind, the local path, the server URL once uploaded, and
 * the progress TextView of the grid cell that shows it, which the upload callbacks write to.
 */
package com.tj.baoliao.bean;

import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

/**
 * 爆料时选中的一个文件：ADD 为添加按钮，IMAGE 图片，VIDEO 视频；tvBar 是该文件所在行的上传进度
 */
public class MyFile implements MultiItemEntity {

    public static final int ADD = 0;
    public static final int IMAGE = 1;
    /**
     * Item type values for MultiItemEntity; the ADD placeholder uses 0.
     */
    public static final int VIDEO = 3;

    private final int itemType;
    private final String path;
    /**
     * Set from outside and null until a cell attaches it; the upload code checks for null before
     * writing to it.
     */
    private TextView tvBar;
    private String url;

    public MyFile(int itemType, String path) {
        this.itemType = itemType;
        this.path = path;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public String getAbsolutePath() {
        return new File(path).getAbsolutePath();
    }

    public TextView getTvBar() {
        return tvBar;
    }

    public void setTvBar(TextView tvBar) {
        this.tvBar = tvBar;
    }

    /**
     * 上传后的地址，未上传时为 null
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
