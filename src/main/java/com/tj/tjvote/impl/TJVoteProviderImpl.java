/*
 * Acts as the vote module's route service: init does nothing, and launchVoteList starts
 * VoteListActivity from the given context with no extras or flags.
 */
package com.tj.tjvote.impl;

import android.content.Context;
import android.content.Intent;

import com.tj.tjbase.route.tjvote.TJVoteProvider;
import com.tj.tjvote.VoteListActivity;

/**
 * 投票模块的服务，注册在 RoutePath.TJ_VOTE
 */
public class TJVoteProviderImpl implements TJVoteProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void launchVoteList(Context context) {
        context.startActivity(new Intent(context, VoteListActivity.class));
    }
}
