/*
 * Wraps a comment as a Top record of type TYPE_COMMENT and passes it to TopHandler, which decides
 * whether the like counts; on success the comment's own count is raised before the caller's
 * callback sees it.
 */
package com.ralralia.zhoukou.ui.handler;

import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.ui.base.ZanCallbackInterface;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.function.top.TopCallbackInterface;
import com.tj.tjbase.function.top.TopHandler;

/**
 * 评论点赞：每条评论只能点一次，点过的和内容的点赞一样记在本地（类型为评论）
 */
public class TopCommentHandler {

    /**
     * 点赞记录中评论的类型（内容为 Top.NORMAL）
     */
    public static final int TYPE_COMMENT = 1;

    private TopCommentHandler() {
    }

    /**
     * 点赞成功时评论的点赞数加一，回调 onComplete(true, 新点赞数)；已点过或失败时 onComplete(false, 原点赞数)
     */
    public static void handleTop(final Comment comment, final ZanCallbackInterface callback) {
        // The record carries the comment id and its current like count, with the first argument
        // fixed at 0.
        Top top = new Top(0, comment.getId(), comment.getTopCount(), TYPE_COMMENT);
        TopHandler.handleTop(top, new TopCallbackInterface() {
            @Override
            public void onComplete(boolean isZan) {
                if (isZan) {
                    // The passed Comment object itself is changed, so with a count of 5 the
                    // callback receives 6 and the caller's object also holds 6.
                    comment.setTopCount(comment.getTopCount() + 1);
                }
                if (callback != null) {
                    callback.onComplete(isZan, comment.getTopCount());
                }
            }
        });
    }
}
