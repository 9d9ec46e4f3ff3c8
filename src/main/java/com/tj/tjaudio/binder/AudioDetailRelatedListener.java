/*
 * AudioDetailRelatedBinder calls this on a row click, passing that row's bean.
 */
package com.tj.tjaudio.binder;

import com.tj.tjaudio.bean.AudioDetailRelatedBean;

/**
 * 点击音频详情中的一个相关音频
 */
public interface AudioDetailRelatedListener {

    void onClickAudioDetailRelatedListener(AudioDetailRelatedBean audioDetailRelatedBean);
}
