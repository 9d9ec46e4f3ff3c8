/*
 * Holds an upload server address, port and type, fixed at construction; there are no setters or
 * getters.
 */
package com.ralralia.zhoukou.ui.baoliao.bean;

/**
 * 文件上传服务器：地址、端口和文件类型（1 图片，2 视频）
 */
public class SocketConfig {

    private String serverIp;
    private int port;
    private int type;

    public SocketConfig(String serverIp, int port, int type) {
        this.serverIp = serverIp;
        this.port = port;
        this.type = type;
    }
}
