/*
 * onSucess receives the tag passed to pushFile; onLoading gets current before total.
 */
package com.tj.tjbase.upfile.callback;

import com.tj.tjbase.upfile.ben.UpFileCallBean;

/**
 * 上传结果和进度
 */
public interface PushFileCallback {

    void onSucess(int tag, UpFileCallBean callBean);

    void onFail(String msg);

    void onLoading(long current, long total);
}
