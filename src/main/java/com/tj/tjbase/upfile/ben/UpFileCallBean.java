/*
 * Filled by Gson from the upload response's data; it has no setters.
 */
package com.tj.tjbase.upfile.ben;

/**
 * 上传成功后服务端返回的文件 id 和地址
 */
public class UpFileCallBean {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
