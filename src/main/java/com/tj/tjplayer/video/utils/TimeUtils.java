/*
 * Forwards the milliseconds unchanged to GSYVideoPlayer's CommonUtil.stringForTime and returns
 * that text as is.
 */
package com.tj.tjplayer.video.utils;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * 播放器时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒 转 "mm:ss"，满一小时为 "h:mm:ss"
     */
    public static String stringForTime(int timeMs) {
        return CommonUtil.stringForTime(timeMs);
    }
}
