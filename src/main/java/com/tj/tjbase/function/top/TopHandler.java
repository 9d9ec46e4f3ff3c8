/*
 * Like flow: check the local table, and if this content is already liked, show a toast and report
 * false without a request. Otherwise send addTop, and on a success reply record the like locally
 * so later taps are refused. If the check itself fails with a database error, the error is printed
 * and the request is still sent.
 */
package com.tj.tjbase.function.top;

import com.tj.tjbase.bean.Top;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;

import org.xutils.ex.DbException;

/**
 * 点赞：每个内容只能点一次，点过的记在本地数据库
 */
public class TopHandler {

    public static boolean exist(Top top) throws DbException {
        return new TopDao().exist(top);
    }

    public static void handleTop(final Top top, final TopCallbackInterface callback) {
        try {
            if (exist(top)) {
                ToastUtils.showToast("您已经点过赞了");
                callback.onComplete(false);
                return;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        BaseApi.addTop(top, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a success status saves the local record; a failure status reports false.
                boolean success = BaseJsonParser.isSuccess(result);
                if (success) {
                    try {
                        new TopDao().save(top);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                callback.onComplete(success);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error saves nothing, so the user can try again.
                callback.onComplete(false);
            }
        });
    }
}
