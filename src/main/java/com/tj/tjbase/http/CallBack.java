/*
 * Gives an empty body to every xUtils progress callback method, so a caller can pass an anonymous
 * subclass and override only the events it needs, such as onSuccess.
 */
package com.tj.tjbase.http;

import org.xutils.common.Callback;

/**
 * 请求回调的空实现，按需覆写
 */
public class CallBack<T> implements Callback.ProgressCallback<T> {

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }
}
