package com.ralralia.zhoukou.ui.base;

/**
 * 评论点赞结果回调
 */
public interface ZanCallbackInterface {
    /**
     * @param isDelete 为 true 时页面按 num 更新该评论的点赞数
     * @param num      点赞数
     */
    void onComplete(boolean isDelete, int num);
}
