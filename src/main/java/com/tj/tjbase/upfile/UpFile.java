/*
 * Holds the local path of a file for PushFileManager.pushFile to upload.
 */
package com.tj.tjbase.upfile;

/**
 * 待上传的文件
 */
public class UpFile {

    private final String path;

    public UpFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
