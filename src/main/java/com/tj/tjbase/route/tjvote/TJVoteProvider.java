package com.tj.tjbase.route.tjvote;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 投票模块的服务，实现类注册在 RoutePath.TJ_VOTE
 */
public interface TJVoteProvider extends IBaseProvider {

    /**
     * 投票列表
     */
    void launchVoteList(Context context);
}
