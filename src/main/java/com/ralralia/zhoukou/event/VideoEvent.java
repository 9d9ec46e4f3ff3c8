package com.ralralia.zhoukou.event;

/**
 * 视频页切换栏目事件：column 为栏目名称，为空时按位置 i 切换
 */
public class VideoEvent {
    public String column;
    public int i;
}
