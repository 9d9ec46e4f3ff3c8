/*
 * Eagerly created singleton, reachable only through a package-private accessor, with no further
 * behaviour.
 */
package com.tj.tjbase.utils;

public class DownLoadVideo {

    private static final DownLoadVideo ourInstance = new DownLoadVideo();

    static DownLoadVideo getInstance() {
        return ourInstance;
    }

    private DownLoadVideo() {
    }
}
