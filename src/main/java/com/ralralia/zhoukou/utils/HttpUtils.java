package com.ralralia.zhoukou.utils;

import com.tj.tjbase.utils.Utils;

/**
 * 网络工具：isNetworkConnected 等取自 {@link Utils}
 */
public class HttpUtils extends Utils {
}
