/*
 * Callback that RelatedAudioBinder invokes with the clicked row's bean.
 */
package com.tj.tjaudio.binder;

import com.tj.tjaudio.bean.AudioDetailRelatedBean;

/**
 * 点击音频列表中的一项
 */
public interface RelatedAudioListener {

    void onClickRelatedAudioListener(AudioDetailRelatedBean audioDetailRelatedBean);
}
