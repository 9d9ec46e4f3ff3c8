/*
 * Forwards vote-list launches to the module registered for TJVoteProvider. The private constructor
 * has ARouter inject provider once, when the holder creates the instance. launchVoteList prints
 * any Exception from the delegate and returns normally.
 */
package com.tj.tjbase.route.tjvote.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjvote.TJVoteProvider;

/**
 * 投票模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJVoteProviderImplWrap {

    /**
     * Package-private for direct assignment by the injector in this package.
     */
    @Autowired
    TJVoteProvider provider;

    private TJVoteProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJVoteProviderImplWrapHolder {
        private static final TJVoteProviderImplWrap instance = new TJVoteProviderImplWrap();
    }

    public static TJVoteProviderImplWrap getInstance() {
        return TJVoteProviderImplWrapHolder.instance;
    }

    /**
     * 投票列表
     */
    public void launchVoteList(Context context) {
        try {
            provider.launchVoteList(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
