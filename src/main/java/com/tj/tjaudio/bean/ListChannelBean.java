/*
 * Holds only audioList, the channel entries, which is null when not filled.
 */
package com.tj.tjaudio.bean;

import java.util.List;

/**
 * 广播频道列表（listChannel 的 data）
 */
public class ListChannelBean {

    private List<ListChannelAudioListBean> audioList;

    public List<ListChannelAudioListBean> getAudioList() {
        return audioList;
    }
}
