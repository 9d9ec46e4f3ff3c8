package com.ralralia.zhoukou.ui.seepch;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;

/**
 * 朗读进度的回调（由 MTtsLisenterSpeechUtility 在主线程调用）
 */
public interface GetSynthesizerLister {

    /**
     * 开始朗读
     */
    void onSpeakBegin();

    /**
     * 合成进度：朗读的文字一次交给引擎，progress 始终为 100
     */
    void onBufferProgress(int progress, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    /**
     * 朗读进度
     *
     * @param progress 已读的百分比
     * @param beginPos 正在读的句子在全文中的起点
     * @param endPos   正在读的句子在全文中的终点
     */
    void onSpeakProgress(int progress, int beginPos, int endPos);

    /**
     * 读完或出错（error 为 null 时是读完）
     */
    void onCompleted(SpeechError error);

    /**
     * 引擎的其他事件，这里不会发生
     */
    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
