package com.tj.tjbase.function.handler;

/**
 * 订阅结果：isSubSuccess 请求是否成功，subState 新的订阅状态（1 已订阅，0 未订阅）
 */
public interface CallbackInterfaceMediaSub {
    void onComplete(boolean isSubSuccess, int subState);
}
