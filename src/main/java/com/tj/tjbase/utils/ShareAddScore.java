/*
 * Reports a content share to the server on behalf of the logged-in user and, when the request
 * succeeds, reads the points awarded from the reply and shows them in a custom toast. The
 * singleton instance carries no state; the work is done by the static method.
 */
package com.tj.tjbase.utils;

import android.util.Log;

import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;

import org.xutils.common.Callback;

/**
 * 分享增加积分
 */
public class ShareAddScore {

    private static final ShareAddScore ourInstance = new ShareAddScore();

    public static ShareAddScore getInstance() {
        return ourInstance;
    }

    private ShareAddScore() {
    }

    /**
     * Nothing is sent when no user is logged in, since the user id comes from the current session.
     */
    public static void addShareScore(int shareType, String content, int yiyuanuserId) {
        if (User.isAlreadyLogined()){
            BaseApi.addScoreByshareContent(User.getInstance().getUserId(),
                    shareType, content, yiyuanuserId, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("TAG","分享成功"+s);
                            try {
                                // A reply that cannot be parsed is caught below, so no toast
                                // appears in that case.
                                int points = BaseJsonParser.getPoints(s);
                                ToastUtils.showToastCustom("恭喜您，分享成功！",points);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Errors, cancellation and completion are left empty, so only a successful
                        // reply produces anything visible.
                        @Override
                        public void onError(Throwable throwable, boolean b) {
                        }

                        @Override
                        public void onCancelled(CancelledException e) {
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
        }
    }
}
