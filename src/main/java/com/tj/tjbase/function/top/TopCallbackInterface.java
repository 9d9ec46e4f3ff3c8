package com.tj.tjbase.function.top;

/**
 * 点赞结果：isZan 为 true 表示本次点赞成功
 */
public interface TopCallbackInterface {
    void onComplete(boolean isZan);
}
