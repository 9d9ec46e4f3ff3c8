package com.ralralia.zhoukou.listener;

/**
 * 请求回调的空实现，即 tjbase 的 {@link com.tj.tjbase.http.CallBack}
 */
public class CallBack<T> extends com.tj.tjbase.http.CallBack<T> {
}
