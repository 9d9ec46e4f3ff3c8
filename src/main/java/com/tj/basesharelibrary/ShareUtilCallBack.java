/*
 * UMShareUtil calls these from its share listener's result, error and cancel events, when a
 * callback is set.
 */
package com.tj.basesharelibrary;

/**
 * 分享结果
 */
public interface ShareUtilCallBack {

    void shareSuccess();

    void shareFailed();

    void shareCancel();
}
